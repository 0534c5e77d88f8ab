/*
 * Immutable login request message whose public final fields carry their protobuf tag and wire type
 * through ProtoField annotations. The nested Builder collects values, and its build() checks that
 * macid is present before calling the private constructor, which copies every field and then hands
 * the builder to the base class with setBuilder. equals compares all seventeen declared fields
 * pairwise through the inherited two-argument helper. hashCode folds the same fields in the same
 * order with multiplier 37 and caches the result in the inherited hashCode field.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserLoginReq extends Message {

    /**
     * The constructor copies builder values unchanged, so a field left unset stays null in the
     * message; none of these DEFAULT_ constants is substituted here, and code reading a message
     * has to fall back to them itself, for example treating a null uid as 0L.
     */
    public static final Long DEFAULT_UID = 0L;
    public static final String DEFAULT_PASSWORD = "";
    public static final String DEFAULT_MACID = "";
    public static final String DEFAULT_COOKIE = "";
    public static final String DEFAULT_OPENID = "";
    public static final String DEFAULT_ACCESSTOKEN = "";
    public static final Integer DEFAULT_PUSHSERIALNUM = 0;
    public static final Boolean DEFAULT_NEWSESSION = false;
    /**
     * The enum defaults are named constants rather than zero values, so an absent loginBy reads as
     * LoginBy_MobilePhone only where the reader applies this constant.
     */
    public static final LoginBy DEFAULT_LOGINBY = LoginBy.LoginBy_MobilePhone;
    public static final String DEFAULT_OSINFO = "";
    public static final String DEFAULT_FINGER = "";
    public static final ProtoVersion DEFAULT_PROTOVERSION = ProtoVersion.ProtoVersion_None;
    public static final String DEFAULT_IPADDRESS = "";
    public static final String DEFAULT_DEVTYPE = "";
    public static final String DEFAULT_IOSPUSHTOKEN = "";
    public static final String DEFAULT_FROMSTORE = "";
    /**
     * Tags, not declaration order, identify fields on the wire; the numbering has gaps (10 to 20,
     * 22 to 28, 30 to 50, 50 to 60), and renumbering an existing tag would make already encoded
     * requests decode into the wrong field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT64)
    public final Long uid;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String password;
    /**
     * The only REQUIRED field in this message: build() runs checkRequiredFields first, so a
     * builder whose macid is null cannot produce a request.
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String macid;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String cookie;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String openId;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String accessToken;
    /**
     * The UserInfo object is taken by reference from the builder, so the builder and the built
     * message hold the same instance.
     */
    @ProtoField(tag = 7)
    public final UserInfo userInfo;
    /**
     * UINT32 held in a signed Integer; values above Integer.MAX_VALUE appear negative.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer pushSerialnum;
    /**
     * true 新会话
     */
    @ProtoField(tag = 9, type = Message.Datatype.BOOL)
    public final Boolean newsession;
    @ProtoField(tag = 10, type = Message.Datatype.ENUM)
    public final LoginBy loginBy;
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public final String devtype;
    @ProtoField(tag = 21, type = Message.Datatype.STRING)
    public final String osinfo;
    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String finger;
    @ProtoField(tag = 28, type = Message.Datatype.STRING)
    public final String iosPushToken;
    @ProtoField(tag = 30, type = Message.Datatype.ENUM)
    public final ProtoVersion protoVersion;
    @ProtoField(tag = 50, type = Message.Datatype.STRING)
    public final String ipaddress;
    @ProtoField(tag = 60, type = Message.Datatype.STRING)
    public final String fromStore;

    /**
     * Private, so Builder.build() is the only way in, and instances exist only after the
     * required-field check; each field is assigned straight from the builder with no default
     * substitution, and setBuilder comes last so the base class receives the builder after the
     * fields are set.
     */
    private UserLoginReq(Builder builder) {
        uid = builder.uid;
        password = builder.password;
        macid = builder.macid;
        cookie = builder.cookie;
        openId = builder.openId;
        accessToken = builder.accessToken;
        userInfo = builder.userInfo;
        pushSerialnum = builder.pushSerialnum;
        newsession = builder.newsession;
        loginBy = builder.loginBy;
        devtype = builder.devtype;
        osinfo = builder.osinfo;
        finger = builder.finger;
        iosPushToken = builder.iosPushToken;
        protoVersion = builder.protoVersion;
        ipaddress = builder.ipaddress;
        fromStore = builder.fromStore;
        setBuilder(builder);
    }

    /**
     * Two requests are equal when all seventeen declared fields match in declaration order, and
     * the chain stops at the first mismatch; the instanceof test also rejects null, and anything
     * the base class keeps from setBuilder takes no part in the comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserLoginReq)) return false;
        UserLoginReq other = (UserLoginReq) o;
        return equals(uid, other.uid)
                && equals(password, other.password)
                && equals(macid, other.macid)
                && equals(cookie, other.cookie)
                && equals(openId, other.openId)
                && equals(accessToken, other.accessToken)
                && equals(userInfo, other.userInfo)
                && equals(pushSerialnum, other.pushSerialnum)
                && equals(newsession, other.newsession)
                && equals(loginBy, other.loginBy)
                && equals(devtype, other.devtype)
                && equals(osinfo, other.osinfo)
                && equals(finger, other.finger)
                && equals(iosPushToken, other.iosPushToken)
                && equals(protoVersion, other.protoVersion)
                && equals(ipaddress, other.ipaddress)
                && equals(fromStore, other.fromStore);
    }

    /**
     * Folds the fields in the same order that equals compares them, so equal requests hash alike;
     * each field after uid multiplies the running total by 37 and adds the field's hash, or 0 when
     * it is null, and int overflow wraps silently.
     */
    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet. A request with every field
        // null sums to 0 at every step, so its hash is recomputed on each call; this costs only
        // time, because the fields are final.
        int result = hashCode;
        if (result != 0) return result;
        // Example: uid = 2L with every other field null gives 2, then 2*37 = 74 after password,
        // and the total keeps being multiplied by 37 through the remaining fifteen fields.
        result = (uid != null ? uid.hashCode() : 0);
        result = result * 37 + (password != null ? password.hashCode() : 0);
        result = result * 37 + (macid != null ? macid.hashCode() : 0);
        result = result * 37 + (cookie != null ? cookie.hashCode() : 0);
        result = result * 37 + (openId != null ? openId.hashCode() : 0);
        result = result * 37 + (accessToken != null ? accessToken.hashCode() : 0);
        result = result * 37 + (userInfo != null ? userInfo.hashCode() : 0);
        result = result * 37 + (pushSerialnum != null ? pushSerialnum.hashCode() : 0);
        result = result * 37 + (newsession != null ? newsession.hashCode() : 0);
        result = result * 37 + (loginBy != null ? loginBy.hashCode() : 0);
        result = result * 37 + (devtype != null ? devtype.hashCode() : 0);
        result = result * 37 + (osinfo != null ? osinfo.hashCode() : 0);
        result = result * 37 + (finger != null ? finger.hashCode() : 0);
        result = result * 37 + (iosPushToken != null ? iosPushToken.hashCode() : 0);
        result = result * 37 + (protoVersion != null ? protoVersion.hashCode() : 0);
        result = result * 37 + (ipaddress != null ? ipaddress.hashCode() : 0);
        result = result * 37 + (fromStore != null ? fromStore.hashCode() : 0);
        hashCode = result;
        return result;
    }

    /**
     * Returns an empty builder; macid must be set before build() succeeds.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Mutable collector for a request: its fields are public and can be assigned directly or
     * through the chaining setters, which store the argument as given, null included, and return
     * this. Nothing is validated until build().
     */
    public static final class Builder extends Message.Builder<UserLoginReq> {

        public Long uid;
        public String password;
        public String macid;
        public String cookie;
        public String openId;
        public String accessToken;
        public UserInfo userInfo;
        public Integer pushSerialnum;
        /**
         * true 新会话
         */
        public Boolean newsession;
        public LoginBy loginBy;
        public String devtype;
        public String osinfo;
        public String finger;
        public String iosPushToken;
        public ProtoVersion protoVersion;
        public String ipaddress;
        public String fromStore;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so that it can be changed and rebuilt;
         * super(message) runs before the null check, and a null message leaves every field null.
         */
        public Builder(UserLoginReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.password = message.password;
            this.macid = message.macid;
            this.cookie = message.cookie;
            this.openId = message.openId;
            this.accessToken = message.accessToken;
            this.userInfo = message.userInfo;
            this.pushSerialnum = message.pushSerialnum;
            this.newsession = message.newsession;
            this.loginBy = message.loginBy;
            this.devtype = message.devtype;
            this.osinfo = message.osinfo;
            this.finger = message.finger;
            this.iosPushToken = message.iosPushToken;
            this.protoVersion = message.protoVersion;
            this.ipaddress = message.ipaddress;
            this.fromStore = message.fromStore;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder macid(String macid) {
            this.macid = macid;
            return this;
        }

        public Builder cookie(String cookie) {
            this.cookie = cookie;
            return this;
        }

        public Builder openId(String openId) {
            this.openId = openId;
            return this;
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder userInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder pushSerialnum(Integer pushSerialnum) {
            this.pushSerialnum = pushSerialnum;
            return this;
        }

        /**
         * true 新会话
         */
        public Builder newsession(Boolean newsession) {
            this.newsession = newsession;
            return this;
        }

        public Builder loginBy(LoginBy loginBy) {
            this.loginBy = loginBy;
            return this;
        }

        public Builder devtype(String devtype) {
            this.devtype = devtype;
            return this;
        }

        public Builder osinfo(String osinfo) {
            this.osinfo = osinfo;
            return this;
        }

        public Builder finger(String finger) {
            this.finger = finger;
            return this;
        }

        public Builder iosPushToken(String iosPushToken) {
            this.iosPushToken = iosPushToken;
            return this;
        }

        public Builder protoVersion(ProtoVersion protoVersion) {
            this.protoVersion = protoVersion;
            return this;
        }

        public Builder ipaddress(String ipaddress) {
            this.ipaddress = ipaddress;
            return this;
        }

        public Builder fromStore(String fromStore) {
            this.fromStore = fromStore;
            return this;
        }

        /**
         * Checks required fields before constructing, so a missing macid fails here rather than
         * producing a message; setter calls made on this builder afterwards do not change a
         * request that is already built, since its fields were assigned at construction.
         */
        @Override
        public UserLoginReq build() {
            checkRequiredFields();
            return new UserLoginReq(this);
        }
    }
}
