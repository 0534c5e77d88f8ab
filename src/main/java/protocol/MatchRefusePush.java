/*
 * Immutable Wire protobuf push that names, by uid, the player who refused a match. Its single
 * field is optional, so build() does no check.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MatchRefusePush extends Message {

    /**
     * Default for readers. The constructor leaves uid null when unset.
     */
    public static final Long DEFAULT_UID = 0L;

    /**
     * 拒绝玩家uid
     */
    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long uid;

    /**
     * uid is UINT64 held in a signed Long, so values above Long.MAX_VALUE come back negative.
     */
    private MatchRefusePush(Builder builder) {
        this.uid = builder.uid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof MatchRefusePush))
            return false;
        MatchRefusePush o = (MatchRefusePush)other;
        return equals(uid, o.uid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Long.hashCode XORs the high and low 32 bits. uid 7 hashes to 7, and uid 2^32 hashes
            // to 1.
            result = uid != null ? uid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<MatchRefusePush> {

        public Long uid;

        public Builder() {
            super();
        }

        public Builder(MatchRefusePush message) {
            super(message);
            if (message != null) {
                this.uid = message.uid;
            }
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        @Override
        public MatchRefusePush build() {
            return new MatchRefusePush(this);
        }
    }
}
