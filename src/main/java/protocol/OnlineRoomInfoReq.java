/*
 * Carries a request holding a user id, a start offset and a count as an immutable Wire protobuf
 * message with three optional fields. A Builder collects the fields, build() copies them without
 * checks, and equals and hashCode compare all three.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 获取在线有视频的uid
 */
public final class OnlineRoomInfoReq extends Message {

    public static final Long DEFAULT_UID = 0L;
    public static final Integer DEFAULT_INDEX = 0;
    public static final Integer DEFAULT_FETCHS = 0;

    @ProtoField(tag = 1, type = Datatype.UINT64)
    public final Long uid;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer index;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer fetchs;

    /**
     * Unset fields stay null here. DEFAULT_INDEX and DEFAULT_FETCHS are not filled in, so a reader
     * has to supply them.
     */
    private OnlineRoomInfoReq(Builder builder) {
        this.uid = builder.uid;
        this.index = builder.index;
        this.fetchs = builder.fetchs;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnlineRoomInfoReq)) {
            return false;
        }
        OnlineRoomInfoReq o = (OnlineRoomInfoReq) obj;
        return equals(uid, o.uid) &&
               equals(index, o.index) &&
               equals(fetchs, o.fetchs);
    }

    @Override
    public int hashCode() {
        // Worked example: uid 1, index 2 and fetchs 3 give 1, then 1*37+2 = 39, then 39*37+3 =
        // 1446, which is cached in the base class field. A null field adds 0.
        int result = hashCode;
        if (result == 0) {
            result = (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (index != null ? index.hashCode() : 0);
            result = result * 37 + (fetchs != null ? fetchs.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<OnlineRoomInfoReq> {

        public Long uid;
        public Integer index;
        public Integer fetchs;

        public Builder() {
        }

        /**
         * Copies the three fields back from a message, or leaves the builder empty when given
         * null.
         */
        public Builder(OnlineRoomInfoReq message) {
            super(message);
            if (message == null) return;
            this.uid = message.uid;
            this.index = message.index;
            this.fetchs = message.fetchs;
        }

        /**
         *  请求的用户ID
         */
        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        /**
         *  拉取列表的起始偏移
         */
        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        /**
         * 拉取的个数
         */
        public Builder fetchs(Integer fetchs) {
            this.fetchs = fetchs;
            return this;
        }

        @Override
        public OnlineRoomInfoReq build() {
            // Values such as a negative fetchs pass through unchanged, because nothing is
            // validated.
            return new OnlineRoomInfoReq(this);
        }
    }
}
