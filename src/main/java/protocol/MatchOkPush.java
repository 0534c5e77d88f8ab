/*
 * Immutable Wire protobuf push sent when a match succeeds. It holds a nested UserInfo and a
 * numeric matchState. Both are optional, so build() performs no required-field check.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 匹配成功推送
 */
public final class MatchOkPush extends Message {

    /**
     * Default for readers only. matchState stays null on the message when the builder leaves it
     * unset.
     */
    public static final Integer DEFAULT_MATCHSTATE = 0;

    @ProtoField(tag = 1)
    public final UserInfo user;

    /**
     * UINT32 held in an Integer, so wire values above 2^31-1 read as negative.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer matchState;

    private MatchOkPush(Builder builder) {
        this.user = builder.user;
        this.matchState = builder.matchState;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof MatchOkPush))
            return false;
        MatchOkPush o = (MatchOkPush)other;
        return equals(user, o.user) && equals(matchState, o.matchState);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: user null and matchState 1 give 0*37+1=1. With both fields null the hash is
            // 0, and it is recomputed on every call.
            result = user != null ? user.hashCode() : 0;
            result = result * 37 + (matchState != null ? matchState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<MatchOkPush> {

        public UserInfo user;
        public Integer matchState;

        public Builder() {
            super();
        }

        public Builder(MatchOkPush message) {
            super(message);
            if (message != null) {
                this.user = message.user;
                this.matchState = message.matchState;
            }
        }

        public Builder user(UserInfo user) {
            this.user = user;
            return this;
        }

        public Builder matchState(Integer matchState) {
            this.matchState = matchState;
            return this;
        }

        @Override
        public MatchOkPush build() {
            return new MatchOkPush(this);
        }
    }
}
