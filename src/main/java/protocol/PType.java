package protocol;

import com.squareup.wire.ProtoEnum;

/**
 * 消息类型
 */
public enum PType implements ProtoEnum {
    /**
     * 不明文,key交换过程
     */
    PEncrypt(1),
    /**
     * 登录
     */
    PLogin(2),
    /**
     * 消息推送相关
     */
    PPush(3),
    /**
     * 消息数据相关
     */
    PData(4),
    /**
     * web 包
     */
    PWeb(5),
    /**
     * 配置变化
     */
    PConfig(6),
    /**
     * 匹配
     */
    PMatch(7),
    /**
     * 用户相关更新，登录后需要用到
     */
    PUser(8),
    /**
     * 上报日志
     */
    PReportLog(9);

    /**
     * Each _VALUE must match its constructor argument and its case in valueOf. As constants, they
     * can serve as switch labels.
     */
    public static final int PConfig_VALUE = 6;
    public static final int PData_VALUE = 4;
    public static final int PEncrypt_VALUE = 1;
    public static final int PLogin_VALUE = 2;
    public static final int PMatch_VALUE = 7;
    public static final int PPush_VALUE = 3;
    public static final int PReportLog_VALUE = 9;
    public static final int PUser_VALUE = 8;
    public static final int PWeb_VALUE = 5;

    /**
     * Values run contiguously from 1 to 9. This number, not the ordinal, is what goes on the wire.
     */
    private final int value;

    private PType(int value) {
        this.value = value;
    }

    /**
     * Gets the value of this enum.
     * @return Value, starting at 1.
     */
    @Override
    public int getValue() { return value; }

    /**
     * Creates the enum instance corresponding to a value.
     * @param value Integer value for the enum.
     * @return Enum instance, or null if the value is out of range.
     */
    public static PType valueOf(int value) {
        // Returns null for 0, for negative numbers and for anything above 9. Callers must check
        // for null.
        switch (value) {
            case 1: return PEncrypt;
            case 2: return PLogin;
            case 3: return PPush;
            case 4: return PData;
            case 5: return PWeb;
            case 6: return PConfig;
            case 7: return PMatch;
            case 8: return PUser;
            case 9: return PReportLog;
            default: return null;
        }
    }
}
