/*
 * A Wire enum with a single flag, numbered 1.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum UserInfoFlags implements ProtoEnum {

    UserInfoFlags_NotUserInfo(1);

    public static final int UserInfoFlags_NotUserInfo_VALUE = 1;

    private final int value;

    private UserInfoFlags(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }

    public static UserInfoFlags valueOf(int value) {
        switch (value) {
            case UserInfoFlags_NotUserInfo_VALUE:
                return UserInfoFlags_NotUserInfo;
            default:
                // Any number other than 1 yields null rather than an exception.
                return null;
        }
    }
}
