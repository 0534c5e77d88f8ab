/*
 * Holds one push notification as an immutable Wire protobuf message: a push type, a revision
 * number and optional group and user ids. Callers fill a Builder, then build() checks the two
 * required fields, and the private constructor copies each builder field into a final field.
 * Equality and hashing cover all six fields, and the hash is cached after the first call.
 * Builder(MsgPush) goes the other way, so a message can be copied, altered and rebuilt.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MsgPush extends Message {

    /**
     * The DEFAULT_ constants are not applied by the constructor: a field left unset in the builder
     * stays null in the message, so readers must fall back to these values themselves.
     */
    public static final MsgPushType DEFAULT_PUSHTYPE = MsgPushType.PPushUserMsgUpdate;
    public static final Long DEFAULT_REVISION = 0L;
    public static final Long DEFAULT_GID = 0L;
    public static final Long DEFAULT_PARENTGID = 0L;
    public static final Long DEFAULT_UID = 0L;
    public static final Long DEFAULT_PEERUID = 0L;

    /**
     * Tags 1 and 2 are REQUIRED, so build() refuses a builder in which pushtype or revision is
     * still null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.ENUM)
    public final MsgPushType pushtype;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT64)
    public final Long revision;

    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long gid;

    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long parentgid;

    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long uid;

    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long peeruid;

    private MsgPush(Builder builder) {
        this.pushtype = builder.pushtype;
        this.revision = builder.revision;
        this.gid = builder.gid;
        this.parentgid = builder.parentgid;
        this.uid = builder.uid;
        this.peeruid = builder.peeruid;
        // Runs only after every field is assigned, and hands the builder to the Wire base class.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MsgPush)) {
            return false;
        }
        MsgPush o = (MsgPush) obj;
        // Wire's null-safe equals helper is applied per field, so two messages that leave the same
        // field unset still compare equal.
        return equals(pushtype, o.pushtype) &&
               equals(revision, o.revision) &&
               equals(gid, o.gid) &&
               equals(parentgid, o.parentgid) &&
               equals(uid, o.uid) &&
               equals(peeruid, o.peeruid);
    }

    @Override
    public int hashCode() {
        // hashCode is the base class's cache, where 0 means not yet computed. The enum's identity
        // hash feeds into the result, so the value is only meaningful within one JVM run.
        int result = hashCode;
        if (result == 0) {
            result = (pushtype != null ? pushtype.hashCode() : 0);
            result = result * 37 + (revision != null ? revision.hashCode() : 0);
            result = result * 37 + (gid != null ? gid.hashCode() : 0);
            result = result * 37 + (parentgid != null ? parentgid.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (peeruid != null ? peeruid.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<MsgPush> {

        public MsgPushType pushtype;
        public Long revision;
        public Long gid;
        public Long parentgid;
        public Long uid;
        public Long peeruid;

        public Builder() {
        }

        public Builder(MsgPush message) {
            super(message);
            // A null message yields an empty builder instead of failing.
            if (message == null) return;
            this.pushtype = message.pushtype;
            this.revision = message.revision;
            this.gid = message.gid;
            this.parentgid = message.parentgid;
            this.uid = message.uid;
            this.peeruid = message.peeruid;
        }

        /**
         *  推送的消息类型
         */
        public Builder pushtype(MsgPushType pushtype) {
            this.pushtype = pushtype;
            return this;
        }

        /**
         *  最新的版本
         */
        public Builder revision(Long revision) {
            this.revision = revision;
            return this;
        }

        /**
         *  相关群组号
         */
        public Builder gid(Long gid) {
            this.gid = gid;
            return this;
        }

        /**
         *  如果是子群，则有父群组号
         */
        public Builder parentgid(Long parentgid) {
            this.parentgid = parentgid;
            return this;
        }

        /**
         *  目标用户
         */
        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        /**
         *  相关用户
         */
        public Builder peeruid(Long peeruid) {
            this.peeruid = peeruid;
            return this;
        }

        @Override
        public MsgPush build() {
            // Fails when a REQUIRED field is still null, before any message object exists.
            checkRequiredFields();
            return new MsgPush(this);
        }
    }
}
