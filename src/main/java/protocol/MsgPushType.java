/*
 * Lists the kinds of push a MsgPush can carry, each bound to the integer that goes on the wire.
 * getValue() gives that integer for encoding, and valueOf(int) turns a decoded integer back into a
 * constant. The _VALUE constants repeat the same integers. Adding a kind means touching all three
 * places so they stay in step.
 */
package protocol;

import com.squareup.wire.ProtoEnum;

/**
 * 消息推送类型
 */
public enum MsgPushType implements ProtoEnum {
    /**
     * 用户信息变化
     */
    PPushUserMsgUpdate(1),
    /**
     * 群组列表更新 
     */
    PPushGroupListUpdate(4),
    /**
     * 群成员变化
     */
    PPushGroupMemberUpdate(16),
    /**
     * 群消息更新，主要是群组信息的同步
     */
    PPushGroupMsgUpdate(32),
    /**
     * 群组对应的app信息变化
     */
    PPushGroupAppUpdate(64),
    /**
     * web在线状态包
     */
    PPushWebSessionUpdate(4096),
    /**
     * 聊天将要发送的消息
     */
    PPushUserRealTimeMsg(8448),
    /**
     * 聊天匹配成功
     */
    PPushMatchOk(8449),
    /**
     * 聊天匹配 拒绝
     */
    PPushMatchRefuse(8450),
    /**
     * 聊天匹配 接受
     */
    PPushMatchAccept(8451),
    /**
     * 增加的时间
     */
    PPushAddTime(8452),
    /**
     * 被加为好友了
     */
    PPushAddQQ(8453),
    /**
     * 等级变化
     */
    PPushLevelUp(8454),
    /**
     * 树苗消息
     */
    PPushSeedMsg(8455),
    /**
     * 视频关闭
     */
    PPushEndVideo(8456),
    /**
     * 被举报
     */
    PPushUserReport(8457),
    /**
     * 被拉黑
     */
    PPushUserBan(8464),
    /**
     * log变化
     */
    PPushLogUpdate(32768),
    ;

    /**
     * Compile-time copies of the constructor arguments, usable as case labels in a switch over a
     * raw int, which a getValue() call cannot be. Each must equal the number passed to its
     * constant.
     */
    public static final int PPushAddQQ_VALUE = 8453;
    public static final int PPushAddTime_VALUE = 8452;
    public static final int PPushEndVideo_VALUE = 8456;
    public static final int PPushGroupAppUpdate_VALUE = 64;
    public static final int PPushGroupListUpdate_VALUE = 4;
    public static final int PPushGroupMemberUpdate_VALUE = 16;
    public static final int PPushGroupMsgUpdate_VALUE = 32;
    public static final int PPushLevelUp_VALUE = 8454;
    public static final int PPushLogUpdate_VALUE = 32768;
    public static final int PPushMatchAccept_VALUE = 8451;
    public static final int PPushMatchOk_VALUE = 8449;
    public static final int PPushMatchRefuse_VALUE = 8450;
    public static final int PPushSeedMsg_VALUE = 8455;
    public static final int PPushUserBan_VALUE = 8464;
    public static final int PPushUserMsgUpdate_VALUE = 1;
    public static final int PPushUserRealTimeMsg_VALUE = 8448;
    public static final int PPushUserReport_VALUE = 8457;
    public static final int PPushWebSessionUpdate_VALUE = 4096;

    /**
     * The wire number. These numbers are not consecutive, so ordinal() is not the wire number and
     * must not be sent in its place.
     */
    private final int value;

    private MsgPushType(int value) {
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
    public static MsgPushType valueOf(int value) {
        // Matches each wire number back to its constant. Any other number, such as 2 or 8458,
        // which fall in gaps, returns null instead of throwing, so callers must handle null for
        // kinds they do not know.
        switch (value) {
            case 1: return PPushUserMsgUpdate;
            case 4: return PPushGroupListUpdate;
            case 16: return PPushGroupMemberUpdate;
            case 32: return PPushGroupMsgUpdate;
            case 64: return PPushGroupAppUpdate;
            case 4096: return PPushWebSessionUpdate;
            case 8448: return PPushUserRealTimeMsg;
            case 8449: return PPushMatchOk;
            case 8450: return PPushMatchRefuse;
            case 8451: return PPushMatchAccept;
            case 8452: return PPushAddTime;
            case 8453: return PPushAddQQ;
            case 8454: return PPushLevelUp;
            case 8455: return PPushSeedMsg;
            case 8456: return PPushEndVideo;
            case 8457: return PPushUserReport;
            case 8464: return PPushUserBan;
            case 32768: return PPushLogUpdate;
            default: return null;
        }
    }
}
