/*
 * Carries a filter operation as an immutable Wire protobuf message: an integer operation code, a
 * filter kind from EMatchFilterType and a target user id. All three fields are optional. The
 * Builder collects them, build() copies them across without validation, and equals and hashCode
 * cover all three.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OpMatchFilterReq extends Message {

    public static final Integer DEFAULT_OPTYPE = 0;
    /**
     * Declared but not applied: a builder with no filterType produces a message whose filterType
     * is null, not HaveMatch.
     */
    public static final EMatchFilterType DEFAULT_FILTERTYPE = EMatchFilterType.HaveMatch;
    public static final Long DEFAULT_FILTERUID = 0L;

    /**
     * opType is a plain UINT32 with no enum behind it, so any integer is accepted and its meaning
     * is left to the code that reads it.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer opType;

    @ProtoField(tag = 2, type = Datatype.ENUM)
    public final EMatchFilterType filterType;

    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long filterUid;

    private OpMatchFilterReq(Builder builder) {
        this.opType = builder.opType;
        this.filterType = builder.filterType;
        this.filterUid = builder.filterUid;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpMatchFilterReq)) {
            return false;
        }
        OpMatchFilterReq o = (OpMatchFilterReq) obj;
        return equals(opType, o.opType) &&
               equals(filterType, o.filterType) &&
               equals(filterUid, o.filterUid);
    }

    @Override
    public int hashCode() {
        // Uses the same cached scheme as the other messages: 0 for a null field, multiplied by 37
        // per field. The enum's identity hash makes the result vary between JVM runs.
        int result = hashCode;
        if (result == 0) {
            result = (opType != null ? opType.hashCode() : 0);
            result = result * 37 + (filterType != null ? filterType.hashCode() : 0);
            result = result * 37 + (filterUid != null ? filterUid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<OpMatchFilterReq> {

        public Integer opType;
        public EMatchFilterType filterType;
        public Long filterUid;

        public Builder() {
        }

        /**
         * A null message leaves all three fields null.
         */
        public Builder(OpMatchFilterReq message) {
            super(message);
            if (message == null) return;
            this.opType = message.opType;
            this.filterType = message.filterType;
            this.filterUid = message.filterUid;
        }

        public Builder opType(Integer opType) {
            this.opType = opType;
            return this;
        }

        public Builder filterType(EMatchFilterType filterType) {
            this.filterType = filterType;
            return this;
        }

        public Builder filterUid(Long filterUid) {
            this.filterUid = filterUid;
            return this;
        }

        @Override
        public OpMatchFilterReq build() {
            return new OpMatchFilterReq(this);
        }
    }
}
