package protocol;

import com.squareup.wire.Message;

/**
 * Models an empty Wire protobuf message with no fields, so any two instances are equal and every
 * hash is 0.
 */
public final class OpMatchFilterRes extends Message {

    private OpMatchFilterRes(Builder builder) {
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpMatchFilterRes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is always 0, which is also the cache's empty marker, so this branch runs on
            // every call. Nothing costly is computed here.
            result = 0;
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<OpMatchFilterRes> {

        public Builder() {
        }

        public Builder(OpMatchFilterRes message) {
            super(message);
        }

        @Override
        public OpMatchFilterRes build() {
            return new OpMatchFilterRes(this);
        }
    }
}
