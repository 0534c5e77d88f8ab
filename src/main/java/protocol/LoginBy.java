/*
 * Protobuf enum of login methods, with each constant bound to the integer sent on the wire.
 * valueOf(int) maps a received number back to its constant.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

/**
 * 登录方式
 */
public enum LoginBy implements ProtoEnum {

    /**
     * 手机号登录
     */
    LoginBy_MobilePhone(0),

    /**
     * QQ登录
     */
    LoginBy_QQ(1),

    /**
     * 微信登录
     */
    LoginBy_WeiXin(2),

    /**
     * 机器人
     */
    LoginBy_Robot(3),

    /**
     * Cookie登录
     */
    LoginBy_Cookie(4),

    /**
     * 以MacId登录
     */
    LoginBy_MacId(5);
    
    /**
     * These duplicate the constructor arguments as compile-time int constants, so they can serve
     * as switch labels. Each must stay equal to its constant's value.
     */
    public static final int LoginBy_Cookie_VALUE = 4;
    public static final int LoginBy_MacId_VALUE = 5;
    public static final int LoginBy_MobilePhone_VALUE = 0;
    public static final int LoginBy_QQ_VALUE = 1;
    public static final int LoginBy_Robot_VALUE = 3;
    public static final int LoginBy_WeiXin_VALUE = 2;
    private final int value;

    private LoginBy(int value) {
        this.value = value;
    }

    /**
     * Gets the underlying value of this enum.
     */
    @Override
    public int getValue() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String). The lookup goes by wire number, not by ordinal: for
     * example, 4 yields LoginBy_Cookie.
     */
    public static LoginBy valueOf(int value) {
        switch (value) {

            case 0:
                return LoginBy_MobilePhone;

            case 1:
                return LoginBy_QQ;

            case 2:
                return LoginBy_WeiXin;

            case 3:
                return LoginBy_Robot;

            case 4:
                return LoginBy_Cookie;

            case 5:
                return LoginBy_MacId;

            // Any number outside 0 to 5 yields null instead of throwing, so callers must handle an
            // unknown login method.
            default:
                return null;

        }
    }
}
