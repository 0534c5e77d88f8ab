/*
 * A response message for the Wire runtime that carries one required UserInfo. It is built through
 * the nested Builder, and equals and hashCode delegate to that UserInfo, with the hash cached
 * after first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * 修改用户信息返回
 */
public final class UserInfoModifyRes extends Message {

    @ProtoField(label = REQUIRED, tag = 1)
    public final UserInfo userInfo;

    private UserInfoModifyRes(Builder builder) {
        this.userInfo = builder.userInfo;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoModifyRes)) return false;
        UserInfoModifyRes o = (UserInfoModifyRes) other;
        return equals(userInfo, o.userInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userInfo != null ? userInfo.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserInfoModifyRes> {

        public UserInfo userInfo;

        public Builder() {
        }

        public Builder(UserInfoModifyRes message) {
            super(message);
            if (message == null) return;
            this.userInfo = message.userInfo;
        }

        public Builder userInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        @Override
        public UserInfoModifyRes build() {
            // Throws when userInfo is null, so every decoded or built response holds a profile
            // whose own uid was already required.
            checkRequiredFields();
            return new UserInfoModifyRes(this);
        }
    }
}
