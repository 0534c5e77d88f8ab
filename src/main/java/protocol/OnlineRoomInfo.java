/*
 * Describes one room as an immutable Wire protobuf message: a room id, two users with their ids
 * and nicknames, a URL string and several small integer fields. Every field is optional, so
 * build() performs no checks and any field may be null in the result. Builders fill the fields,
 * the private constructor copies them one by one, and equals and hashCode cover all twelve fields
 * in tag order.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OnlineRoomInfo extends Message {

    /**
     * These defaults are only declared. The constructor copies null for any field the builder left
     * unset, so a reader must substitute the default itself.
     */
    public static final Integer DEFAULT_ROOMID = 0;
    public static final Long DEFAULT_UID = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_OTHERUID = 0L;
    public static final String DEFAULT_NICKNAMEOTHER = "";
    public static final String DEFAULT_LIVEURL = "";
    public static final Integer DEFAULT_SEX = 0;
    public static final Integer DEFAULT_STATE = 0;
    public static final Integer DEFAULT_LEFTSERVICE = 0;
    public static final Integer DEFAULT_NEWUSER = 0;
    public static final Integer DEFAULT_SEEDLV = 0;
    public static final Integer DEFAULT_OTHERSTATE = 0;

    /**
     * UINT32 fields are held in Integer, so a wire value above 2147483647 arrives as a negative
     * Java number. Likewise, UINT64 ids held in Long turn negative above 9223372036854775807.
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer roomId;

    @ProtoField(tag = 2, type = Datatype.UINT64)
    public final Long uid;

    /**
     * Null and the empty string are different values here: equals treats a message with nickName
     * unset as unlike one whose nickName is "".
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String nickName;

    @ProtoField(tag = 4, type = Datatype.UINT64)
    public final Long otherUid;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String nickNameOther;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public final String liveurl;

    @ProtoField(tag = 7, type = Datatype.UINT32)
    public final Integer sex;

    @ProtoField(tag = 8, type = Datatype.UINT32)
    public final Integer state;

    @ProtoField(tag = 9, type = Datatype.UINT32)
    public final Integer leftService;

    @ProtoField(tag = 10, type = Datatype.UINT32)
    public final Integer newUser;

    @ProtoField(tag = 11, type = Datatype.UINT32)
    public final Integer seedLv;

    @ProtoField(tag = 12, type = Datatype.UINT32)
    public final Integer otherState;

    /**
     * Field-by-field copy into final fields, so later setter calls on the builder leave this
     * message unchanged.
     */
    private OnlineRoomInfo(Builder builder) {
        this.roomId = builder.roomId;
        this.uid = builder.uid;
        this.nickName = builder.nickName;
        this.otherUid = builder.otherUid;
        this.nickNameOther = builder.nickNameOther;
        this.liveurl = builder.liveurl;
        this.sex = builder.sex;
        this.state = builder.state;
        this.leftService = builder.leftService;
        this.newUser = builder.newUser;
        this.seedLv = builder.seedLv;
        this.otherState = builder.otherState;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OnlineRoomInfo)) {
            return false;
        }
        OnlineRoomInfo o = (OnlineRoomInfo) obj;
        // All twelve fields must match, and the chain stops at the first pair that differs.
        return equals(roomId, o.roomId) &&
               equals(uid, o.uid) &&
               equals(nickName, o.nickName) &&
               equals(otherUid, o.otherUid) &&
               equals(nickNameOther, o.nickNameOther) &&
               equals(liveurl, o.liveurl) &&
               equals(sex, o.sex) &&
               equals(state, o.state) &&
               equals(leftService, o.leftService) &&
               equals(newUser, o.newUser) &&
               equals(seedLv, o.seedLv) &&
               equals(otherState, o.otherState);
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order as result * 37 + field hash, with 0 for null, and caches
        // the sum in the base class field. Order matters, so swapping uid and otherUid normally
        // changes the hash. A true result of 0 is recomputed on every call, since 0 marks the
        // cache as empty.
        int result = hashCode;
        if (result == 0) {
            result = (roomId != null ? roomId.hashCode() : 0);
            result = result * 37 + (uid != null ? uid.hashCode() : 0);
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (otherUid != null ? otherUid.hashCode() : 0);
            result = result * 37 + (nickNameOther != null ? nickNameOther.hashCode() : 0);
            result = result * 37 + (liveurl != null ? liveurl.hashCode() : 0);
            result = result * 37 + (sex != null ? sex.hashCode() : 0);
            result = result * 37 + (state != null ? state.hashCode() : 0);
            result = result * 37 + (leftService != null ? leftService.hashCode() : 0);
            result = result * 37 + (newUser != null ? newUser.hashCode() : 0);
            result = result * 37 + (seedLv != null ? seedLv.hashCode() : 0);
            result = result * 37 + (otherState != null ? otherState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<OnlineRoomInfo> {

        /**
         * Public and settable directly as well as through the chained setters below. Either way
         * the values are taken as they stand, with no range or null checks.
         */
        public Integer roomId;
        public Long uid;
        public String nickName;
        public Long otherUid;
        public String nickNameOther;
        public String liveurl;
        public Integer sex;
        public Integer state;
        public Integer leftService;
        public Integer newUser;
        public Integer seedLv;
        public Integer otherState;

        public Builder() {
        }

        /**
         * Seeds a builder from an existing message so one field can be changed and the rest
         * rebuilt. Passing null gives an empty builder.
         */
        public Builder(OnlineRoomInfo message) {
            super(message);
            if (message == null) return;
            this.roomId = message.roomId;
            this.uid = message.uid;
            this.nickName = message.nickName;
            this.otherUid = message.otherUid;
            this.nickNameOther = message.nickNameOther;
            this.liveurl = message.liveurl;
            this.sex = message.sex;
            this.state = message.state;
            this.leftService = message.leftService;
            this.newUser = message.newUser;
            this.seedLv = message.seedLv;
            this.otherState = message.otherState;
        }

        public Builder roomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder uid(Long uid) {
            this.uid = uid;
            return this;
        }

        public Builder nickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder otherUid(Long otherUid) {
            this.otherUid = otherUid;
            return this;
        }

        public Builder nickNameOther(String nickNameOther) {
            this.nickNameOther = nickNameOther;
            return this;
        }

        public Builder liveurl(String liveurl) {
            this.liveurl = liveurl;
            return this;
        }

        public Builder sex(Integer sex) {
            this.sex = sex;
            return this;
        }

        public Builder state(Integer state) {
            this.state = state;
            return this;
        }

        public Builder leftService(Integer leftService) {
            this.leftService = leftService;
            return this;
        }

        public Builder newUser(Integer newUser) {
            this.newUser = newUser;
            return this;
        }

        public Builder seedLv(Integer seedLv) {
            this.seedLv = seedLv;
            return this;
        }

        public Builder otherState(Integer otherState) {
            this.otherState = otherState;
            return this;
        }

        /**
         * There is no checkRequiredFields call, since the message has no REQUIRED field.
         */
        @Override
        public OnlineRoomInfo build() {
            return new OnlineRoomInfo(this);
        }
    }
}
