/*
 * Fieldless logout request: build() just wraps the builder in a new message, every instance equals
 * every other, and hashCode is always 0, which stays consistent with that equality.
 */
package protocol;

import com.squareup.wire.Message;

public final class UserLogoutReq extends com.squareup.wire.Message {


    private UserLogoutReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Only the type is compared, so state handed to the base class through setBuilder never tells
     * two instances apart.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserLogoutReq)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<UserLogoutReq> {

        public Builder() {
        }

        public Builder(UserLogoutReq message) {
            super(message);
        }

        @Override
        public UserLogoutReq build() {
            return new UserLogoutReq(this);
        }
    }
}
