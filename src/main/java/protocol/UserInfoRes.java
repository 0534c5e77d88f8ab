/*
 * A response message for the Wire runtime holding a single optional UserInfo in uInfo. equals and
 * hashCode delegate to that field, and the hash is cached after first use.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfoRes extends Message {

    @ProtoField(tag = 1)
    public final UserInfo uInfo;

    private UserInfoRes(Builder builder) {
        this.uInfo = builder.uInfo;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserInfoRes)) return false;
        UserInfoRes o = (UserInfoRes) other;
        return equals(uInfo, o.uInfo);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = uInfo != null ? uInfo.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserInfoRes> {

        public UserInfo uInfo;

        public Builder() {
        }

        public Builder(UserInfoRes message) {
            super(message);
            if (message == null) return;
            this.uInfo = message.uInfo;
        }

        public Builder uInfo(UserInfo uInfo) {
            this.uInfo = uInfo;
            return this;
        }

        @Override
        public UserInfoRes build() {
            // No field is required, so the required-field check is not called and a null uInfo
            // builds successfully.
            return new UserInfoRes(this);
        }
    }
}
