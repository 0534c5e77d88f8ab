/*
 * Converts between the two push codes, 0 for a notification pack and 1 for a forced logout, and
 * their protobuf numbers.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SPPush
    implements ProtoEnum
{
    /**
     * 消息通知
     */
    PPushPack(0),

    PForceLogout(1);

    public static final int PPushPack_VALUE = 0;
    public static final int PForceLogout_VALUE = 1;

    private final int value;

    private SPPush(int value) {
        this.value = value;
    }

    /**
     * Return the constant value.
     */
    public int getValue() {
        return value;
    }

    public static SPPush valueOf(int value) {
        switch (value) {
            case 0: return PPushPack;
            case 1: return PForceLogout;
            // Numbers other than 0 and 1 return null, so callers handling pushes must allow for a
            // null result.
            default: return null;
        }
    }
}
