/*
 * Empty acknowledgement of a push-token registration: it has no fields, its builder only wraps
 * itself, and any two instances are equal with a constant hash of 0.
 */
package protocol;

import com.squareup.wire.Message;

public final class UserPushTokenRegisterRes extends com.squareup.wire.Message {


    private UserPushTokenRegisterRes(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Equality depends on type alone, which matches the constant 0 returned by hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPushTokenRegisterRes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserPushTokenRegisterRes> {

        public Builder() {
        }

        public Builder(UserPushTokenRegisterRes message) {
            super(message);
        }

        @Override
        public UserPushTokenRegisterRes build() {
            return new UserPushTokenRegisterRes(this);
        }
    }
}
