package com.duowan.zoe.module.cqy;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.NotificationCompat;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.util.JFP;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.DNetAnnoation;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.module.share.ThirdParty;
import com.duowan.zoe.module.user.UserInterface;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.main.MainActivity;
import com.yysec.shell.StartShell;

import java.util.List;

import protocol.AcceptMatchReq;
import protocol.AddQQPush;
import protocol.AddQQReq;
import protocol.AddTimePush;
import protocol.AddTimeReq;
import protocol.EMatchFilterType;
import protocol.EndMatchReq;
import protocol.EndVideoPush;
import protocol.EndVideoReq;
import protocol.GetTagReq;
import protocol.GetTagRes;
import protocol.MatchAcceptPush;
import protocol.MatchOkPush;
import protocol.MatchRefusePush;
import protocol.MsgPushType;
import protocol.OpMatchFilterReq;
import protocol.PType;
import protocol.PasteSeedTagReq;
import protocol.ReadyNextReq;
import protocol.RefuseMatchReq;
import protocol.ReportReason;
import protocol.SPMatch;
import protocol.SPUser;
import protocol.SeedMsgPush;
import protocol.SeedTag;
import protocol.SeedTagReq;
import protocol.SeedTagRes;
import protocol.StartMatchReq;
import protocol.StartMatchRes;
import protocol.TagInfo;
import protocol.UserInfo;
import protocol.UserReportPush;
import protocol.UserReportReq;

public class CQYModule extends com.duowan.fw.Module implements CQYInterface {
    private static final String TAG = "CQYModule";

    private CQYModuleData mData;

    public CQYModule() {
        mData = new CQYModuleData();

        // The module data is linked through DData.cqyData, and this module's event and proto
        // handlers are bound right after.
        DData.cqyData.link(this, mData);

        DEvent.autoBindingEvent(this);
        NetHelper.autoBindingProto(this);
    }

    @FwEventAnnotation(event = "E_UserChange", thread = 1)
    public void onUserChange(FwEvent.EventArg arg) {
        // On a user change, the per-user refuse counts are dropped and the server-side
        // multi-refuse filter is reset, so the previous account's refusals do not carry over.
        mData.refuseMap.clear();
        resetMultiTimesRefuseFilter();
    }

    @Override
    public void onCQYPush(MsgPushType type, Proto proto) {
        JLog.debug(TAG, "onCQYPush match:" + type + "; proto:" + proto.body.toString());
        // Push types not listed here are ignored.
        switch (type) {
        case PPushMatchOk:
            onPushMatchOk(proto.body.matchOkPush);
            break;
        case PPushMatchAccept:
            onPushMatchAccept(proto.body.matchAcceptPush);
            break;
        case PPushMatchRefuse:
            onPushMatchRefused(proto.body.matchRefusePush);
            break;
        case PPushAddQQ:
            onPushAddQQ(proto.body.addQQPush);
            break;
        case PPushAddTime:
            onPushAddTime(proto.body.addTimePush);
            break;
        case PPushSeedMsg:
            onPushSeedMsg(proto.body.seedMsgPush);
            break;
        case PPushEndVideo:
            onPushEndVideo(proto.body.endVideoPush);
            break;
        case PPushUserReport:
            onPushUserReport(proto.body.userReportPush);
            break;
        }
    }

    @Override
    public void startMatch() {
        // Matching needs a tag, because the start request carries it. Without one, the call only
        // logs.
        if (currentTag() == null) {
            JLog.error(TAG, "startMatch with empty tag");
            return;
        }
        doProtoStartMatch(currentTag());
    }

    @Override
    public void endMatch() {
        doProtoEndMatch();
    }

    @Override
    public void acceptMatch(NetRequest.ProtoHandler handler) {
        // The accept request needs the matched user's uid, so a call with no matched user is
        // dropped.
        if (mData.matchedUser == null) {
            JLog.error(TAG, "CQY acceptMatch with empty user");
            return;
        }
        doProtoAcceptMatch(mData.matchedUser.uid, handler);
    }

    @Override
    public void refuseMatch(final boolean manually) {
        if (mData.matchedUser == null) {
            JLog.error(TAG, "CQY refuseMatch with empty user");
            return;
        }

        // The uid is kept in a final local because matchedUser is cleared next and the retry
        // callbacks still need it.
        final long uid = mData.matchedUser.uid;
        // Only manual refusals add to the refuse count. Automatic refusals still clear the match
        // and notify the server.
        if (manually) {
            mData.addRefuseCount(uid);
        }
        // matchedUser is cleared before the request goes out, so the UI drops the candidate
        // whether or not the server confirms the refusal.
        mData.matchedUser = null;
        doProtoRefuseMatch(uid, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                if (!proto.body.result.success) {
                    JLog.info(TAG, "refuseMatch failed and retry, code:" + proto.body.result.code);
                    // The retry passes a null handler, so each call retries at most once, on a
                    // failed result or on a timeout.
                    doProtoRefuseMatch(uid, null);
                }
            }

            @Override
            public void onTimeOut(Proto proto) {
                // A timeout while offline is not retried.
                if (LoginHelper.isOnLine()) {
                    JLog.info(TAG, "refuseMatch timeout and retry");
                    doProtoRefuseMatch(uid, null);
                }
            }
        });
    }

    @Override
    public boolean getTags(NetRequest.ProtoHandler handler) {
        // Tags are fetched again when the cache is older than 600000 ms (10 minutes) or no default
        // tag has arrived yet. Returns true only when a request was sent.
        long now = System.currentTimeMillis();
        boolean ret = false;
        // cached tags are reused for 10 minutes
        if (now - mData.tagTimestamp > 600000L || mData.defaultTag == null) {
            doProtoGetTag(handler);
            ret = true;
        }

        return ret;
    }

    @Override
    public TagInfo currentTag() {
        return mData.currentTag;
    }

    @Override
    public void switchTag(TagInfo tag) {
        // The counter is zeroed directly, without a KVO event, before the new tag is published
        // through setValue.
        mData.emptyChannelCounter = 0;
        mData.setValue("currentTag", tag);
    }

    @Override
    public void switchTagToDefault() {
        mData.emptyChannelCounter = 0;
        mData.setValue("currentTag", mData.defaultTag);
    }

    @Override
    public boolean switchTag(String tagName) {
        boolean ret = true;
        if (JFP.empty(mData.tagList) && mData.defaultTag == null) {
            ret = false;
        } else {
            // Returns true even when tagName is already the current tag, in which case nothing
            // changes. Only an empty tag list with no default tag gives false.
            if (mData.currentTag == null || !StartShell.A(314, tagName, mData.currentTag.name) ) {
                if (mData.defaultTag != null && StartShell.A(315, tagName, mData.defaultTag.name) ) {
                    switchTagToDefault();
                } else {
                    if (mData.tagList != null) {
                        for (TagInfo tag : mData.tagList) {
                            if (StartShell.A(316, tagName, tag.name)) {
                                switchTag(tag);
                                return ret;
                            }
                        }
                    }

                    // When no default or listed tag is chosen, a new TagInfo carrying only the
                    // name becomes current.
                    TagInfo tag = TagInfo.newBuilder()
                            .name(tagName)
                            .build();
                    switchTag(tag);
                }
            }
        }
        return ret;
    }

    @Override
    public void addTime(NetRequest.ProtoHandler handler) {
        // doProtoAddTime reads currentMatch's userInfo and roomId, so a call with no current match
        // is dropped.
        if (mData.currentMatch == null) {
            JLog.error(TAG, "CQY addTime with empty MatchedInfo");
            return;
        }
        doProtoAddTime(handler);
    }

    @Override
    public void addQQ(NetRequest.ProtoHandler handler) {
        // doProtoAddQQ reads currentMatch's userInfo and roomId, so a call with no current match
        // is dropped.
        if (mData.currentMatch == null) {
            JLog.error(TAG, "CQY addQQ with empty MatchedInfo");
            return;
        }
        doProtoAddQQ(handler);
    }

    @Override
    public void saveChatStartTime(long startTime) {
        // The start time is kept only while a match exists. doProtoEndVideo later uses it to
        // compute chatTime.
        if (mData.currentMatch != null) {
            mData.currentMatch.startTimestamp = startTime;
        }
    }

    @Override
    public void endVideo() {
        if (mData.currentMatch != null) {
            // The request is sent before currentMatch is cleared because doProtoEndVideo reads
            // roomId, uid and startTimestamp from it.
            doProtoEndVideo();
            mData.currentMatch = null;
        }
    }

    @Override
    public void notifyReadyForNextMatch() {
        // The ready-next request carries currentTag, so nothing is sent without one.
        if (mData.currentTag != null) {
            doProtoReadyNext();
        }
    }

    @Override
    public void userReport(ReportReason reason, String imageUrl, int roomId, Long uid, NetRequest.ProtoHandler handler) {
        doProtoUserReport(reason, imageUrl, roomId, uid,handler );
    }

    @Override
    public void addQQFriendByUid(long uid) {
        UserInfo userInfo = UserInfo
                .newBuilder()
                .uid(uid)
                .QQNoteInfo("a")
                .openId("1")
                .build();
        DModule.ModuleUser.cast(UserInterface.class).getUserInfoFromServer(uid, userInfo, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                if (proto.body.result.success) {
                    // The friend request needs an Activity, so nothing happens when the app has no
                    // current activity.
                    Activity activity = DModule.ModuleApp.cast(AppInterface.class).getCurrentActivity();
                    UserInfo uinfo = proto.body.userInfoRes.uInfo;
                    if (activity != null) {
                        ThirdParty.INSTANCE.addQQFriend(activity, uinfo.openId, uinfo.QQNoteInfo, null);
                    }
                } else {
                    GToast.show(proto.body.result.reason);
                }
            }

            @Override
            public void onTimeOut(Proto proto) {
                GToast.show(R.string.network_timeout);
            }
        });
    }

    @Override
    public void setAddQQInfo(long uid, String openId, String label, int addQQNum) {
        // A null openId clears the stored add-QQ info. Any other value replaces it as a whole.
        if (openId == null) {
            mData.addQQInfo = null;
        } else {
            CQYModuleData.AddQQInfo info = new CQYModuleData.AddQQInfo();
            info.uid = uid;
            info.openId = openId;
            info.label = label;
            info.addQQNum = addQQNum;
            mData.addQQInfo = info;
        }
    }

    @Override
    public void goToMarket(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean getSeedTag() {
        boolean ret = false;
        // Seed tags are requested while seedTagList is null. An empty server list is never stored,
        // so later calls keep requesting.
        if (mData.seedTagList == null) {
            doProtoGetSeedTag();
            ret = true;
        }
        return ret;
    }

    @Override
    public void pasteSeedTag(List<SeedTag> tags, NetRequest.ProtoHandler handler) {
        // A null tag list sends nothing. Non-null tags are sent only while matchedUser is set,
        // because its uid is read here.
        JUserInfo matched = mData.matchedUser;
        if(tags != null && matched != null){
            doPasteSeedTag(matched.uid, tags, handler);
        }
    }

    @Override
    public void reportMultiTimesRefuse(long uid) {
        // opType 0 adds the uid to the multi-refuse filter. The reset below uses opType 1 with no
        // uid.
        doProtoMatchFilterReq(0, EMatchFilterType.MultiRefuse, uid);
    }

    @Override
    public void resetMultiTimesRefuseFilter() {

        doProtoMatchFilterReq(1, EMatchFilterType.MultiRefuse, null);
    }


    private void onPushMatchOk(final MatchOkPush push) {
        // The user info is built on the push thread; its matchState and the data fields are only
        // changed on bus thread 1.
        final JUserInfo userInfo = JUserInfo.info(push.user);
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                userInfo.matchState = push.matchState;
                // matchedUser is cleared directly, without a KVO event, before setValue assigns
                // the new user. A new match also resets the empty-channel counter.
                mData.matchedUser = null;
                mData.setValue("matchedUser", userInfo);
                mData.setValue("emptyChannelCounter", 0);
            }
        });
    }

    private void onPushMatchAccept(MatchAcceptPush push) {
        mData.setValue("currentMatch", CQYModuleData.MatchedInfo.fromProto(push));
    }

    private void onPushMatchRefused(final MatchRefusePush push) {
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                // A refuse push is ignored unless it names the user currently shown as matched.
                if (mData.matchedUser != null && push.uid.longValue() == mData.matchedUser.uid) {
                    JUserInfo oldValue = mData.matchedUser;
                    mData.matchedUser = null;
                    // The field is nulled directly and the KVO event is built by hand, so
                    // listeners get the old user as oldValue and null as newValue.
                    Kvo.KvoEvent kvoEvent = new Kvo.KvoEvent();
                    kvoEvent.event = "matchedUser";
                    kvoEvent.source = mData;
                    kvoEvent.name = "matchedUser";
                    kvoEvent.from = mData;
                    kvoEvent.oldValue = oldValue;
                    kvoEvent.newValue = null;
                    mData.notifyKvoEvent(kvoEvent);
                }
            }
        });
    }

    private void onPushAddTime(AddTimePush push) {
        JLog.debug(TAG, "CQYProto onPushAddTime");

        sendEventMain("E_AddTimeSuccess", push.addTime);
    }

    private void onPushAddQQ(AddQQPush push) {
        JLog.debug(TAG, "CQYProto onPushAddQQ:" + push.uid);
        // The add-QQ event is raised only when the push carries a count.
        if (push.addQQNum != null)
            sendEventMain("E_AddQQSuccess", push.addQQNum);
    }

    private void onPushEndVideo(EndVideoPush push) {
        // The uid comparison limits the event to the peer of the current match. A push for another
        // uid, or one arriving with no current match, is ignored.
        JLog.debug(TAG, "CQYProto onPushEndVideo:" + push.uid);

        //只要单聊直播结束就发送事件
        if (push.uid != null && mData.currentMatch != null && push.uid.longValue() == mData.currentMatch.userInfo.uid) {
            sendEventMain("E_LiveEndVideoPush");
        }
    }

    private void onPushUserReport(UserReportPush push) {
        JLog.debug(TAG, "CQYProto onPushUserReport:" + push.reporterUid);
        // The stored add-QQ info is dropped when its own uid appears as the reporter in a report
        // push.
        if (push.reporterUid != null && mData.addQQInfo != null && push.reporterUid.longValue() == mData.addQQInfo.uid) {
            mData.addQQInfo = null;
        }
    }

    private void onPushSeedMsg(SeedMsgPush push) {
        JLog.debug(TAG, "CQYProto onPushSeedMsg:" + push.msg);

        JUserInfo jUserInfo = JUserInfo.info(LoginHelper.getUid());
        int seedUser = jUserInfo.seeduser.getValue().intValue();
        // Seed messages raise a notification only for seed users (seeduser not 0).
        if (seedUser != 0) {
            Activity activity = DModule.ModuleApp.cast(AppInterface.class).getCurrentActivity();
            // only notify when the app has no foreground activity
            if(activity == null) {
                Intent notificationIntent = new Intent(gMainContext, MainActivity.class);
                // CLEAR_TOP brings an existing MainActivity to the front instead of stacking a new
                // one above it.
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
                // extras each time.
                PendingIntent contentIntent = PendingIntent.getActivity(gMainContext, 0,
                        notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(gMainContext);

                builder.setContentIntent(contentIntent)
                        .setContentTitle(gMainContext.getString(R.string.app_name))
                        .setContentText(push.msg)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + gMainContext.getPackageName() + "/" + R.raw.seed_user_push))
                        .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE);

                Notification notification = builder.build();

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(gMainContext);
                // Notification id 1 is fixed, so a newer seed message replaces the previous
                // notification instead of adding another.
                notificationManager.notify(1, notification);
            }
        }

    }

    private void doProtoStartMatch(TagInfo tagInfo) {
        JLog.debug(TAG, "CQYProto startMatch:" + tagInfo.name);

        NetRequest.newBuilder(PType.PMatch, SPMatch.PStartMatchReq, SPMatch.PStartMatchRes,
                NetHelper.pbb()
                        .startMatchReq(
                                StartMatchReq.newBuilder()
                                        .tag(tagInfo).build())
                        .build()
        ).setTimeOut(15000L).request();
    }

    private void doProtoEndMatch() {
        JLog.debug(TAG, "CQYProto endMatch");

        NetRequest.newBuilder(PType.PMatch, SPMatch.PEndMatchReq, SPMatch.PEndMatchRes,
                NetHelper.pbb()
                        .endMatchReq(
                                EndMatchReq.newBuilder().build()
                        )
                        .build()
        ).setTimeOut(15000L).request();
    }

    private void doProtoAcceptMatch(long uid, NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto acceptMatch:" + uid);

        // Accept and refuse wait 10000 ms; the other requests here use 15000 ms.
        NetRequest.newBuilder(PType.PMatch, SPMatch.PAcceptMatchReq, SPMatch.PAcceptMatchRes,
                NetHelper.pbb()
                        .acceptMatchReq(
                                AcceptMatchReq.newBuilder()
                                        .uid(uid)
                                        .build()
                        )
                        .build()
        ).setTimeOut(10000L).setHandler(handler).request();
    }

    private void doProtoRefuseMatch(long uid, NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto refuseMatch:" + uid);

        NetRequest.newBuilder(PType.PMatch, SPMatch.PRefuseMatchReq, SPMatch.PRefuseMatchRes,
                NetHelper.pbb()
                        .refuseMatchReq(
                                RefuseMatchReq.newBuilder()
                                        .uid(uid)
                                        .build()
                        )
                        .build()
        ).setTimeOut(10000L).setHandler(handler).request();
    }

    private void doProtoGetTag(NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto getTag");

        NetRequest.newBuilder(PType.PMatch, SPMatch.PGetTagReq, SPMatch.PGetTagRes,
                NetHelper.pbb()
                        .getTagReq(
                                GetTagReq.newBuilder().build()
                        )
                        .build()
        ).setTimeOut(15000L).setHandler(handler).request();
    }

    private void doProtoAddTime(NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto addTime");

        NetRequest.newBuilder(PType.PMatch, SPMatch.PAddTimeReq, SPMatch.PAddTimeRes,
                NetHelper.pbb()
                        .addTimeReq(
                                AddTimeReq.newBuilder()
                                        .uid(mData.currentMatch.userInfo.uid)
                                        .roomId(mData.currentMatch.roomId)
                                        .build()
                        )
                        .build()
        ).setTimeOut(15000L).setHandler(handler).request();
    }

    private void doProtoAddQQ(NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto addQQ");

        NetRequest.newBuilder(PType.PMatch, SPMatch.PAddQQReq, SPMatch.PAddQQRes,
                NetHelper.pbb()
                        .addQQReq(
                                AddQQReq.newBuilder()
                                        .uid(mData.currentMatch.userInfo.uid)
                                        .roomId(mData.currentMatch.roomId)
                                        .build()
                        ).build()
        ).setTimeOut(15000L).setHandler(handler).request();
    }

    private void doProtoEndVideo() {
        JLog.debug(TAG, "CQYProto endVideo");

        NetRequest.newBuilder(PType.PMatch, SPMatch.PEndVideoReq, SPMatch.PEndVideoRes,
                NetHelper.pbb()
                        .endVideoReq(
                                EndVideoReq.newBuilder()
                                        .roomId(mData.currentMatch.roomId)
                                        .uid(mData.currentMatch.userInfo.uid)
                                        .chatTime((System.currentTimeMillis() - mData.currentMatch.startTimestamp) / 1000L)
                                        .build()
                        )
                        .build()
        ).setTimeOut(15000L).request();
    }

    private void doProtoReadyNext() {
        JLog.debug(TAG, "CQYProto readyNext");
        NetRequest.newBuilder(PType.PMatch, SPMatch.PReadyNextReq, SPMatch.PReadyNextRes,
                NetHelper.pbb()
                        .readyNextReq(
                                ReadyNextReq.newBuilder()
                                        .tag(mData.currentTag)
                                        .build()
                        )
                        .build()
        ).setTimeOut(15000L).request();
    }

    private void doProtoUserReport(ReportReason reason, String imageUrl, int roomId, Long uid, NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto report:" + reason + "; uid:" + uid);
        NetRequest.newBuilder(PType.PUser, SPUser.PUserReportReq, SPUser.PUserReportRes,
                NetHelper.pbb()
                        .userReportReq(
                                UserReportReq.newBuilder()
                                        .reason(reason)
                                        .imageUrl(imageUrl)
                                        .roomId(roomId)
                                        .uid(uid).build()
                        )
                        .build()
        ).setTimeOut(15000L).setHandler(handler).request();
    }

    private void doProtoGetSeedTag() {
        JLog.debug(TAG, "CQYProto getSeedTag");
        NetRequest.newBuilder(PType.PMatch, SPMatch.PSeedTagReq, SPMatch.PSeedTagRes,
                NetHelper.pbb()
                        .seedTagReq(
                                SeedTagReq.newBuilder().build()
                        )
                        .build()
        ).setTimeOut(15000L).request();
    }

    private void doPasteSeedTag(Long uid, List<SeedTag> tags, NetRequest.ProtoHandler handler) {
        JLog.debug(TAG, "CQYProto pasteSeedTag");
        NetRequest.newBuilder(PType.PMatch, SPMatch.PPasteSeedTagReq, SPMatch.PPasteSeedTagRes,
                NetHelper.pbb()
                        .pasteSeedTagReq(
                                PasteSeedTagReq.newBuilder()
                                    .tags(tags)
                                    .uid(uid)
                                    .build()
                        )
                        .build()
        )
                .setTimeOut(15000L)
                .setHandler(handler)
                .request();
    }

    private void doProtoMatchFilterReq(int operationType, @NonNull EMatchFilterType filterType, @Nullable Long uid) {
        JLog.debug(TAG, "CQYProto doProtoMatchFilterReq opType:" + operationType + "; filterType:" + filterType);
        OpMatchFilterReq.Builder reqBuilder = OpMatchFilterReq.newBuilder()
                .opType(operationType)
                .filterType(filterType);
        // filterUid is set only when a uid is given, so a reset request carries no uid.
        if (uid != null) reqBuilder.filterUid(uid);
        // No timeout or handler is set for filter requests, so their results are not observed
        // here.
        NetRequest.newBuilder(PType.PMatch, SPMatch.POpMatchFilterReq, SPMatch.POpMatchFilterRes,
                NetHelper.pbb()
                        .opMatchFilterReq(
                                reqBuilder.build()
                        )
                        .build()
        ).request();

    }

    @DNetAnnoation(group = 7, sub = 1, thread = 2)
    public void onStartMatchRes(Proto proto) {
        if (proto.body.result.success) {
            StartMatchRes res = proto.body.startMatchRes;
            if (res == null) {
                JLog.error(TAG, "onStartMatchRes result success but res is empty");
                return;
            }

            // A channel with one user or fewer counts as empty. The counter grows on each such
            // start and goes back to 0 once other users are present. switchTag and a match-ok push
            // also reset it.
            if (res.userNum.intValue() <= 1) {
                mData.setValue("emptyChannelCounter", mData.emptyChannelCounter + 1);
            } else {
                mData.setValue("emptyChannelCounter", 0);
            }
        }
    }

    @DNetAnnoation(group = 7, sub = 9, thread = 2)
    public void onGetTagRes(Proto proto) {
        if (proto.body.result.success) {
            // The timestamp is refreshed on any successful response, even one without a default
            // tag. getTags still refetches in that case because defaultTag stays null.
            mData.tagTimestamp = System.currentTimeMillis();
            GetTagRes getTagRes = proto.body.getTagRes;
            mData.defaultTag = getTagRes._default;
            if (mData.defaultTag == null) {
                JLog.error(TAG, "onGetTagRes get default null");
            }

            // The default tag is applied only when no tag has been chosen yet, so a user's earlier
            // choice survives a refresh.
            if (mData.currentTag == null) {
                switchTag(mData.defaultTag);
            }
            // An empty "other" list leaves the previous tag list in place.
            if (!JFP.empty(getTagRes.other)) {
                mData.setValue("tagList", proto.body.getTagRes.other);
            }
            // refuseLimit is replaced on every successful response, even when the tag list is
            // kept.
            mData.refuseLimit = getTagRes.refuseNum;
        }
    }

    @DNetAnnoation(group = 7, sub = 21, thread = 2)
    public void onGetSeedTagRes(Proto proto) {
        if (proto.body.result.success) {
            SeedTagRes seedTagRes = proto.body.seedTagRes;
            if (!JFP.empty(seedTagRes.tags)) {
                mData.setValue("seedTagList", seedTagRes.tags);
            } else {
                JLog.error(TAG, "onGetSeedTagRes get seed tag null");
            }
        }
    }

    @FwEventAnnotation(event = "E_PasteSeedTag", thread = 2)
    public void onPasteSeedTag(FwEvent.EventArg eventArg) {
        // The first event argument is expected to be the selected List<SeedTag>. The cast is
        // unchecked.
        List<SeedTag> selectTag = (List<SeedTag>) FwEvent.EventArg.vars(eventArg)[0];

        pasteSeedTag(selectTag, new NetRequest.ProtoHandler() {
            @Override
            public void onRespond(Proto proto) {
                if (proto.body.result.success) {
                    JLog.info(TAG, "Paste tags success");
                } else {
                    JLog.error(TAG, "Paste tags error, reason: %s", proto.body.result.reason);
                }
            }

            @Override
            public void onTimeOut(Proto proto) {
                JLog.warn(TAG, "Paste tags time out");
            }
        });
    }


}
