/*
 * An immutable user-profile message for the Wire protobuf runtime, made of twenty-six annotated
 * fields whose tag numbers and wire types decide the encoded bytes. Instances come only from the
 * nested Builder. Callers fill its public fields or chained setters, then build() checks that the
 * required uid is set and hands the builder to the private constructor, which copies every value.
 * equals and hashCode walk all fields in the same order, and the hash is cached after its first
 * non-zero computation. The DEFAULT_ constants are never applied by this code.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.SINT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Datatype.UINT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserInfo extends Message {

    /**
     * These constants are what a caller should read in place of a null field. Nothing in this
     * class uses them, so an unset field stays null after build(). QQInfo has no default constant.
     */
    public static final String DEFAULT_MOBILEPHONE = "";
    public static final String DEFAULT_NICK = "";
    public static final String DEFAULT_SIGNATURE = "";
    public static final String DEFAULT_LOGOURL = "";
    public static final SexType DEFAULT_SEX = SexType.Male;
    public static final Long DEFAULT_BIRTHDAY = 0L;
    public static final String DEFAULT_LOCATION = "";
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_EXTENDJSON = "";
    public static final String DEFAULT_QQ = "";
    public static final String DEFAULT_QQVERIFYINFO = "";
    public static final String DEFAULT_QQNOTEINFO = "";
    public static final String DEFAULT_OPENID = "";
    public static final Integer DEFAULT_LEVEL = 0;
    public static final ESeedUser DEFAULT_SEEDUSER = ESeedUser.normalUser;
    public static final Boolean DEFAULT_SPREADUSER = false;
    public static final Integer DEFAULT_AGE = 0;
    public static final Boolean DEFAULT_SEEDSTATE = false;
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final Integer DEFAULT_ROLETYPE = 0;
    public static final Long DEFAULT_LOGINTIME = 0L;
    public static final AccountType DEFAULT_ACCOUNTTYPE = AccountType.AccountType_Mac;
    public static final Long DEFAULT_COOKIETIME = 0L;
    public static final Integer DEFAULT_FLAGS = 0;

    public static final Long DEFAULT_UID = 0L;
    /**
     * This is the only required field: build() throws while it is null. UINT64 carries all 64
     * bits, so a negative Long is written as its two's-complement bits and decodes back to the
     * same negative Long in Java's signed type.
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT64)
    public final Long uid;

    @ProtoField(tag = 2, type = STRING)
    public final String mobilephone;

    @ProtoField(tag = 3, type = STRING)
    public final String nick;

    @ProtoField(tag = 4, type = STRING)
    public final String signature;

    //头像
    @ProtoField(tag = 5, type = STRING)
    public final String logourl;

    @ProtoField(tag = 6, type = ENUM)
    public final SexType sex;

    /**
     * SINT64 uses zigzag encoding, so small negative values stay short on the wire. For example,
     * -1 maps to 1 and 1 maps to 2 before varint encoding.
     */
    @ProtoField(tag = 7, type = SINT64)
    public final Long birthday;

    @ProtoField(tag = 8, type = STRING)
    public final String location;

    @ProtoField(tag = 9, type = STRING)
    public final String address;

    @ProtoField(tag = 10, type = STRING)
    public final String extendJson;

    @ProtoField(tag = 11, type = STRING)
    public final String QQ;

    @ProtoField(tag = 12, type = STRING)
    public final String QQVerifyInfo;

    @ProtoField(tag = 13, type = STRING)
    public final String QQNoteInfo;

    /**
     * No datatype is given because this is a nested message; Wire encodes it from the field's
     * declared class.
     */
    @ProtoField(tag = 14)
    public final QQInfo QQInfo;

    @ProtoField(tag = 15, type = STRING)
    public final String openId;

    /**
     * The wire type is unsigned 32-bit but the Java type is a signed Integer, so wire values above
     * 2147483647 show up here as negative numbers.
     */
    @ProtoField(tag = 16, type = UINT32)
    public final Integer level;

    @ProtoField(tag = 17, type = ENUM)
    public final ESeedUser seedUser;

    @ProtoField(tag = 18, type = BOOL)
    public final Boolean spreadUser;

    @ProtoField(tag = 19, type = UINT32)
    public final Integer age;

    @ProtoField(tag = 20, type = BOOL)
    public final Boolean seedState;

    /**
     * Tags jump from 20 to 50. The tag, not the field name or position, identifies the value on
     * the wire, so renaming is harmless but changing a tag breaks decoding by peers. As plain
     * INT64, a negative value costs ten bytes.
     */
    @ProtoField(tag = 50, type = INT64)
    public final Long createtime;

    @ProtoField(tag = 51, type = UINT32)
    public final Integer roletype;

    @ProtoField(tag = 52, type = INT64)
    public final Long loginTime;

    @ProtoField(tag = 53, type = ENUM)
    public final AccountType accountType;

    @ProtoField(tag = 54, type = INT64)
    public final Long cookieTime;

    @ProtoField(tag = 55, type = UINT32)
    public final Integer flags;



    /**
     * Each builder value is copied by reference with no defaulting, so a field never set stays
     * null. A nested QQInfo object is shared between the builder and the message.
     */
    private UserInfo(Builder builder) {
        this.uid = builder.uid;
        this.mobilephone = builder.mobilephone;
        this.nick = builder.nick;
        this.signature = builder.signature;
        this.logourl = builder.logourl;
        this.sex = builder.sex;
        this.birthday = builder.birthday;
        this.location = builder.location;
        this.address = builder.address;
        this.extendJson = builder.extendJson;
        this.QQ = builder.QQ;
        this.QQVerifyInfo = builder.QQVerifyInfo;
        this.QQNoteInfo = builder.QQNoteInfo;
        this.QQInfo = builder.QQInfo;
        this.openId = builder.openId;
        this.level = builder.level;
        this.seedUser = builder.seedUser;
        this.spreadUser = builder.spreadUser;
        this.age = builder.age;
        this.seedState = builder.seedState;
        this.createtime = builder.createtime;
        this.roletype = builder.roletype;
        this.loginTime = builder.loginTime;
        this.accountType = builder.accountType;
        this.cookieTime = builder.cookieTime;
        this.flags = builder.flags;
        // Gives the Wire base class the builder's unknown fields, so tags this class does not
        // declare survive a decode-then-encode round trip.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo o = (UserInfo) other;
        // Fields are compared with the base class's null-safe helper, and the chain stops at the
        // first mismatch. A null field does not equal an empty string, so an unset nick differs
        // from a nick set to DEFAULT_NICK.
        return equals(uid, o.uid) && equals(mobilephone, o.mobilephone)
                && equals(nick, o.nick) && equals(signature, o.signature)
                && equals(logourl, o.logourl) && equals(sex, o.sex)
                && equals(birthday, o.birthday) && equals(location, o.location)
                && equals(address, o.address) && equals(extendJson, o.extendJson)
                && equals(QQ, o.QQ) && equals(QQVerifyInfo, o.QQVerifyInfo)
                && equals(QQNoteInfo, o.QQNoteInfo) && equals(QQInfo, o.QQInfo)
                && equals(openId, o.openId) && equals(level, o.level)
                && equals(seedUser, o.seedUser) && equals(spreadUser, o.spreadUser)
                && equals(age, o.age) && equals(seedState, o.seedState)
                 && equals(createtime, o.createtime) && equals(roletype, o.roletype)  && equals(loginTime, o.loginTime)
                && equals(accountType, o.accountType) && equals(cookieTime, o.cookieTime) && equals(flags, o.flags);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base-class hashCode field, where 0 means not yet computed. A
        // message whose fields really hash to 0 is therefore recomputed on every call. Caching
        // holds because every field is final.
        int result = hashCode;
        if (result == 0) {
            // Worked case: uid 1L with every other field null starts at 1, then is multiplied by
            // 37 twenty-five times, with int overflow wrapping. Each null adds 0 but still
            // multiplies the earlier fields by 37, so field order is part of the result.
            result = uid != null ? uid.hashCode() : 0;
            result = result * 37 + (mobilephone != null ? mobilephone.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            result = result * 37 + (signature != null ? signature.hashCode() : 0);
            result = result * 37 + (logourl != null ? logourl.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            result = result * 37 + (birthday != null ? birthday.hashCode() : 0);
            result = result * 37 + (location != null ? location.hashCode() : 0);
            result = result * 37 + (address != null ? address.hashCode() : 0);
            result = result * 37 + (extendJson != null ? extendJson.hashCode() : 0);
            result = result * 37 + (QQ != null ? QQ.hashCode() : 0);
            result = result * 37 + (QQVerifyInfo != null ? QQVerifyInfo.hashCode() : 0);
            result = result * 37 + (QQNoteInfo != null ? QQNoteInfo.hashCode() : 0);
            result = result * 37 + (QQInfo != null ? QQInfo.hashCode() : 0);
            result = result * 37 + (openId != null ? openId.hashCode() : 0);
            result = result * 37 + (level != null ? level.hashCode() : 0);
            result = result * 37 + (seedUser != null ? seedUser.hashCode() : 0);
            result = result * 37 + (spreadUser != null ? spreadUser.hashCode() : 0);
            result = result * 37 + (age != null ? age.hashCode() : 0);
            result = result * 37 + (seedState != null ? seedState.hashCode() : 0);
            result = result * 37 + (createtime != null ? createtime.hashCode() : 0);
            result = result * 37 + (roletype != null ? roletype.hashCode() : 0);
            result = result * 37 + (loginTime != null ? loginTime.hashCode() : 0);
            result = result * 37 + (accountType != null ? accountType.hashCode() : 0);
            result = result * 37 + (cookieTime != null ? cookieTime.hashCode() : 0);
            result = result * 37 + (flags != null ? flags.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The mutable counterpart of the message, with one public field per message field. Assigning a
     * builder field after build() does not change the message already built, because its fields
     * were copied into finals.
     */
    public static final class Builder extends Message.Builder<UserInfo> {

        public Long uid;
        public String mobilephone;
        public String nick;
        public String signature;
        public String logourl;
        public SexType sex;
        public Long birthday;
        public String location;
        public String address;
        public String extendJson;
        public String QQ;
        public String QQVerifyInfo;
        public String QQNoteInfo;
        public QQInfo QQInfo;
        public String openId;
        public Integer level;
        public ESeedUser seedUser;
        public Boolean spreadUser;
        public Integer age;
        public Boolean seedState;
        public Long createtime;
        public Integer roletype;
        public Long loginTime;
        public AccountType accountType;
        public Long cookieTime;
        public Integer flags;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so a copy with a few fields changed can be
         * built. Values are copied by reference, and the base constructor carries over the
         * message's unknown fields.
         */
        public Builder(UserInfo message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.uid = message.uid;
            this.mobilephone = message.mobilephone;
            this.nick = message.nick;
            this.signature = message.signature;
            this.logourl = message.logourl;
            this.sex = message.sex;
            this.birthday = message.birthday;
            this.location = message.location;
            this.address = message.address;
            this.extendJson = message.extendJson;
            this.QQ = message.QQ;
            this.QQVerifyInfo = message.QQVerifyInfo;
            this.QQNoteInfo = message.QQNoteInfo;
            this.QQInfo = message.QQInfo;
            this.openId = message.openId;
            this.level = message.level;
            this.seedUser = message.seedUser;
            this.spreadUser = message.spreadUser;
            this.age = message.age;
            this.seedState = message.seedState;
            this.createtime = message.createtime;
            this.roletype = message.roletype;
            this.loginTime = message.loginTime;
            this.accountType = message.accountType;
            this.cookieTime = message.cookieTime;
            this.flags = message.flags;
        }

        /**
         * Each setter stores the value as given, null included, and returns this so calls chain,
         * e.g. newBuilder().uid(7L).nick("a").build().
         */
        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder mobilephone(String mobilephone) {
            this.mobilephone = mobilephone;
            return this;
        }

        public Builder nick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder signature(String signature) {
            this.signature = signature;
            return this;
        }

        public Builder logourl(String logourl) {
            this.logourl = logourl;
            return this;
        }

        public Builder sex(SexType sex) {
            this.sex = sex;
            return this;
        }

        public Builder birthday(Long birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder location(String location) {
            this.location = location;
            return this;
        }

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder extendJson(String extendJson) {
            this.extendJson = extendJson;
            return this;
        }

        public Builder QQ(String QQ) {
            this.QQ = QQ;
            return this;
        }

        public Builder QQVerifyInfo(String QQVerifyInfo) {
            this.QQVerifyInfo = QQVerifyInfo;
            return this;
        }

        public Builder QQNoteInfo(String QQNoteInfo) {
            this.QQNoteInfo = QQNoteInfo;
            return this;
        }

        public Builder QQInfo(QQInfo QQInfo) {
            this.QQInfo = QQInfo;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder level(Integer level) {
            this.level = level;
            return this;
        }

        public Builder seedUser(ESeedUser seedUser) {
            this.seedUser = seedUser;
            return this;
        }

        public Builder spreadUser(Boolean spreadUser) {
            this.spreadUser = spreadUser;
            return this;
        }

        public Builder age(Integer age) {
            this.age = age;
            return this;
        }

        public Builder seedState(Boolean seedState) {
            this.seedState = seedState;
            return this;
        }

        public Builder createtime(Long createtime) {
            this.createtime = createtime;
            return this;
        }

        public Builder roletype(Integer roletype) {
            this.roletype = roletype;
            return this;
        }

        public Builder loginTime(Long loginTime) {
            this.loginTime = loginTime;
            return this;
        }

        public Builder accountType(AccountType accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder cookieTime(Long cookieTime) {
            this.cookieTime = cookieTime;
            return this;
        }

        public Builder flags(Integer flags) {
            this.flags = flags;
            return this;
        }

        @Override
        public UserInfo build() {
            // Throws an IllegalStateException when uid is null, before any message exists. No
            // other field is checked and no defaults are filled in.
            checkRequiredFields();
            return new UserInfo(this);
        }
    }
}
