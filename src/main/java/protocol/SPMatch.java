/*
 * Lists the protobuf command numbers of a matching feature as request and response pairs: each
 * request uses an even number n and its response uses n + 1. getValue gives the number for a
 * constant, and valueOf maps a number back to its constant. Numbers that are not listed, including
 * 10 and 11, map to null.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

public enum SPMatch
    implements ProtoEnum
{
    /**
     * 匹配.
     */
    PStartMatchReq(0),

    PStartMatchRes(1),

    PEndMatchReq(2),

    PEndMatchRes(3),

    /**
     * 跳过.
     */
    PRefuseMatchReq(4),

    PRefuseMatchRes(5),

    /**
     * 同意聊天.
     */
    PAcceptMatchReq(6),

    PAcceptMatchRes(7),

    /**
     * 获取介绍.
     */
    PGetTagReq(8),

    PGetTagRes(9),

    /**
     * 加时.
     */
    PAddTimeReq(12),

    /**
     * The previous pair ends at 9 and this pair starts at 12, so 10 and 11 have no constant.
     */
    PAddTimeRes(13),

    /**
     * 交换qq.
     */
    PAddQQReq(14),

    PAddQQRes(15),

    /**
     * 结束视频
     */
    PEndVideoReq(16),

    PEndVideoRes(17),

    /**
     * 准备再来.
     */
    PReadyNextReq(18),

    PReadyNextRes(19),

    /**
     * 够标签.
     */
    PSeedTagReq(20),

    PSeedTagRes(21),

    /**
     * 使用标签.
     */
    PPasteSeedTagReq(22),

    PPasteSeedTagRes(23),

    /**
     * 开关匹配筛选
     */
    POpMatchFilterReq(24),

    POpMatchFilterRes(25);

    /**
     * These repeat each constant's number as a compile-time int so it can be used as a switch case
     * label. They must stay equal to the constructor arguments above.
     */
    public static final int PStartMatchReq_VALUE = 0;
    public static final int PStartMatchRes_VALUE = 1;
    public static final int PEndMatchReq_VALUE = 2;
    public static final int PEndMatchRes_VALUE = 3;
    public static final int PRefuseMatchReq_VALUE = 4;
    public static final int PRefuseMatchRes_VALUE = 5;
    public static final int PAcceptMatchReq_VALUE = 6;
    public static final int PAcceptMatchRes_VALUE = 7;
    public static final int PGetTagReq_VALUE = 8;
    public static final int PGetTagRes_VALUE = 9;
    public static final int PAddTimeReq_VALUE = 12;
    public static final int PAddTimeRes_VALUE = 13;
    public static final int PAddQQReq_VALUE = 14;
    public static final int PAddQQRes_VALUE = 15;
    public static final int PEndVideoReq_VALUE = 16;
    public static final int PEndVideoRes_VALUE = 17;
    public static final int PReadyNextReq_VALUE = 18;
    public static final int PReadyNextRes_VALUE = 19;
    public static final int PSeedTagReq_VALUE = 20;
    public static final int PSeedTagRes_VALUE = 21;
    public static final int PPasteSeedTagReq_VALUE = 22;
    public static final int PPasteSeedTagRes_VALUE = 23;
    public static final int POpMatchFilterReq_VALUE = 24;
    public static final int POpMatchFilterRes_VALUE = 25;

    /**
     * Fixed at construction and returned unchanged by getValue.
     */
    private final int value;

    private SPMatch(int value) {
        this.value = value;
    }

    /**
     * Return the constant value.
     */
    public int getValue() {
        return value;
    }

    /**
     * The switch mirrors the constructor values one by one. A constant added without a matching
     * case here is unreachable through valueOf, which returns null for its number.
     */
    public static SPMatch valueOf(int value) {
        switch (value) {
            case 0: return PStartMatchReq;
            case 1: return PStartMatchRes;
            case 2: return PEndMatchReq;
            case 3: return PEndMatchRes;
            case 4: return PRefuseMatchReq;
            case 5: return PRefuseMatchRes;
            case 6: return PAcceptMatchReq;
            case 7: return PAcceptMatchRes;
            case 8: return PGetTagReq;
            case 9: return PGetTagRes;
            // Cases jump from 9 to 12 here, so 10 and 11 fall through to default.
            case 12: return PAddTimeReq;
            case 13: return PAddTimeRes;
            case 14: return PAddQQReq;
            case 15: return PAddQQRes;
            case 16: return PEndVideoReq;
            case 17: return PEndVideoRes;
            case 18: return PReadyNextReq;
            case 19: return PReadyNextRes;
            case 20: return PSeedTagReq;
            case 21: return PSeedTagRes;
            case 22: return PPasteSeedTagReq;
            case 23: return PPasteSeedTagRes;
            case 24: return POpMatchFilterReq;
            case 25: return POpMatchFilterRes;
            // Unknown numbers, negative ones and numbers above 25 return null rather than
            // throwing.
            default: return null;
        }
    }
}
