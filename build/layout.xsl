<?xml version="1.0" encoding="UTF-8"?>
<!-- What the data-binding compiler does to a layout before aapt sees it: the <layout> root and its
     <data> go, the inner root takes the namespaces and a layout tag, and binding expressions are
     dropped (the hand-written binding classes set those values). Other layouts pass unchanged. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
                xmlns:android="http://schemas.android.com/apk/res/android">
  <xsl:output method="xml" encoding="UTF-8" indent="no"/>
  <xsl:param name="filename"/>

  <xsl:template match="/layout">
    <xsl:apply-templates select="*[not(self::data)]" mode="root"/>
  </xsl:template>

  <xsl:template match="*" mode="root">
    <xsl:element name="{name()}" namespace="{namespace-uri()}">
      <xsl:copy-of select="/layout/namespace::*"/>
      <xsl:attribute name="android:tag">
        <xsl:value-of select="concat('layout/', substring-before($filename, '.xml'), '_0')"/>
      </xsl:attribute>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:element>
  </xsl:template>

  <xsl:template match="@*[starts-with(., '@{')]"/>

  <xsl:template match="@*|node()">
    <xsl:copy>
      <xsl:apply-templates select="@*|node()"/>
    </xsl:copy>
  </xsl:template>
</xsl:stylesheet>
