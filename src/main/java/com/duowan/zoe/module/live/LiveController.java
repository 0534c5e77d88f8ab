/*
 * Runs a live room session over a signal protocol manager and a media SDK. Joining sends the media
 * config, registers one media handler and one signal handler for the room's gid, then logs in on
 * the signal side. A reply with result 200 starts the media login, and audio link state 1 opens
 * the mic, starts video publishing and server recording, and posts the success event. Quitting
 * unregisters both handlers, stops publishing by room mode and logs out of media, then signal.
 * Volume callbacks fill a shared map that a delayed runnable drains.
 */
package com.duowan.zoe.module.live;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.SparseIntArray;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.root.BaseContext;
import com.duowan.fw.util.JConstant;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DKeepMeRunnable;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.analysis.AnalysisInterface;
import com.duowan.zoe.module.analysis.StatsHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginInterface;
import com.duowan.zoe.ui.base.GToast;
import com.privonix.SDKParam.SDKParam;
import com.zalsaza.live.YCMedia;
import com.zalsaza.live.YCMediaRequest;
import com.zalsaza.live.YCMessage;
import com.zalsaza.live.utils.YCLog;
import com.zalsaza.live.yyproto.ProtoEvent;
import com.zalsaza.live.yyproto.ProtoReq;
import com.ycsignal.base.YYHandler;
import com.ycsignal.outlet.IProtoMgr;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps at most one media handler and one signal handler at a time, each bound to the gid of the
 * room it was created for.
 */
public class LiveController {

    // 直播 SDK 的应用凭据
    public static final String AppSecret  = "YOUR_APP_SECRET";
    /**
     * App key sent at SDK init and in the media config and login requests, and used as the middle
     * part of the server record business id.
     */
    public static final int    sAppKey    = 0;

    /**
     * Built once at class load from the external storage root, the company name and the app name
     * joined with slashes, ending in "/live/". Both SDKs get it as their log directory.
     */
    public static final String LIVE_LOG_PATH = JStringUtils.combineStr(
            Environment.getExternalStorageDirectory().getAbsolutePath(), "/",
            BaseContext.gCompanyName, "/",
            BaseContext.gAppName, "/live/");




    /**
     * Sent as the terminal type in the SDK app info and used nowhere else.
     */
    private static final long sTerminalType = 131073L;
    /**
     * Sent to the SDK as the bytes of its decimal text, so 1 becomes "1".
     */
    private static final int sAppVersion = 1;


    private boolean mAudioLinkConnected = false;
    /**
     * True only while the last video link notification reported state 1; any other state clears
     * it.
     */
    private boolean mVideoLinkConnected = false;
    /**
     * Zero-length array used only as a monitor. It guards mUserVolumes, which the volume callback
     * writes and the saver runnable clears.
     */
    private final byte[] mAudioStreamVolumeLock = new byte[0];
    /**
     * Holds the latest reported volume per uid. A second report for the same uid overwrites the
     * first until the saver clears the map.
     */
    private SparseIntArray mUserVolumes = new SparseIntArray(6);  //<uid, volume>
    /**
     * Volatile because onAudioStreamVolume writes it and the saver runnable reads it. It holds the
     * gid of the latest volume report.
     */
    private volatile int mAudioStreamVolumeGid = 0;




    /**
     * Registered with DKeepMeRunnable using a 3000 ms delay and cache mode. onAudioStreamVolume
     * only requests it through needrun, so the map is drained here instead of in each callback.
     */
    private DKeepMeRunnable.KeepState mAudioVolumeChangeSaver =
            DKeepMeRunnable.kmr().register(new Runnable() {
                @Override
                public void run() {
                    synchronized (mAudioStreamVolumeLock) {
                        mUserVolumes.clone();
                        // Cleared under the same lock as the writes, so a concurrent put is never
                        // interleaved with the clear.
                        mUserVolumes.clear();
                    }

                    LiveRoomInfo.info(mAudioStreamVolumeGid);
                }
            }, 3000L, 1, DKeepMeRunnable.KeepMode.KeepMode_CacheIt);


    private CameraController     mCameraController;
    private ChannelVideoController mChannelVideoController;


    /**
     * Only an UnsatisfiedLinkError from initSDK is caught. The camera and video controllers are
     * fetched either way, so the getters return them even when the SDK failed to load.
     */
    public LiveController(){

        try {
            initSDK();
        }catch(UnsatisfiedLinkError error) {
            JLog.error(this,"YYSDK init failed UnsatisfiedLinkError:"+error.toString());
            Map<String,String> reportMap = new HashMap<String, String>();
            reportMap.put("exception",error.toString());
            // The failure report carries the error text and the login module's device fingerprint,
            // and is filed under the current uid.
            reportMap.put("device", DModule.ModuleLogin.cast(LoginInterface.class).getDeviceFingerStr());

            StatsHelper.reportTimesEvent(com.duowan.fw.Module.gMainContext, LoginHelper.getUid(), "ZALSAZA_NOT_SUPPORTED_DEVICE", null,reportMap);
        }

        mCameraController = CameraController.getInstance();
        mChannelVideoController = ChannelVideoController.getInstance();
    }

    /**
     * The protocol manager must be initialized first, because the media SDK init is handed
     * IProtoMgr.instance(). Strings reach the SDK as bytes in the platform default charset.
     */
    private void initSDK(){
        //SDK初始化
        SDKParam.AppInfo sdkParam = new SDKParam.AppInfo();

        sdkParam.appKey = sAppKey;
        sdkParam.terminalType = sTerminalType;
        sdkParam.logPath = LIVE_LOG_PATH.getBytes();
        sdkParam.appVer = String.valueOf(sAppVersion).getBytes();
        sdkParam.needAutoSubOnlineStatBC = false;

        IProtoMgr.instance().init(com.duowan.fw.Module.gMainContext, sdkParam, null);

        YCMedia.getInstance().init(com.duowan.fw.Module.gMainContext, IProtoMgr.instance(),LIVE_LOG_PATH);
        // SDK debug logging follows the app's debuggable flag.
        YCLog.setDebug(JConstant.debuggable);


    }




    /**
     * Handlers are registered before the signal login is sent, so its reply reaches
     * handleSignalMessage. Each add call replaces any earlier handler, leaving one of each.
     */
    public void joinZalsaZaLive(LiveRoomInfo liveRoomInfo){
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(sAppKey, LiveHelper.loadMediaConfig()));

        addLiveHandler(liveRoomInfo.gid);
        addSignalHandler(liveRoomInfo.gid);

        //连接信令
        loginSignal(liveRoomInfo);
    }



    /**
     * Sends the uid login to the signal server. The media login waits for its reply in
     * handleSignalMessage.
     */
    private void loginSignal(LiveRoomInfo liveRoomInfo){
        // token 解码后转成以空格分隔的十六进制串
        byte[] realToken = Base64.decode(liveRoomInfo.token, Base64.URL_SAFE);
        String strTmp = "";
        // A token that decodes to bytes 0x0A and 0xFF yields "0a ff ", with a trailing space,
        // because %02x on a Byte prints negative values as unsigned. A token that is not valid
        // URL-safe Base64 makes Base64.decode throw before any request is sent.
        for (Byte ch : realToken) {
            strTmp = String.format("%s%02x ", strTmp, ch);
        }

        //连接信令
        ProtoReq.LoginByUidReq loginReq = new ProtoReq.LoginByUidReq(LoginHelper.getUid(), strTmp);
        int ret = IProtoMgr.instance().sendRequest(loginReq.getBytes());
        // A zero result is logged. A nonzero send result is logged and reported as a login failure.
        if (ret == 0) {
            JLog.info(this, "login signal ret : " + ret);
        } else {
            JLog.error(this, "login signal send failed ret : " + ret);
            // gid is widened to long so this event carries the same argument type as the failure
            // events sent from handleSignalMessage.
            ModuleCenter.gCenter.sendEvent("E_LiveRoomLoginZalsaZaFailed", (long) liveRoomInfo.gid, null);
        }

    }

    /**
     * Second login step, reached only from a successful signal login reply. The client IP, ISP and
     * area type come from that reply, the uid is narrowed to int, and the token goes in as raw
     * decoded bytes rather than the hex text used for the signal login.
     */
    private void loginLive(LiveRoomInfo liveRoomInfo, ProtoEvent.ProtoEvtLoginRes loginRes){
        //登录LiveVideo
        int uid = (int) LoginHelper.getUid();

        byte[] realToken = Base64.decode(liveRoomInfo.token, Base64.URL_SAFE);

        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCLogin(sAppKey, liveRoomInfo.gid, uid,
                loginRes.uClientIp,
                loginRes.uClientIsp,
                loginRes.uClientAreaType,
                realToken));

    }

    private void logoutLive(long gid){
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCLogout());
    }

    /**
     * Sends a signal logout without checking the send result; also used after a failed signal
     * login reply.
     */
    private void logoutSignal(long gid){
        ProtoReq.LoginoutReq loginoutReq = new ProtoReq.LoginoutReq();
        IProtoMgr.instance().sendRequest(loginoutReq.getBytes());
    }



    /**
     * Handlers are removed first, so callbacks caused by the stop and logout requests below no
     * longer reach this controller. Removal happens only when the stored handler's gid matches
     * this room.
     */
    public void quitZalsaZaLive(LiveRoomInfo liveRoomInfo){

        removeLiveHandler(liveRoomInfo.gid);
        removeSignalHandler(liveRoomInfo.gid);


        mCameraController.reset();
        //重置视频推流器
        if(mChannelVideoController != null) {
            mChannelVideoController.destroy();
        }

        //停止推流器
        switch (liveRoomInfo.mode) {
            case LiveRoomInfo.LiveRoomMode.watch:
                stopWatch(liveRoomInfo);

                if(liveRoomInfo.isMyMicOpen) {
                    stopAudioPublish(liveRoomInfo);
                }
                break;
            case LiveRoomInfo.LiveRoomMode.act:
                stopAudioPublish(liveRoomInfo);
                stopVideoPublish(liveRoomInfo);
                stopServerRecord();

                break;
        }

        // Logout runs in the reverse order of login: media first, then signal.
        logoutLive(liveRoomInfo.gid);
        logoutSignal(liveRoomInfo.gid);
    }



    private void startWatch(LiveRoomInfo liveRoomInfo){



        YCMedia.getInstance().setLoudspeakerStatus(true);
    }



    private void stopWatch(LiveRoomInfo liveRoomInfo){

    }



    public void startAudioPublish(LiveRoomInfo liveRoomInfo) {
        // The loudspeaker is switched on before the mic opens.
        YCMedia.getInstance().setLoudspeakerStatus(true);
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCOpenMic());
    }

    public void stopAudioPublish(LiveRoomInfo liveRoomInfo) {

        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCCloseMic());
    }

    public void startVideoPublish(LiveRoomInfo liveRoomInfo){
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartPublishVideo());
    }

    public void stopVideoPublish(LiveRoomInfo liveRoomInfo){
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopPublishVideo());
    }



    public void startServerRecord(LiveRoomInfo liveRoomInfo){

        int mode = YCMessage.ServerRecordMode.SRM_OLD;
        // The business id is gid, app key and uid joined by underscores; for example, gid 100, app
        // key 0 and uid 5 give "100_0_5".
        String businessId = String.format("%d_%d_%d", liveRoomInfo.gid, sAppKey, LoginHelper.getUid());
        Set<Integer> uidSet = new LinkedHashSet<Integer>();
        uidSet.add((int) LoginHelper.getUid());
        uidSet.add(12345);

        JLog.debug("LiveController", "startServerRecord mode: " + mode + " businessId: " + businessId + " uidSetCount: " + uidSet.size());
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartServerRecord(mode, businessId, null));
    }

    public void stopServerRecord(){

        JLog.debug("LiveController", "stopServerRecord");
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopServerRecord());
    }

    /**
     * 处理接收到的信令消息
     */
    public void handleSignalMessage(long gid, byte[] payloadByte) {
        // A reply for a room that is no longer current is dropped after posting the login-failed
        // event for the reply's gid.
        LiveRoomInfo liveRoomInfo = LiveHelper.currentLiveRoom();
        if(gid != liveRoomInfo.gid) {
            ModuleCenter.gCenter.sendEvent("E_LiveRoomLoginZalsaZaFailed", gid ,null);
            JLog.error(this,"handleSignalMessage current live room changed");
            return;
        }

        // The base parse only reads the event type. The matching event class then parses the same
        // payload again in full.
        ProtoEvent.ProtoEventBase eventBase = new ProtoEvent.ProtoEventBase();
        eventBase.unmarshal(payloadByte);
        switch (eventBase.eventType) {
            case 1:      // login
                ProtoEvent.ProtoEvtLoginRes loginRes = new ProtoEvent.ProtoEvtLoginRes();
                loginRes.unmarshal(payloadByte);
                // Only 200 counts as success and moves on to the media login.
                if (loginRes.res == 200) {
                    loginLive(liveRoomInfo,loginRes);
                } else {
                    JLog.error(this, "handleSignalMessage login signal failed : " + loginRes);
                    // The signal session is logged out before the upper layer is told, and the
                    // failed reply is attached to the event.
                    logoutSignal(0);
                    //登录失败之后通知一下上层
                    ModuleCenter.gCenter.sendEvent("E_LiveRoomLoginZalsaZaFailed", gid, loginRes);
                }
                break;

            case 3:
                onForceOut(gid, payloadByte);
                break;
            default:
                JLog.info(this, "Signal_Handler: Not care eventType:" + eventBase.eventType);
                break;
        }
    }

    /**
     * Reports the gid through the analysis module's reportMeBySdk.
     */
    private void onForceOut(long gid, byte[] payload) {
        AnalysisInterface statsMgr = DModule.ModuleAnalysis.cast(AnalysisInterface.class);
        statsMgr.reportMeBySdk(gid);
    }


    /**
     * Receives media SDK messages for one gid. The controller is held weakly, so a registered
     * handler does not keep it reachable, and release clears it so messages still queued
     * afterwards are dropped. Created without a Looper argument, it binds to the creating thread's
     * Looper.
     */
    private static class LiveHandler extends Handler {

        private WeakReference<LiveController> controller;
        private int gid;

        LiveHandler(int gid, LiveController controller) {
            this.controller = new WeakReference<LiveController>(controller);
            this.gid = gid;
        }

        @Override
        public void handleMessage(Message msg) {
            // 204 为音量回调，114 和 111 不处理
            if (msg.what == 204) {
                // controller.get() returns null after release or once the controller is collected;
                // the message is then ignored.
                LiveController lc = controller.get();
                if (lc!= null ) {
                    controller.get().onAudioStreamVolume(gid, msg);
                }
            } else if (msg.what != 114
                        && msg.what != 111
                        ) {
                    LiveController lc = controller.get();
                    if (lc != null) {
                        controller.get().handleLiveMessage(gid, msg);
                    }
            }
        }

        public void release() {
            controller.clear();
        }
    }


    /**
     * Dispatches by message id, casting msg.obj to the info type that id carries. Unknown ids fall
     * to the default branch and are ignored.
     */
    public void handleLiveMessage(int gid, Message msg){
        switch (msg.what) {
            case 101:
                YCMessage.VideoLinkInfo videoLinkInfo = (YCMessage.VideoLinkInfo) msg.obj;
                // Link state 2 here and no-video reason 14 below both post the same video stop
                // event.
                if (videoLinkInfo.state == 2) {
                    ModuleCenter.gCenter.sendEvent("E_VideoStreamInfoStop");
                    JLog.debug(this,"E_VideoStreamInfoStop");
                }
                JLog.debug(this, "handleLiveMessage onVideoLinkInfoNotity state : " + ((YCMessage.VideoLinkInfo) msg.obj).state);
                mVideoLinkConnected = videoLinkInfo.state == 1;
                break;
            case 102:
                YCMessage.VideoStreamInfo videoStreamInfo = (YCMessage.VideoStreamInfo) msg.obj;
                if (videoStreamInfo.state != 1) {
                }
                JLog.debug(this, "handleLiveMessage onVideoStreamInfoNotify, state: " + videoStreamInfo.state);
                break;
            case 103:
                YCMessage.VideoRenderInfo videoRenderInfo = (YCMessage.VideoRenderInfo) msg.obj;
                JLog.debug(this, "handleLiveMessage onVideoRenderInfoNotify, state: " + videoRenderInfo.state);
                break;

            case 104:
                onGuestNetworkStatus((YCMessage.VideoDownlinkPlrInfo) msg.obj);
                break;

            case 106:
                YCMessage.VideoCodeRateInfo videoCodeRateInfo = (YCMessage.VideoCodeRateInfo) msg.obj;
                JLog.debug(this, "videoCodeRateInfo status : " + videoCodeRateInfo.toString());
                break;
            case 105:
                JLog.debug(this, "onVideoliveBroadcastNotify hasVideo : " + ((YCMessage.VideoliveBroadcastInfo) msg.obj).hasVideo);
                break;

            case 109:
                YCMessage.NoVideoInfo noVideoInfo = (YCMessage.NoVideoInfo) msg.obj;
                JLog.debug(this, "handleLiveMessage onNoVideoNotify, reason: " + noVideoInfo.reason);
                if (noVideoInfo.reason == 14) {
                    ModuleCenter.gCenter.sendEvent("E_VideoStreamInfoStop");
                    JLog.debug(this, "onNoVideoNotify");
                }
                break;
            case 113:
                YCMessage.VideoPublishStatus videoPublishStatus = (YCMessage.VideoPublishStatus) msg.obj;
                JLog.debug(this, "handleLiveMessage VideoPublishStatus status : " + videoPublishStatus.status);
                break;
            case 201:
                onAudioLinkInfoNotify((YCMessage.AudioLinkInfo) msg.obj, gid);
                break;

            case 202:
                onAudioSpeakerInfo(gid, msg);
                break;

            case 203:
                onMyMicState(gid, msg);
                break;
            case 300:
                // Only the command code is passed on; handleMediaInnerCmd checks it against the
                // current room.
                handleMediaInnerCmd(gid, ((YCMessage.MediaInnerCommandInfo) msg.obj).command);
                break;
            case 301:
                JLog.debug(this, "handleLiveMessage onMediaSdkReady");
                break;
            case 303:
                onUpLinkFlowInfo(gid, (YCMessage.AppUplinkFlowInfo) msg.obj);
                break;
            default:
                break;
        }

    }

    /**
     * 记录用户音量，由 DKeepMeRunnable 延迟统一处理
     */

    public void onAudioStreamVolume(int gid, Message msg) {
        // Written before the put, so the saver sees the gid of the last report.
        mAudioStreamVolumeGid = gid;
        final YCMessage.AudioVolumeInfo audioVolumeInfo = (YCMessage.AudioVolumeInfo) msg.obj;


        synchronized(mAudioStreamVolumeLock) {
            mUserVolumes.put(audioVolumeInfo.uid, audioVolumeInfo.volume);
        }

        // Each report asks DKeepMeRunnable to run the saver. The delay and mode given at
        // registration decide when it runs.
        DKeepMeRunnable.kmr().needrun(mAudioVolumeChangeSaver);

    }

    /**
     * Ignores reports whose gid does not map to the current room, compared by reference. Mic state
     * 1 means open; any other value means closed.
     */
    private void onMyMicState(int gid, Message msg) {

        LiveRoomInfo liveRoomInfo = LiveRoomInfo.info(gid);
        if(liveRoomInfo != LiveHelper.currentLiveRoom()){
            return;
        }

        YCMessage.MicStateInfo micStateInfo = (YCMessage.MicStateInfo) msg.obj;
        liveRoomInfo.setMyMicState(micStateInfo.state == 1);
    }


    private void onAudioSpeakerInfo(int gid, Message msg){
        // Same current-room guard as onMyMicState.
        LiveRoomInfo liveRoomInfo = LiveRoomInfo.info(gid);
        if(liveRoomInfo != LiveHelper.currentLiveRoom()){
            return;
        }

        YCMessage.AudioSpeakerInfo audioSpeakerInfo = (YCMessage.AudioSpeakerInfo) msg.obj;
    }

    private void onUpLinkFlowInfo(int gid, YCMessage.AppUplinkFlowInfo uplinkFlowInfo) {

        LiveRoomInfo liveRoomInfo = LiveRoomInfo.info(gid);

        JLog.debug(this, "onUpLinkFlowInfo,%d %f", uplinkFlowInfo.uid, uplinkFlowInfo.nPublishRate);


        // On the default config, rates 80 then 70 give counter 1 (notice toast), then 2 (switch to
        // low quality, counter back to 0). Rates 80, 90, 80 give 1, 0, 1 and never switch.
        if(uplinkFlowInfo.nPublishRate < 85) {
            liveRoomInfo.badPublishRateCounter++;  //连续两次低于85时切换为低画质
            // The toasts and the switch apply only while the camera still uses the default media
            // config. After the switch the counter keeps rising with no further action.
            if(LiveHelper.loadMediaConfig().equals(liveRoomInfo.cameraConfig)) {
                if(liveRoomInfo.badPublishRateCounter == 2){
                    GToast.show(R.string.switch_to_low_quality_tips);
                    liveRoomInfo.badPublishRateCounter = 0;
                    liveRoomInfo.cameraConfig = LiveHelper.lowVideoQuality();
                    mCameraController.setCameraConfig(liveRoomInfo.cameraConfig);
                }else {
                    GToast.show(R.string.network_lowquality_notice);
                }
            }
        }else {
            liveRoomInfo.badPublishRateCounter = 0; //切换为0
        }

    }

    private void onGuestNetworkStatus(YCMessage.VideoDownlinkPlrInfo videoDownlinkPlrInfo){
        if(videoDownlinkPlrInfo.plr >= 0.15) {
        }
    }



    /**
     * State 1 sends the mic, video publish and server record start requests before checking the
     * room; only the success event depends on the room being current. State 2 posts the
     * login-failed event, and other states are only logged.
     */
    private void onAudioLinkInfoNotify(YCMessage.AudioLinkInfo audioLinkInfo, int gid) {
        JLog.debug(this, "onAudioLinkInfoNotify state : " + audioLinkInfo.state);

        switch (audioLinkInfo.state) {
            case 1:
                LiveRoomInfo liveRoomInfo = LiveRoomInfo.info(gid);
                startAudioPublish(liveRoomInfo);
                startVideoPublish(liveRoomInfo);
                startServerRecord(liveRoomInfo);


                if(liveRoomInfo == LiveHelper.currentLiveRoom()) {
                    ModuleCenter.gCenter.sendEvent("E_LiveRoomLoginZalsaZaSuc", liveRoomInfo);
                }
                break;
            case 2:
                //登录失败之后通知一下上层
                ModuleCenter.gCenter.sendEvent("E_LiveRoomLoginZalsaZaFailed", (long) gid, null);
                break;
        }

    }

    /**
     * Commands 1 and 2 for the current room are reported through the analysis module and stop the
     * camera. For another room they are only logged, and other commands are ignored.
     */
    private void handleMediaInnerCmd(long gid, int cmd) {

        if(cmd == 1 || cmd == 2) {
            LiveRoomInfo liveRoomInfo =LiveHelper.currentLiveRoom();
            if (gid == liveRoomInfo.gid) {
                AnalysisInterface statsMgr = DModule.ModuleAnalysis.cast(AnalysisInterface.class);
                statsMgr.reportMeBySdk(gid);
                YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
            } else {
                JLog.debug(this,"handleMediaInnerCmd current live room : "+ liveRoomInfo.gid+"  gid : "+gid );
            }
        }
    }


    private AudioRecPermissionDet mAudioRecPermissionDet;
    /**
     * The detector is created on first use and then reused. Case1 is evaluated only when Case0
     * passes, and both must pass.
     */
    public boolean checkAudioRecPermission(){
        if(mAudioRecPermissionDet == null){
            mAudioRecPermissionDet = new AudioRecPermissionDet();
        }

        return mAudioRecPermissionDet.IsRecordPermitCase0(com.duowan.fw.Module.gMainContext)
                && mAudioRecPermissionDet.IsRecordPermitCase1();
    }




    public ChannelVideoController getChannelVideoController(){
        return mChannelVideoController;
    }

    public CameraController getCameraController(){
        return mCameraController;
    }



   // region SignalHandler
    private SignalHandler mSignalHandler;
    /**
     * Receives signal protocol messages for one gid; the annotation routes message id 1 to
     * onEvent. As in LiveHandler, the controller is held weakly and cleared by release.
     */
    private static class SignalHandler extends YYHandler {

        private WeakReference<LiveController> controller;
        private long gid;

        SignalHandler(long gid, LiveController controller) {
            this.controller = new WeakReference<LiveController>(controller);
            this.gid = gid;
        }

        @YYHandler.MessageHandler(message = 1)
        public void onEvent(byte[] payloadByte) {
            LiveController lc = controller.get();
            if (lc != null) {
                controller.get().handleSignalMessage(gid, payloadByte);
            }
        }

        public void release() {
            controller.clear();
        }
    }

    /**
     * Any existing handler is unregistered and released whatever its gid, so this controller has
     * only one signal handler registered at a time.
     */
    private void addSignalHandler(long gid){
        if(mSignalHandler != null){
            IProtoMgr.instance().removeHandlerWatcher(mSignalHandler);
            mSignalHandler.release();
        }
        mSignalHandler = new SignalHandler(gid,this);
        IProtoMgr.instance().addHandlerWatcher(mSignalHandler);
    }

    /**
     * The gid check keeps a quit for an older room from removing the handler of a room joined
     * since.
     */
    private void removeSignalHandler(long gid){
        if(mSignalHandler != null && mSignalHandler.gid ==gid){
            IProtoMgr.instance().removeHandlerWatcher(mSignalHandler);
            mSignalHandler.release();
            mSignalHandler = null;
        }
    }

    //endregion


    //region LiveHandler

    private LiveHandler mLiveHandler;
    /**
     * Follows the same replacement rule as addSignalHandler. It must run on a thread with a
     * Looper, because LiveHandler binds to that Looper when constructed.
     */
    private void addLiveHandler(int gid){
        if(mLiveHandler != null){
            YCMedia.getInstance().removeMsgHandler(mLiveHandler);
            mLiveHandler.release();
        }
        mLiveHandler = new LiveHandler(gid,this);
        YCMedia.getInstance().addMsgHandler(mLiveHandler);
    }

    /**
     * Uses the same gid check as removeSignalHandler; the long gid is compared with the handler's
     * int gid.
     */
    private void removeLiveHandler(long gid){
        if(mLiveHandler != null && mLiveHandler.gid ==gid){
            YCMedia.getInstance().removeMsgHandler(mLiveHandler);
            mLiveHandler.release();
            mLiveHandler = null;
        }
    }



    //endregion
    private static final int SPEAK_VOLUME_LEVEL = 15;


}
