/*
 * Declares the operations of the matching module: choosing tags, starting, accepting, refusing and
 * ending matches, handling server pushes, adding time, reporting users and exchanging contacts.
 * Methods that send a request take a NetRequest.ProtoHandler to receive the reply.
 */
package com.duowan.zoe.module.cqy;

import android.content.Context;

import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;

import java.util.List;

import protocol.MsgPushType;
import protocol.ReportReason;
import protocol.SeedTag;
import protocol.TagInfo;

public interface CQYInterface {

    void notifyReadyForNextMatch();

    TagInfo currentTag();

    // 获取可选的人格标签
    boolean getTags(NetRequest.ProtoHandler handler);

    // 切换人格标签，传入的是所选中的名字
    boolean switchTag(String name);

    void switchTagToDefault();

    // 切换标签，传入标签对象
    void switchTag(TagInfo tag);

    // 开始匹配
    void startMatch();

    /**
     * The flag is passed through with the refusal.
     */
    void refuseMatch(boolean refuseFilter);

    void endMatch();

    /**
     * Receives server pushes, with the push type and its protocol payload.
     */
    void onCQYPush(MsgPushType type, Proto p);

    void endVideo();

    void acceptMatch(NetRequest.ProtoHandler handler);

    // 添加时长
    void addTime(NetRequest.ProtoHandler handler);

    boolean getSeedTag();

    void pasteSeedTag(List<SeedTag> seedTags, NetRequest.ProtoHandler handler);

    void userReport(ReportReason reportReason, String imageUrl, int roomId, Long reportedId, NetRequest.ProtoHandler handler);

    // 交换QQ
    void addQQ(NetRequest.ProtoHandler handler);

    void setAddQQInfo(long uid, String openId, String label, int addQQNum);

    void goToMarket(Context context);

    void saveChatStartTime(long time);

    /**
     * Takes the refused user's uid. resetMultiTimesRefuseFilter is declared alongside it.
     */
    void reportMultiTimesRefuse(long uid);

    void resetMultiTimesRefuseFilter();

    void addQQFriendByUid(long uid);
}
