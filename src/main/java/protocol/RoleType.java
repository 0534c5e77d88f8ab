/*
 * Maps the three role constants to and from their protobuf numbers 0, 160 and 161 through getValue
 * and valueOf.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum RoleType
    implements ProtoEnum
{
    /**
     * 普通用户.
     */
    normal(0),

    /**
     * 直播员，可以直播.
     */
    broadcast(160),

    /**
     * 管理员.
     */
    sysAdmin(161);

    public static final int normal_VALUE = 0;
    public static final int broadcast_VALUE = 160;
    public static final int sysAdmin_VALUE = 161;

    private final int value;

    private RoleType(int value) {
        this.value = value;
    }

    /**
     * Return the constant value.
     */
    public int getValue() {
        return value;
    }

    public static RoleType valueOf(int value) {
        switch (value) {
            case 0: return normal;
            case 160: return broadcast;
            case 161: return sysAdmin;
            // Any other number, including 1 through 159, yields null, so a decoded role can be
            // null.
            default: return null;
        }
    }
}
