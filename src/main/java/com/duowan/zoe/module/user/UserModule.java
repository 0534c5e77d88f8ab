/*
 * Keeps track of which user is signed in and runs the user-related server calls. Framework events
 * and a binding on the login state drive it: module creation and successful login run
 * checkUserChange, which announces a uid switch through the E_UserChange_Before, E_UserChange and
 * E_UserChange_After events, and the login state starts or stops the location polling in
 * UserTimerTask. Profile requests go out through NetRequest with a 15-second timeout; replies
 * carrying user info are passed to JUserInfo.info, and the caller's optional handler is told
 * afterwards.
 */
package com.duowan.zoe.module.user;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.util.JConfig;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DSetting;
import com.duowan.zoe.module.datacenter.tables.JLoginHistoryItem;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.http.HttpHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.net.DNetAnnoation;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.module.net.NetRequest;
import com.duowan.zoe.module.net.Proto;
import com.duowan.zoe.ui.utils.PermissionUtils;

import java.util.List;

import protocol.GetTaskValueReq;
import protocol.PType;
import protocol.QQGroupIdReq;
import protocol.Result;
import protocol.SPUser;
import protocol.TaskTypeItem;
import protocol.UserInfo;
import protocol.UserInfoModifyReq;
import protocol.UserInfoReq;
import protocol.UserInfoRes;
import protocol.UserLevelAndExpReq;

public class UserModule extends com.duowan.fw.Module implements UserInterface {

    static final private String TAG = "UserModule";

    private UserModuleData mData;
    /**
     * Uid the module currently treats as signed in; stays 0 until checkUserChange sees a positive
     * uid.
     */
    private volatile long mCurrentUserId = 0;
    /**
     * One-shot flag set by setLocalForceChangeUser and cleared by the next checkUserChange,
     * whatever that call decides.
     */
    private volatile boolean mLocalForceChangeUser = false;

    public UserModule() {
        mData = new UserModuleData();
        DData.userModuleData.link(this, mData);
        NetHelper.autoBindingProto(this);
        DEvent.autoBindingEvent(this);
        // Login state changes reach onLoginStateChange through this binding rather than through an
        // event.
        Kvo.addKvoBinding(DData.loginModuleData.data(), "loginState", this, "onLoginStateChange");
    }

    @FwEventAnnotation(event = "E_AllModuleCreated", thread = 0)
    public void onAllModuleCreated(FwEvent.EventArg eventArg) {
        // 启动帐号检查用户
        this.checkUserChange();
    }

    @FwEventAnnotation(event = "E_LoginSuccessful", thread = 0)
    public void onLoginSuccessful(FwEvent.EventArg eventArg) {
        // Runs first so mCurrentUserId already holds the new uid when the request below is built.
        checkUserChange();
        Proto proto = eventArg.arg0(Proto.class);
        // No handler is passed, so nothing here waits for the reply.
        this.getUserInfoFromServer(mCurrentUserId, null, null);
    }

    /**
     * The force flag is read and cleared before the uid test, so a forced switch is consumed even
     * when no one is signed in. Example: with mCurrentUserId 0 and LoginHelper returning 42,
     * beforeUserChange(0, 42) runs, the field becomes 42, then afterUserChange(0, 42); a later
     * call with 42 and no flag does nothing.
     */
    private void checkUserChange() {
        long curUid = LoginHelper.getUid();
        long oldUid = mCurrentUserId;
        boolean localForceChange = mLocalForceChangeUser;
        mLocalForceChangeUser = false;
        // 登陆账号发生变化，切换用户数据
        if (curUid <= 0)
            return;

        if (curUid != oldUid || localForceChange) {

            // Listeners of the Before event still see the old uid in mCurrentUserId; the later
            // events see the new one.
            beforeUserChange(oldUid, curUid);
            mCurrentUserId = curUid;
            afterUserChange(oldUid, curUid);
        }
    }

    private void afterUserChange(long oldUid, long curUid) {
        sendEvent("E_UserChange", mCurrentUserId, oldUid);
        sendEvent("E_UserChange_After", mCurrentUserId);
    }

    private void beforeUserChange(final long oldUid, final long curUid) {
        // Settings load on thread 2, so they are not guaranteed to be ready when the Before and
        // later events are delivered.
        ThreadBus.bus().post(2, new Runnable() {

            @Override
            public void run() {
                // reload setting , etc.
                DSetting.loadUserSetting(curUid);
            }
        });
        sendEvent("E_UserChange_Before", oldUid, curUid);
    }

    @KvoAnnotation(name = "loginState", targetClass = LoginModuleData.class, thread = 2)
    public void onLoginStateChange(Kvo.KvoEvent event) {
        // Login_Offline is given as the default state, so the fallback case stops the polling.
        LoginModuleData.LoginState loginState = event.caseNewValue(LoginModuleData.LoginState.class,
                LoginModuleData.LoginState.Login_Offline);
        switch (loginState) {
            case Login_Offline:
                stopScheduleTask();
                break;
            case Login_Online:
                startScheduleTask();
                break;
            default:
                // Any other state leaves the polling as it is.
                JLog.debug(this, "loginState change UserMuduledon't need handle : " + loginState);
        }
    }

    private void startScheduleTask() {
        UserTimerTask.start();
    }

    private void stopScheduleTask() {
        UserTimerTask.stop();
    }

    @FwEventAnnotation(event = "E_EmptyUserInfo", thread = 0)
    public void onEmptyUserInfo(FwEvent.EventArg eventArg) {
        // Unboxing a null argument throws here. The request is sent only for a positive refUid.
        long refUid = eventArg.arg0(Long.class);
        if (refUid > 0) {
            getUserInfoFromServer(refUid, null, null);
        }
    }

    @Override
    public void startLocation() {
        // Both fine and coarse location permissions are required; without them the call does
        // nothing and reports nothing.
        if (PermissionUtils.hasPermission("android.permission.ACCESS_FINE_LOCATION") &&
                PermissionUtils.hasPermission("android.permission.ACCESS_COARSE_LOCATION")) {
            // A fresh task per call, since each BDLocationTask gives up its client after one fix.
            BDLocationTask task = new BDLocationTask();
            task.startLocation();
        }
    }

    @Override
    public void setLocalForceChangeUser() {
        mLocalForceChangeUser = true;
    }

    @Override
    public void getUserInfoFromServer(long uid, UserInfo userInfo, final NetRequest.ProtoHandler handler) {
        UserInfoReq.Builder req = UserInfoReq.newBuilder().uid(uid);
        if (userInfo != null) {
            req.template(userInfo);
        }
        // A null handler is allowed here, as the login and E_EmptyUserInfo paths pass one.
        NetRequest
                .newBuilder(PType.PUser, SPUser.PUserInfoReq, NetHelper.pbb().userInfoReq(req.build()).build())
                .setResSub(SPUser.PUserInfoRes).setTimeOut(15 * 1000l).setHandler(handler)
                .request();
    }

    @DNetAnnoation(group = 8, sub = 16, thread = 0)
    public void onUserInfoRes(Proto proto) {
        Result result = proto.getBody().result;
        if (result.success) {
            UserInfoRes res = proto.body.userInfoRes;
            // Every successful reply, for any uid, is passed to JUserInfo.info; only one about the
            // current user also copies nickname and logo into its login history entry and saves
            // it.
            JUserInfo uinfo = JUserInfo.info(res.uInfo);
            if(uinfo.uid == mCurrentUserId){
                JLoginHistoryItem loginItem = JLoginHistoryItem.info(uinfo.uid);
                loginItem.nick = uinfo.nickname.get();
                loginItem.logo = uinfo.logourl.get();
                JLoginHistoryItem.save(loginItem);
            }
        }
    }

    @Override
    public void modifyUserInfoWithUploadPortrait(String fileName, final UserInfo userInfo,
                                                 final NetRequest.ProtoHandler handler) {
        // Uploads the image first and sends the profile change only after the upload succeeds;
        // cancellation and progress are ignored, so on cancel the handler is never called.
        HttpHelper.uploadImage(fileName, new HttpHelper.UploadListener() {

            @Override
            public void onUploadSucceed(String uploadKey) {
                UserInfo.Builder infoBuilder = new UserInfo.Builder(userInfo);
                // All other fields come from userInfo; only the logo URL is replaced by the
                // uploaded image's URL.
                infoBuilder.logourl(HttpHelper.getImageUrl(uploadKey));
                modifyUserInfo(infoBuilder.build(), handler);
            }

            @Override
            public void onUserCanceled(String uploadKey) {
                //do nothing
            }

            @Override
            public void onProgress(String uploadKey, long totalBytes, long remainingBytes,
                                   double percent) {
                //do nothing
            }

            @Override
            public void onUploadFailed(String uploadKey, String msg) {
                if (handler != null) {
                    // Upload failure is reported as a synthetic PUserInfoModifyRes with success
                    // false and the upload message as reason, so callers handle it like a rejected
                    // modification.
                    Result result = Result.newBuilder().success(false).reason(msg).build();
                    handler.onRespond(new Proto(PType.PUser.getValue(), SPUser.PUserInfoModifyRes.getValue(), 0,
                            NetHelper.pbb().result(result).build()));
                }
            }

            @Override
            public void onError(String uploadKey, HttpHelper.BS2UploadException e) {
                // Upload errors take the same failure path, with the exception's message as the
                // reason.
                onUploadFailed(uploadKey, e.getMessage());
            }

        });
    }

    @Override
    public void modifyUserInfo(final UserInfo userInfo, final NetRequest.ProtoHandler handler) {
        UserInfoModifyReq req = UserInfoModifyReq.newBuilder().userInfo(userInfo).build();
        NetRequest.newBuilder().setGroup(PType.PUser).setReqSub(SPUser.PUserInfoModifyReq)
                .setResSub(SPUser.PUserInfoModifyRes).setMessage(NetHelper.pbb().userInfoModifyReq(req).build())
                .setTimeOut(15 * 1000L).setHandler(new NetRequest.ProtoHandler() {

            @Override
            public void onTimeOut(Proto proto) {

                // Timeouts are only forwarded; no cache change happens.
                if (handler != null) {

                    handler.onTimeOut(proto);
                }
            }

            @Override
            public void onRespond(Proto proto) {
                // On success the returned user info is passed to JUserInfo.info before the
                // caller's handler runs.
                if (proto.body.result.success && proto.body.userInfoModifyRes.userInfo != null) {
                    JUserInfo.info(proto.body.userInfoModifyRes.userInfo);
                }
                if (handler != null) {

                    handler.onRespond(proto);
                }
            }
        }).request();
    }

    @Override
    public void modifyUserInfoWithInviteCode(final UserInfo userInfo, String inviteCode,
                                             final NetRequest.ProtoHandler handler) {
        // Same flow as modifyUserInfo, plus the invite code and the MAC address saved under the
        // login config key, or an empty string when none is stored.
        UserInfoModifyReq req = UserInfoModifyReq.newBuilder().userInfo(userInfo)
                .inviteCode(inviteCode).macId(JConfig.getString("com.duowan.key_login_mac_address", "")).build();
        NetRequest.newBuilder().setGroup(PType.PUser).setReqSub(SPUser.PUserInfoModifyReq)
                .setResSub(SPUser.PUserInfoModifyRes).setMessage(NetHelper.pbb().userInfoModifyReq(req).build())
                .setTimeOut(15 * 1000L).setHandler(new NetRequest.ProtoHandler() {

            @Override
            public void onTimeOut(Proto proto) {
                if (handler != null) {

                    handler.onTimeOut(proto);
                }
            }

            @Override
            public void onRespond(Proto proto) {
                if (proto.body.result.success && proto.body.userInfoModifyRes.userInfo != null) {
                    JUserInfo.info(proto.body.userInfoModifyRes.userInfo);
                }
                if (handler != null) {

                    handler.onRespond(proto);
                }
            }
        }).request();
    }

    @Override
    public void getUserAchievementWith(long uid, List<TaskTypeItem> typeItemList , final NetRequest.ProtoHandler handler) {
        GetTaskValueReq req = GetTaskValueReq.newBuilder().uid(uid).taskTypeItem(typeItemList).build();
        NetRequest.newBuilder().setGroup(PType.PUser).setReqSub(SPUser.PGetTaskValueReq)
                .setResSub(SPUser.PGetTaskValueRes).setMessage(NetHelper.pbb().getTaskValueReq(req).build())
                .setTimeOut(15 * 1000L).setHandler(new NetRequest.ProtoHandler() {
            @Override
            public void onTimeOut(Proto proto) {
                if (handler != null) {
                    handler.onTimeOut(proto);
                }
                JLog.debug(TAG, "onRespond: timeout");

            }
            @Override
            public void onRespond(Proto proto) {
                // The task values are only logged here; reading them is left to the handler.
                if (proto.body.result.success && proto.body.getTaskValueRes.taskValue != null) {
                    JLog.debug(TAG, "onRespond: " + proto.body.getTaskValueRes.taskValue);
                }
                if (handler != null) {
                    handler.onRespond(proto);
                }
            }

        }).request();
    }

    @Override
    public void getQQGroupKey(NetRequest.ProtoHandler handler) {

    }

    @Override
    public void getUserLevel(NetRequest.ProtoHandler handler) {
        // An empty request; the handler gets the raw response and timeout directly.
        UserLevelAndExpReq req = UserLevelAndExpReq.newBuilder().build();
        NetRequest.newBuilder().setGroup(PType.PUser).setReqSub(SPUser.PUserLevelAndExpReq)
                .setResSub(SPUser.PUserLevelAndExpRes).setMessage(NetHelper.pbb().userLevelAndExpReq(req).build())
                .setTimeOut(15 * 1000L).setHandler(handler).request();
    }

    @Override
    public void addQQGroup(final NetRequest.ProtoHandler handle) {
        QQGroupIdReq req = QQGroupIdReq.newBuilder().build();
        NetRequest.newBuilder().setGroup(PType.PUser).setReqSub(SPUser.PQQGroupIdReq)
                .setResSub(SPUser.PQQGroupIdRes).setMessage(NetHelper.pbb().qQGroupIdReq(req).build())
                .setTimeOut(15 * 1000L).setHandler(new NetRequest.ProtoHandler() {
            // Timeouts are logged but not passed on.
            @Override
            public void onTimeOut(Proto proto) {
                JLog.debug(TAG, "onTimeOut: " + proto);
            }

            @Override
            public void onRespond(Proto proto) {
                // The handler hears only of a successful reply; failures reach no one.
                if (proto.body.result.success) {
                    if (handle != null) {
                        handle.onRespond(proto);

                    }
                }
            }
        }).request();

    }
}
