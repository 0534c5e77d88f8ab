/*
 * Wraps a full UserInfo together with the optional strings inviteCode and macId into one request
 * message for the Wire runtime. Construction goes through the nested Builder, whose build()
 * insists on userInfo; the required uid inside that UserInfo was already checked when it was
 * built. equals and hashCode cover the three fields, and the hash is cached after first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改用户信息请求
 */
public final class UserInfoModifyReq extends Message {

    /**
     * Nothing here applies these, so an unset inviteCode or macId remains null.
     */
    public static final String DEFAULT_INVITECODE = "";
    public static final String DEFAULT_MACID = "";

    @ProtoField(label = REQUIRED, tag = 1)
    public final UserInfo userInfo;

    @ProtoField(tag = 2, type = STRING)
    public final String inviteCode;

    @ProtoField(tag = 3, type = STRING)
    public final String macId;

    private UserInfoModifyReq(Builder builder) {
        this.userInfo = builder.userInfo;
        this.inviteCode = builder.inviteCode;
        this.macId = builder.macId;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoModifyReq)) return false;
        UserInfoModifyReq o = (UserInfoModifyReq) other;
        return equals(userInfo, o.userInfo) && equals(inviteCode, o.inviteCode)
                && equals(macId, o.macId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is userInfo's own cached hash, multiplied by 37 twice, plus the string
            // hashes. A null field adds 0 but still takes a multiplication, so inviteCode "x" with
            // macId null hashes differently from the reverse.
            result = userInfo != null ? userInfo.hashCode() : 0;
            result = result * 37 + (inviteCode != null ? inviteCode.hashCode() : 0);
            result = result * 37 + (macId != null ? macId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserInfoModifyReq> {

        public UserInfo userInfo;
        public String inviteCode;
        public String macId;

        public Builder() {
        }

        public Builder(UserInfoModifyReq message) {
            super(message);
            if (message == null) return;
            this.userInfo = message.userInfo;
            this.inviteCode = message.inviteCode;
            this.macId = message.macId;
        }

        public Builder userInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder inviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
            return this;
        }

        public Builder macId(String macId) {
            this.macId = macId;
            return this;
        }

        @Override
        public UserInfoModifyReq build() {
            // Throws when userInfo is null; inviteCode and macId are not validated.
            checkRequiredFields();
            return new UserInfoModifyReq(this);
        }
    }
}
