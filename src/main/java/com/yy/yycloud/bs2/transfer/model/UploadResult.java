package com.yy.yycloud.bs2.transfer.model;

/**
 * The result of an upload to BS2.
 */
public class UploadResult {
    /**
     * The entity tag of the uploaded object.
     */
    private String eTag;

    /**
     * download URL
     */
    private String downloadUrl;

    /**
     * Returns the entity tag identifying the new object.
     *
     * @return The entity tag identifying the new object.
     */
    public String getETag() {
        // Null until setETag is called; nothing here derives or checks the value.
        return eTag;
    }

    /**
     * Sets the entity tag identifying the new object.
     *
     * @param etag The entity tag identifying the new object.
     */
    public void setETag(String etag) {
        this.eTag = etag;
    }

    /**
     * get download URL
     *
     * @return download URL
     */
    public String getDownloadUrl() {
        // UploaderImpl reads this once an upload completes and hands it to onComplete; null until
        // set.
        return downloadUrl;
    }

    /**
     * set download URL
     *
     * @param downloadUrl download URL
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
