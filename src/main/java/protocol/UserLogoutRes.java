package protocol;

import com.squareup.wire.Message;

/**
 * 登出的返回. It has no fields: the result travels in ProtoBody.result.
 */
public final class UserLogoutRes extends Message {

    private UserLogoutRes(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        return o instanceof UserLogoutRes;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserLogoutRes> {

        public Builder() {
        }

        public Builder(UserLogoutRes message) {
            super(message);
        }

        @Override
        public UserLogoutRes build() {
            return new UserLogoutRes(this);
        }
    }
}
