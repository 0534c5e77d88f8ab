/*
 * Wire protobuf message describing a user profile in fields 2 through 16: a nickname, gender,
 * address, four avatar URL strings, a vip string, two unsigned level numbers and five boolean
 * membership flags. Values are set on the Builder's public fields or chained setters, then copied
 * unchanged into final fields by the private constructor. equals compares all fifteen fields, and
 * hashCode folds them in tag order and caches the result in the base class. Builder(QQInfo) copies
 * every field back out, so a message can be changed and rebuilt.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QQInfo extends Message
{

    /**
     * The constructor does not apply the DEFAULT_ constants. A field left unset stays null, so
     * code that needs a value must fall back to these constants itself.
     */
    public static final Boolean DEFAULT_ISQQVIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISQQYEARVIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISSVIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISYELLOWVIP = Boolean.valueOf(false);
    public static final Boolean DEFAULT_ISYELLOWYEARVIP = Boolean.valueOf(false);
    public static final Integer DEFAULT_QQVIPLEVEL = Integer.valueOf(0);
    public static final Integer DEFAULT_QQYELLOWVIPLEVEL = Integer.valueOf(0);
    public static final String DEFAULT_ADDRESS = "";
    /**
     * Declared final with no initializer, so the static block further down must assign it; without
     * that block the class does not compile.
     */
    public static final SexType DEFAULT_GENDER;
    public static final String DEFAULT_FIGUREURL = "";
    public static final String DEFAULT_FIGUREURL2 = "";
    public static final String DEFAULT_FIGUREURLQQ1 = "";
    public static final String DEFAULT_FIGUREURLQQ2 = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_VIP = "";
    /**
     * Tag numbers, not field names, define the wire format, so changing a tag breaks compatibility
     * with peers using the same schema.
     */
    @ProtoField(
    		tag = 2,
    		type = Message.Datatype.STRING
    		)
    public final String nickName;
    @ProtoField(
    		tag = 3,
    		type = Message.Datatype.ENUM
    		)
    public final SexType gender;
    @ProtoField(
    		tag = 4,
    		type = Message.Datatype.STRING
    		)
    public final String address;
    @ProtoField(
    		tag = 5,
    		type = Message.Datatype.STRING
    		)
    public final String figureUrl;
    @ProtoField(
    		tag = 6,
    		type = Message.Datatype.STRING
    		)
    public final String figureUrl2;
    @ProtoField(
    		tag = 7,
    		type = Message.Datatype.STRING
    		)
    public final String figureUrlQQ1;
    @ProtoField(
    		tag = 8,
    		type = Message.Datatype.STRING
    		)
    public final String figureUrlQQ2;
    @ProtoField(
    		tag = 9,
    		type = Message.Datatype.STRING
    		)
    public final String vip;
    /**
     * A UINT32 arrives in a signed Integer, so levels of 2^31 and above read as negative.
     */
    @ProtoField(
    		tag = 10,
    		type = Message.Datatype.UINT32
    		)
    public final Integer QQVipLevel;
    @ProtoField(
    		tag = 11,
    		type = Message.Datatype.UINT32
    		)
    public final Integer QQYellowVipLevel;
    @ProtoField(
    		tag = 12,
    		type = Message.Datatype.BOOL
    		)
    public final Boolean isQQYearVip;
    @ProtoField(
    		tag = 13,
    		type = Message.Datatype.BOOL
    		)
    public final Boolean isQQVip;
    @ProtoField(
    		tag = 14,
    		type = Message.Datatype.BOOL
    		)
    public final Boolean isSvip;
    @ProtoField(
    		tag = 15,
    		type = Message.Datatype.BOOL
    		)
    public final Boolean isYellowYearVip;
    @ProtoField(
    		tag = 16,
    		type = Message.Datatype.BOOL
    		)
    public final Boolean isYellowVip;

    /**
     * Every field is copied as it is, with no defaulting or validation. A new field must be added
     * here, in equals, in hashCode and in the Builder copy constructor, or messages will drop or
     * ignore it.
     */
    private QQInfo(QQInfo.Builder builder)
    {
        nickName = builder.nickName;
        gender = builder.gender;
        address = builder.address;
        figureUrl = builder.figureUrl;
        figureUrl2 = builder.figureUrl2;
        figureUrlQQ1 = builder.figureUrlQQ1;
        figureUrlQQ2 = builder.figureUrlQQ2;
        vip = builder.vip;
        QQVipLevel = builder.QQVipLevel;
        QQYellowVipLevel = builder.QQYellowVipLevel;
        isQQYearVip = builder.isQQYearVip;
        isQQVip = builder.isQQVip;
        isSvip = builder.isSvip;
        isYellowYearVip = builder.isYellowYearVip;
        isYellowVip = builder.isYellowVip;
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        boolean flag = true;
        if (obj == this)
            return flag;
        if (!(obj instanceof QQInfo))
        {
            flag = false;
            return flag;
        }
        QQInfo qqinfo = (QQInfo)obj;
        // Stops at the first field that differs. It uses the base class's null-aware equals, so
        // null matches only null and a null flag differs from false.
        if (!equals(nickName, qqinfo.nickName) || !equals(gender, qqinfo.gender) || !equals(address, qqinfo.address) || !equals(figureUrl, qqinfo.figureUrl) || !equals(figureUrl2, qqinfo.figureUrl2) || !equals(figureUrlQQ1, qqinfo.figureUrlQQ1) || !equals(figureUrlQQ2, qqinfo.figureUrlQQ2) || !equals(vip, qqinfo.vip)
                || !equals(QQVipLevel, qqinfo.QQVipLevel) || !equals(QQYellowVipLevel, qqinfo.QQYellowVipLevel) || !equals(isQQYearVip, qqinfo.isQQYearVip) || !equals(isQQVip, qqinfo.isQQVip) || !equals(isSvip, qqinfo.isSvip) || !equals(isYellowYearVip, qqinfo.isYellowYearVip) || !equals(isYellowVip, qqinfo.isYellowVip))
            flag = false;
        return flag;
    }

    public int hashCode()
    {
        int i = hashCode;
        if (i == 0)
        {
            // Fields are folded in tag order as j = j*37 + hash, with 0 for null and int overflow
            // wrapping. Boolean hashes are 1231 for true and 1237 for false. With only nickName
            // "a" set, the result is 97 multiplied by 37 fourteen times.
            int j;
            if (nickName != null)
                j = nickName.hashCode();
            else
                j = 0;
            j = j * 37 + (gender != null ? gender.hashCode() : 0);
            j = j * 37 + (address != null ? address.hashCode() : 0);
            j = j * 37 + (figureUrl != null ? figureUrl.hashCode() : 0);
            j = j * 37 + (figureUrl2 != null ? figureUrl2.hashCode() : 0);
            j = j * 37 + (figureUrlQQ1 != null ? figureUrlQQ1.hashCode() : 0);
            j = j * 37 + (figureUrlQQ2 != null ? figureUrlQQ2.hashCode() : 0);
            j = j * 37 + (vip != null ? vip.hashCode() : 0);
            j = j * 37 + (QQVipLevel != null ? QQVipLevel.hashCode() : 0);
            j = j * 37 + (QQYellowVipLevel != null ? QQYellowVipLevel.hashCode() : 0);
            j = j * 37 + (isQQYearVip != null ? isQQYearVip.hashCode() : 0);
            j = j * 37 + (isQQVip != null ? isQQVip.hashCode() : 0);
            j = j * 37 + (isSvip != null ? isSvip.hashCode() : 0);
            j = j * 37 + (isYellowYearVip != null ? isYellowYearVip.hashCode() : 0);
            j = j * 37 + (isYellowVip != null ? isYellowVip.hashCode() : 0);
            i = j;
            // A computed hash of exactly 0 looks the same as "not cached" and is recomputed on the
            // next call.
            hashCode = i;
        }
        return i;
    }

    public static QQInfo.Builder newBuilder()
    {
        return new QQInfo.Builder();
    }

    static {
    	// Gives DEFAULT_GENDER its value when the class loads. It is a fallback for readers and is
    	// not applied to built messages.
    	DEFAULT_GENDER = SexType.Male;
    }
    
    /**
     * The builder stays mutable and is not bound to any built message; each build() call makes a
     * new QQInfo from the current field values.
     */
    public static final class Builder extends Message.Builder<QQInfo>
    {

        public QQInfo build()
        {
            return new QQInfo(this);
        }

        /**
         * Each setter stores the value unchecked and returns this for chaining; passing null
         * returns a field to unset.
         */
        public Builder QQVipLevel(Integer QQVipLevel)
        {
            this.QQVipLevel = QQVipLevel;
            return this;
        }

        public Builder QQYellowVipLevel(Integer QQYellowVipLevel)
        {
            this.QQYellowVipLevel = QQYellowVipLevel;
            return this;
        }

        public Builder address(String address)
        {
            this.address = address;
            return this;
        }

        public Builder figureUrl(String figureUrl)
        {
            this.figureUrl = figureUrl;
            return this;
        }

        public Builder figureUrl2(String figureUrl2)
        {
            this.figureUrl2 = figureUrl2;
            return this;
        }

        public Builder figureUrlQQ1(String figureUrlQQ1)
        {
            this.figureUrlQQ1 = figureUrlQQ1;
            return this;
        }

        public Builder figureUrlQQ2(String figureUrlQQ2)
        {
            this.figureUrlQQ2 = figureUrlQQ2;
            return this;
        }

        public Builder gender(SexType gender)
        {
            this.gender = gender;
            return this;
        }

        public Builder isQQVip(Boolean isQQVip)
        {
            this.isQQVip = isQQVip;
            return this;
        }

        public Builder isQQYearVip(Boolean isQQYearVip)
        {
            this.isQQYearVip = isQQYearVip;
            return this;
        }

        public Builder isSvip(Boolean isSvip)
        {
            this.isSvip = isSvip;
            return this;
        }

        public Builder isYellowVip(Boolean isYellowVip)
        {
            this.isYellowVip = isYellowVip;
            return this;
        }

        public Builder isYellowYearVip(Boolean isYellowYearVip)
        {
            this.isYellowYearVip = isYellowYearVip;
            return this;
        }

        public Builder nickName(String nickName)
        {
            this.nickName = nickName;
            return this;
        }

        public Builder vip(String vip)
        {
            this.vip = vip;
            return this;
        }

        /**
         * These public fields mirror the message fields one for one and can be assigned directly
         * instead of through the setters.
         */
        public String address;
        public String figureUrl;
        public String figureUrl2;
        public String figureUrlQQ1;
        public String figureUrlQQ2;
        public String nickName;
        public String vip;
        public Boolean isQQVip;
        public Boolean isQQYearVip;
        public Boolean isSvip;
        public Boolean isYellowVip;
        public Boolean isYellowYearVip;
        public Integer QQVipLevel;
        public Integer QQYellowVipLevel;
        public SexType gender;

        public Builder()
        {
        }

        public Builder(QQInfo qqinfo)
        {
            super(qqinfo);
            // A null source leaves every field null, the same as the no-argument constructor.
            if (qqinfo != null)
            {
                nickName = qqinfo.nickName;
                gender = qqinfo.gender;
                address = qqinfo.address;
                figureUrl = qqinfo.figureUrl;
                figureUrl2 = qqinfo.figureUrl2;
                figureUrlQQ1 = qqinfo.figureUrlQQ1;
                figureUrlQQ2 = qqinfo.figureUrlQQ2;
                vip = qqinfo.vip;
                QQVipLevel = qqinfo.QQVipLevel;
                QQYellowVipLevel = qqinfo.QQYellowVipLevel;
                isQQYearVip = qqinfo.isQQYearVip;
                isQQVip = qqinfo.isQQVip;
                isSvip = qqinfo.isSvip;
                isYellowYearVip = qqinfo.isYellowYearVip;
                isYellowVip = qqinfo.isYellowVip;
            }
        }
    }

}
