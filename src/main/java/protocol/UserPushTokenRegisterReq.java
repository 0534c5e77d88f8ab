/*
 * Push-token registration request with two required strings and an optional device type enum. The
 * Builder gathers the three values, and build() rejects it when deviceId or token is null, before
 * the private constructor copies them. equals and hashCode use the same three fields in the same
 * order. DeviceType maps between its enum constants and the wire numbers 1 and 2.
 */
package protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoEnum;
import com.squareup.wire.ProtoField;

public final class UserPushTokenRegisterReq extends Message {

    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_TOKEN = "";
    /**
     * Applied only by readers, not by the constructor: an unset type stays null in the message.
     */
    public static final DeviceType DEFAULT_TYPE = DeviceType.Android;
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String deviceId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String token;
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final DeviceType type;

    private UserPushTokenRegisterReq(Builder builder) {
        deviceId = builder.deviceId;
        token = builder.token;
        type = builder.type;
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserPushTokenRegisterReq)) return false;
        UserPushTokenRegisterReq other = (UserPushTokenRegisterReq) o;
        return equals(deviceId, other.deviceId)
                && equals(token, other.token)
                && equals(type, other.type);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited field. Example: deviceId "a" with token and type null gives 97,
        // then 97*37 = 3589, then 3589*37 = 132793.
        int result = hashCode;
        if (result != 0) return result;
        result = (deviceId != null ? deviceId.hashCode() : 0);
        result = result * 37 + (token != null ? token.hashCode() : 0);
        result = result * 37 + (type != null ? type.hashCode() : 0);
        hashCode = result;
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Wire numbers come from the constructor argument, not from the ordinal; getValue returns that
     * number for encoding, and valueOf(int) maps it back.
     */
    public enum DeviceType implements ProtoEnum {

        Android(1),
        Ios(2);

        public static final int Android_VALUE = 1;
        public static final int Ios_VALUE = 2;
        private final int value;

        DeviceType(int value) {
            this.value = value;
        }

        @Override
        public int getValue() {
            return value;
        }

        /**
         * Any number other than 1 or 2 gives null, so valueOf(3) returns null and a caller
         * decoding a number must handle that case; this int overload is separate from the String
         * valueOf that every enum has.
         */
        public static DeviceType valueOf(int value) {
            switch (value) {
                case 1:
                    return Android;
                case 2:
                    return Ios;
                default:
                    return null;
            }
        }
    }

    public static final class Builder extends Message.Builder<UserPushTokenRegisterReq> {

        public String deviceId;
        public String token;
        public DeviceType type;

        public Builder() {
        }

        public Builder(UserPushTokenRegisterReq message) {
            super(message);
            if (message == null) return;
            this.deviceId = message.deviceId;
            this.token = message.token;
            this.type = message.type;
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder type(DeviceType type) {
            this.type = type;
            return this;
        }

        /**
         * Fails when deviceId or token is null; type may stay null.
         */
        @Override
        public UserPushTokenRegisterReq build() {
            checkRequiredFields();
            return new UserPushTokenRegisterReq(this);
        }
    }
}
