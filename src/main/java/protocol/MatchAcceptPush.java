/*
 * Immutable Wire protobuf push for accepting a match. It carries a room id, a nested UserInfo
 * message, a remaining time, a maximum time and a token string. No field is REQUIRED, so the
 * Builder builds without checks and any unset field is null on the message. For the user field,
 * equals delegates to UserInfo's equals and hashCode folds in UserInfo's hash, so both results
 * depend on that class.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 匹配接受推送
 */
public final class MatchAcceptPush extends Message {

    /**
     * Defaults for readers of unset fields. The constructor never substitutes them for null.
     */
    public static final Integer DEFAULT_ROOMID = 0;
    public static final Integer DEFAULT_LEFTTIME = 0;
    public static final Integer DEFAULT_MAXTIME = 0;
    public static final String DEFAULT_TOKEN = "";

    /**
     * 房间id
     */
    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer roomId;

    /**
     * 用户信息
     */
    @ProtoField(tag = 2)
    public final UserInfo user;

    /**
     * 剩余时间
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer leftTime;

    /**
     * 最大时间
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer maxTime;

    /**
     * token
     */
    @ProtoField(tag = 5, type = Datatype.STRING)
    public final String token;

    /**
     * Each field is assigned from the builder as is, so the user object is the same instance the
     * builder held.
     */
    private MatchAcceptPush(Builder builder) {
        this.roomId = builder.roomId;
        this.user = builder.user;
        this.leftTime = builder.leftTime;
        // leftTime and maxTime are UINT32 in a Java Integer, so wire values above 2^31-1 appear
        // negative.
        this.maxTime = builder.maxTime;
        this.token = builder.token;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof MatchAcceptPush))
            return false;
        MatchAcceptPush o = (MatchAcceptPush)other;
        return equals(roomId, o.roomId) && equals(user, o.user) && equals(leftTime, o.leftTime) && equals(maxTime, o.maxTime) && equals(token, o.token);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: roomId 3, user null, leftTime 10, maxTime 30, token null gives 3, then 111,
            // then 4117, then 152359, then 5637283.
            result = roomId != null ? roomId.hashCode() : 0;
            result = result * 37 + (user != null ? user.hashCode() : 0);
            result = result * 37 + (leftTime != null ? leftTime.hashCode() : 0);
            result = result * 37 + (maxTime != null ? maxTime.hashCode() : 0);
            result = result * 37 + (token != null ? token.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends Message.Builder<MatchAcceptPush> {

        public Integer roomId;
        public UserInfo user;
        public Integer leftTime;
        public Integer maxTime;
        public String token;

        public Builder() {
            super();
        }

        public Builder(MatchAcceptPush message) {
            super(message);
            if (message != null) {
                this.roomId = message.roomId;
                this.user = message.user;
                this.leftTime = message.leftTime;
                this.maxTime = message.maxTime;
                this.token = message.token;
            }
        }

        public Builder roomId(Integer roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder user(UserInfo user) {
            this.user = user;
            return this;
        }

        public Builder leftTime(Integer leftTime) {
            this.leftTime = leftTime;
            return this;
        }

        public Builder maxTime(Integer maxTime) {
            this.maxTime = maxTime;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        @Override
        public MatchAcceptPush build() {
            // Builds without checkRequiredFields, because no field here is REQUIRED.
            return new MatchAcceptPush(this);
        }
    }
}
