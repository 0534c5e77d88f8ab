/*
 * Main matching screen. It links the sliding setting menu, the matching and matched layouts and
 * the camera preview to a StateManager, and passes user clicks, framework events and observed data
 * changes on to it. The network and update handlers, data bindings and the first tag sync are set
 * up in asyncInit, which onCreate posts, so anything made there can still be null later. Panel
 * visibility reaches the state manager only through onPanelOpened and onPanelClosed. isClosedFlag
 * counts this screen's open dialogs so that the panel is reported closed only when the last
 * counted dialog goes.
 */
package com.duowan.zoe.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYAudio;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.cqy.CQYRandomText;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.live.LiveHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.network.NetWorkHandler;
import com.duowan.zoe.module.share.ShareInterface;
import com.duowan.zoe.module.share.ThirdParty;
import com.duowan.zoe.module.update.UpdateInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.login.ZoeLoginActivity;
import com.duowan.zoe.ui.main.cqy.StateManager;
import com.duowan.zoe.ui.main.preview.BackgroundPreviewLayout;
import com.duowan.zoe.ui.main.view.MatchedLayout;
import com.duowan.zoe.ui.main.view.MatchingLayout;
import com.duowan.zoe.ui.setting.UpdateHandler;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.AppSchemeHandler;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.slidingmenu.lib.SlidingMenu;
import com.yysec.shell.StartShell;

import java.util.List;

import protocol.ReportInfo;
import protocol.Result;

public class MainActivity extends GActivity implements MainActivityInterface{
    private final static String TAG = "MainActivity";
    /** Start-match answers in a row with nobody else on the tag before the default tag is taken. */
    private final static int EMPTY_CHANNEL_LIMIT = 3;
    /**
     * Set at the end of onCreate; onNewIntent switches tags at once only when this is true.
     */
    private boolean mHasInitialized;
    /**
     * Created in asyncInit, so it stays null until that post runs; onDestroy checks for null
     * before using it.
     */
    private NetWorkHandler mNetWorkHandler;
    private UpdateHandler mUpdateHandler;
    /**
     * Each of these dialogs is created on first need and then kept for reuse.
     */
    private PermissionRequestDialog mPermissionDialog;
    private TagSelectDialog mTagSelectDialog;
    private GoMarketDialog mGoMarketDialog;

    /**
     * These three views are created or looked up in onCreate and released in onDestroy.
     */
    private MatchingLayout mMatchingLayout;
    private MatchedLayout mMatchedLayout;
    private BackgroundPreviewLayout mPreviewLayout;

    /**
     * Package-private so the helper listeners and handlers in this package can call it directly.
     */
    StateManager mStateManager;
    SettingMenu mSettingMenu;
    /**
     * Null before bindData runs and again after unbindData.
     */
    private KvoBinder mBinder;

    /**
     * Count of this screen's dialogs now showing. onDialogShow and onReportInfo raise it;
     * onDialogDismiss and ClosedFlagDismissListener lower it. While it is above zero, onResume
     * reports the panel open again.
     */
    int isClosedFlag = 0;
    /**
     * Takes its value from the module's add-QQ info. At exactly 10 it opens the market dialog and
     * is reset to 0.
     */
    private int addQQNum = 0;
    private boolean mPaused;
    /**
     * Set by startPreview and cleared by either stopPreview or a camera start failure.
     */
    private boolean mInPreview;

    /**
     * Tag asked for by the launching or a newer intent, kept until the match module accepts the
     * switch; null means no tag is pending.
     */
    String mTagFromIntent;

    static {
        StartShell.restore(1);
    }

    private void asyncInit(){
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                // If the screen is already finishing when this runs, no handler or binding is
                // made, which is why onDestroy checks for null.
                if(!isFinishing()){
                    initNetwork();
                    initUpdate();
                    //绑定数据
                    bindData();

                    // When offline, the tags are synced later by onLoginSuccess instead.
                    if (LoginHelper.isOnLine()) {
                        syncTags();
                        syncSeedTags();
                    }
                }
            }
        });
    }

    /**
     * Registers the update handler now and asks the update module for version data 20 s later (20
     * * 1000 ms), unless the screen has finished by then.
     */
    private void initUpdate() {
        mUpdateHandler = new UpdateHandler(this);
        mUpdateHandler.addUpdateEvent();
        ThreadBus.bus().postDelayed(2, new Runnable() {
            @Override
            public void run() {
                if(!isFinishing()){
                    DModule.ModuleUpdate.cast(UpdateInterface.class).updateVersionData(true);
                }
            }
        }, 20 * 1000);
    }

    private void initNetwork() {
        mNetWorkHandler = new NetWorkHandler();
        mNetWorkHandler.addNetWorkEvent();
    }

    /**
     * Reuses an existing binder; unbindData clears its connections and drops it.
     */
    private void bindData() {
        if (mBinder == null) {
            mBinder = new KvoBinder(this);
        }

        mBinder.singleBindSourceTo(StartShell.F(1324), DData.loginModuleData.data());
        // The login and match module data bound here are the sources the @KvoAnnotation handlers
        // below watch.
        mBinder.singleBindSourceToClassObj(DData.cqyData.data());

        DEvent.autoBindingEvent(this);
    }

    private void unbindData() {
        if (mBinder != null) {
            mBinder.clearAllKvoConnections();
            mBinder = null;
        }

        DEvent.autoRemoveEvent(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Built once, on first use. Its dismissal reports the panel closed, matching the onPanelOpened
     * call in showTagDialog.
     */
    private void initTagSelectDialog() {
        if (mTagSelectDialog == null) {
            mTagSelectDialog = new TagSelectDialog(this);
            mTagSelectDialog.setOwnerActivity(this);
            mTagSelectDialog.setOnDismissListener(new ClosePanelOnDismissA(this));
        }
    }

    /**
     * Both methods only forward to the state manager and do no counting, so callers must pair
     * their opens and closes themselves.
     */
    final void onPanelOpened(){
        mStateManager.onPanelShow();
    }

    final void onPanelClosed(){
        mStateManager.onPanelHide();
    }

    /**
     * Shown for E_ReportVideo; its single button only closes the alert.
     */
    private void showReportResultDialog() {
        getDialogManager().showAlertDialog(
            getString(StartShell.E(1214)), getString(StartShell.E(1215)),
            new View.OnClickListener() {
                @Override public void onClick(View v) {
                    getDialogManager().dismissAlertDialog();
                }
            }, true);
    }

    /**
     * Called on each resume. An add-QQ request waiting in the match data is started once and then
     * cleared, so a later resume does not repeat it.
     */
    private void checkAddQQ(){
        CQYModuleData.AddQQInfo info = DData.cqyData.cast(CQYModuleData.class).addQQInfo;
        if(info != null){
            // The module's count replaces the local one; with no pending request, the previous
            // value stays.
            addQQNum = info.addQQNum;
            ThirdParty.INSTANCE.addQQFriend(this, info.openId, info.label, null);
            DData.cqyData.cast(CQYModuleData.class).addQQInfo = null;
        }
        //添加10次去评论
        if(addQQNum == 10){
            if(mGoMarketDialog == null){
                mGoMarketDialog = new GoMarketDialog(this);
                mGoMarketDialog.setOwnerActivity(this);
                mGoMarketDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        addQQNum = 0;
                        onPanelClosed();
                    }
                });
            }
            // Reset before showing, so a resume while the dialog is up does not open it a second
            // time; the dismiss listener also resets it.
            addQQNum = 0;
            // The panel is reported open before the dialog shows, and its dismiss listener reports
            // it closed.
            onPanelOpened();
            mGoMarketDialog.show();
        }
    }

    /**
     * The pending tag is cleared only when the switch is accepted, so a refused switch is tried
     * again on the next sync or tag reply.
     */
    final void switchToIntentTag(){
        if(DModule.ModuleCQY.cast(CQYInterface.class).switchTag(mTagFromIntent)){
            mTagFromIntent = null;
        }
    }


    /**
     * The dialog events come from every screen's DialogManager; only this screen's dialogs count.
     */
    private boolean isOwnDialog(FwEvent.EventArg e) {
        Dialog dialog = e.arg0(Dialog.class);
        // The dialog's context is cast to ContextWrapper, and its base context is compared with
        // this activity by identity.
        return dialog != null && ((ContextWrapper) dialog.getContext()).getBaseContext() == this;
    }

    /**
     * Reads from the setting menu, so it works only after onCreate has created that menu.
     */
    public JUserInfo getUserInfo(){
        return mSettingMenu.getUserInfo();
    }



    @FwEventAnnotation(event ="E_HideInvite", thread = 1)
    public void hideInviteCode(FwEvent.EventArg e) {
        mSettingMenu.hideInviteCode();
    }

    @Override
    public void refuseMatch(boolean manually) {
        DModule.ModuleCQY.cast(CQYInterface.class).refuseMatch(manually);
    }

    /**
     * Failure replies come back through AcceptFailedProtoHandler; a success changes nothing here.
     */
    @Override
    public void acceptMatch() {
        DModule.ModuleCQY.cast(CQYInterface.class).acceptMatch(new AcceptFailedProtoHandler(this));
    }

    @FwEventAnnotation(event ="E_CameraPreviewStartException", thread = 1)
    public void onCameraStartFailed(FwEvent.EventArg e) {
        // Only the flag is cleared here; the preview layout's stopPreview is not called.
        mInPreview = false;
        // Matching falls back to prepare, and prepare checks the permissions again.
        mStateManager.onCameraPreviewFailed();
        mStateManager.onPreviewStartFailed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setContentView runs before the sliding menu attaches, because SLIDING_CONTENT wraps the
        // content view that is already set.
        mPreviewLayout = (BackgroundPreviewLayout) getView(R.id.act_main_preview);

        mSettingMenu = new SettingMenu(this);
        mSettingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mSettingMenu.setOnOpenListener(new PanelOpenListener(this));
        mSettingMenu.setOnCloseListener(new PanelCloseListener(this));
        mSettingMenu.setDragListener(new PanelDragListener(this));

        mMatchingLayout = new MatchingLayout(this);
        mMatchedLayout = new MatchedLayout(this);
        // Created before asyncInit is posted, so the event and data handlers bound there find it
        // in place.
        mStateManager = new StateManager(this);

        // A tag from the launching intent stays pending until the tags are synced.
        mTagFromIntent = getIntent().getStringExtra(AppSchemeHandler.EXTRA_TAG);
        asyncInit();
        // Set last, so onNewIntent switches tags directly only after creation has completed.
        mHasInitialized = true;
    }

    @Override
    protected void onDestroy() {
        // Unbinding comes first, so no event or data callback reaches the objects released below.
        unbindData();
        mStateManager.release();
        mMatchingLayout.release();
        mMatchedLayout.release();
        mPreviewLayout.release();
        // The tag dialog exists only if showTagDialog has run.
        if (mTagSelectDialog != null) {
            mTagSelectDialog.release();
        }
        // Both handlers are made in asyncInit, which may not have run yet.
        if (mUpdateHandler != null) {
            mUpdateHandler.removeUpdateEvent();
            mUpdateHandler.clearReference();
        }
        if (mNetWorkHandler != null) {
            mNetWorkHandler.removeNetWorkEvent();
        }
        CQYAudio.getInstance().destroyInstance();
        super.onDestroy();
    }

    @FwEventAnnotation(event ="E_DialogDismiss", thread = 1)
    public void onDialogDismiss(FwEvent.EventArg e) {
        // The counter reports the panel closed only at exactly zero. For example, two shows take
        // it to 2, the first dismissal leaves 1 with the panel still open, and the second reaches
        // 0 and reports it closed.
        if (isOwnDialog(e)) {
            isClosedFlag--;
            if (isClosedFlag == 0) {
                onPanelClosed();
            }
        }
    }

    @FwEventAnnotation(event ="E_DialogShow", thread = 1)
    public void onDialogShow(FwEvent.EventArg e) {
        // Every counted show reports the panel open again, even when it is already open.
        if (isOwnDialog(e)) {
            isClosedFlag++;
            onPanelOpened();
        }
    }

    @FwEventAnnotation(event ="E_LiveEndVideoPush", thread = 1)
    public void onEndVideoPush(FwEvent.EventArg e) {
        mStateManager.onEndLivePush();
    }

    @Override
    protected void onGActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is started for a result from this screen.
        super.onGActivityResult(requestCode, resultCode, data);
    }

    @FwEventAnnotation(event ="E_LiveFinish", thread = 1)
    public void onLiveFinish(FwEvent.EventArg e) {
        mStateManager.onLiveFinish();
    }

    @FwEventAnnotation(event ="E_LoginRefuse", thread = 1)
    public void onLoginRefuse(FwEvent.EventArg e) {
        // The refusal reason comes from the Result passed as the event's first argument.
        getDialogManager().showRefuseLoginDialog(e.arg0(Result.class).reason);
    }

    @FwEventAnnotation(event ="E_LoginSuccessful", thread = 1)
    public void onLoginSuccess(FwEvent.EventArg e) {
        syncTags();
        syncSeedTags();
    }

    @FwEventAnnotation(event ="E_OnLogout", thread = 1)
    public void onLogout(FwEvent.EventArg e) {
        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(this, ZoeLoginActivity.class, true));
    }

    @KvoAnnotation(name = "currentMatch", targetClass = CQYModuleData.class, thread = 1)
    public void onMatchAccepted(Kvo.KvoEvent e) {
        // Only a non-null currentMatch is acted on; clearing it to null does nothing here.
        if (e.newValue != null) {
            mStateManager.onAccepted();
        }
    }

    @KvoAnnotation(name = "matchedUser", targetClass = CQYModuleData.class, thread = 1)
    public void onMatchedUserChanged(Kvo.KvoEvent e) {
        // A refusal push clears the user by hand and arrives here with null.
        if (e.newValue != null) {
            mStateManager.onMatched();
        } else {
            mStateManager.onRefused();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent.
        setIntent(intent);
        String tag = intent.getStringExtra(AppSchemeHandler.EXTRA_TAG);
        // An intent without a tag leaves any pending tag alone; a new tag replaces it.
        if (tag != null) {
            mTagFromIntent = tag;
            if (mHasInitialized) {
                switchToIntentTag();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
        mStateManager.onPause();
        // The preview is stopped on every pause, after the state manager has been told.
        stopPreview();
    }

    @FwEventAnnotation(event ="E_QzoneLoginFailed", order = 1, thread = 1)
    public void onQzoneLoginFailed(FwEvent.EventArg e) {
        // Both buttons close the prompt; the second listener also opens QQLikeActivity.
        getDialogManager().showSelectDlg(getString(R.string.qqlike_login_failed), getString(R.string.cancel),
                getString(R.string.confirm), new DismissSelectDialogClickListener(this),
                new OpenQQLikeClickListener(this), true);
    }

    @SuppressWarnings("unchecked")
    @KvoAnnotation(name = "reportInfo", targetClass = LoginModuleData.class, thread = 1)
    public void onReportInfo(Kvo.KvoEvent e) {
        List<ReportInfo> infos = (List<ReportInfo>) e.newValue;
        if (infos != null) {
            // One notice per report; matching resumes once the last one is closed.
            for (ReportInfo info : infos) {
                ReportResultDialog dialog = new ReportResultDialog(this, info);
                dialog.setOnDismissListener(new ClosedFlagDismissListener(this));
                // Each report raises the count by one. For example, two reports give 2, so only
                // the second dismissal through ClosedFlagDismissListener reports the panel closed.
                isClosedFlag++;
                onPanelOpened();
                dialog.show();
            }
            // Clearing the field keeps the same reports from being shown again.
            DData.loginModuleData.cast(LoginModuleData.class).reportInfo = null;
        }
    }

    @FwEventAnnotation(event ="E_ReportVideo", thread = 1)
    public void onReportVideo(FwEvent.EventArg e) {
        showReportResultDialog();
    }

    @Override
    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public boolean isSettingMenuShow() {
        return mSettingMenu.isMenuShowing();
    }

    @Override
    public void endVideo() {
        DModule.ModuleCQY.cast(CQYInterface.class).endVideo();
    }

    @Override
    public void gotoLive() {
        LiveHelper.goLiveRoom(this, false);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open setting menu; otherwise the screen handles it as usual.
        if (mSettingMenu.isMenuShowing()) {
            mSettingMenu.showContent();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only replies to the permission dialog's request code reach the state manager.
        if (requestCode == PermissionRequestDialog.CODE) {
            mStateManager.onPermissionChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPaused = false;
        mStateManager.onResume();
        // A dialog of this screen that opened while the talk ran still covers it.
        if (isClosedFlag > 0) {
            onPanelOpened();
        }
        // Runs on every resume, so an add-QQ request stored while the screen was away is handled
        // on return.
        checkAddQQ();
    }

    @FwEventAnnotation(event ="E_StartWorkingService", thread = 1)
    public void onStartWorkingService(FwEvent.EventArg e) {
        // Nothing in the app says what this mode starts; the page's command is only logged.
        JLog.info(TAG, "start working");
    }

    @FwEventAnnotation(event ="E_StopWorkingService", thread = 1)
    public void onStopWorkingService(FwEvent.EventArg e) {
        JLog.info(TAG, "stop working");
    }


    @KvoAnnotation(name = "emptyChannelCounter", targetClass = CQYModuleData.class, thread = 1)
    public void onUserCounterChanged(Kvo.KvoEvent e) {
        // The value is read as an Integer with 0 as the default. With EMPTY_CHANNEL_LIMIT at 3,
        // counts of 1 and 2 are ignored, and each change to 3 or more calls onEmptyChannel again.
        if (e.caseNewValue(Integer.class, 0) >= EMPTY_CHANNEL_LIMIT) {
            mStateManager.onEmptyChannel();
        }
    }


    @Override
    public void matchCountdown() {
        mStateManager.onMatchCountdown();
    }

    @Override
    public void matchTimeout() {
        mStateManager.onMatchTimeout();
    }

    @Override
    public void onViewClick(int viewId) {
        // The tag icon and its text both lead to the tag flow; any id not listed is ignored.
        switch (viewId) {
            case R.id.vmm_setting:
                mStateManager.onClickSetting();
                break;
            case R.id.vmm_share:
                mStateManager.onClickShare();
                break;
            case R.id.vmm_tag:
            case R.id.vmm_tag_text:
                mStateManager.onClickTag();
                break;
            case R.id.vmmed_accept:
                mStateManager.onClickAccept();
                break;
            case R.id.vmmed_refuse:
                mStateManager.onClickRefuse();
                break;
            case R.id.vmmed_skip:
                mStateManager.onClickSkip();
                break;
        }
    }

    @Override
    public void showAliveAlert() {
        // The waiting audio starts before the alert, and the alert's text is drawn from the random
        // alive texts.
        CQYAudio.getInstance().playUserLongWaitingAudio();
        // Only its button closes it: it calls alive() once its bounce ends.
        getDialogManager().showNewStyleAlertDialog(null, getString(CQYRandomText.getInstance().getAliveText()),
                getString(R.string.confirm), new ScaleBounceClickListener(this), false);
    }

    @Override
    public void showRefusedTips() {
        mMatchedLayout.showRefusedTips();
    }

    @Override
    public void switchToDefault() {
        DModule.ModuleCQY.cast(CQYInterface.class).switchTagToDefault();
    }

    @Override
    public void syncSeedTags() {
        // Seed tags are only used by seed users.
        if (getUserInfo().seeduser.getValue() != 0) {
            DModule.ModuleCQY.cast(CQYInterface.class).getSeedTag();
        }
    }

    /**
     * When a request does go out, IntentTagProtoHandler applies the pending tag after a successful
     * reply instead.
     */
    @Override
    public void syncTags() {
        // With the tags still fresh nothing is requested, so a pending tag is applied at once.
        if (!DModule.ModuleCQY.cast(CQYInterface.class).getTags(new IntentTagProtoHandler(this))
                && mTagFromIntent != null) {
            switchToIntentTag();
        }
    }

    @Override
    public void updatePermissionDialog(boolean cameraGranted, boolean recordGranted) {
        // Only updates a dialog that is already showing; it never opens one.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.update(cameraGranted, recordGranted);
        }
    }

    @Override
    public void startPreview() {
        mPreviewLayout.startPreview();
        // Set right after the request, without waiting for the preview to start; a later camera
        // failure event clears it again.
        mInPreview = true;
    }

    @Override
    public void stopPreview() {
        mPreviewLayout.stopPreview();
        mInPreview = false;
    }

    @Override
    public void stopPreview(Runnable callback) {
        mPreviewLayout.stopPreview(callback);
        // Cleared at once, not when the callback runs.
        mInPreview = false;
    }


    @Override
    public void showMatchingLayout() {
        // The matching animation is left as it is; startMatch starts it.
        mMatchedLayout.hide();
        mMatchingLayout.show();
    }

    @Override
    public void showSettingMenu() {
        mSettingMenu.showMenu();
    }

    @Override
    public void startMatch() {
        // Starts the match module's matching and the waiting animation together; stopMatch undoes
        // both.
        DModule.ModuleCQY.cast(CQYInterface.class).startMatch();
        mMatchingLayout.startMatchingAnim();
    }

    @Override
    public void stopMatch() {
        DModule.ModuleCQY.cast(CQYInterface.class).endMatch();
        mMatchingLayout.stopMatchingAnim();
    }

    @Override
    public void updateMatchingText() {
        mMatchingLayout.updateText();
    }

    @Override
    public void delayShowMatchingLayout() {
        // The matching layout comes back behind the talk screen, ready for the return.
        ThreadBus.bus().postDelayed(1, new DelayShowMatchingRunnable(this), 1000);
    }

    @Override
    public void showMatchedLayout() {
        // The animation is stopped before the matching view is hidden, then the matched view is
        // shown.
        mMatchingLayout.stopMatchingAnim();
        mMatchingLayout.hide();
        mMatchedLayout.show();
    }

    @Override
    public void showShareDialog() {
        // The panel is reported open before the share module is asked for the dialog; the dialog's
        // dismissal reports it closed.
        onPanelOpened();
        DModule.ModuleShare.cast(ShareInterface.class).shareDialog(this)
                .setOnDismissListener(new ClosePanelOnDismissB(this));
    }

    @Override
    public void showTagDialog() {
        initTagSelectDialog();
        onPanelOpened();
        // The previous selection is cleared each time, before the dialog shows.
        mTagSelectDialog.clearSelect();
        mTagSelectDialog.show();
    }

    @Override
    public void showTagShareDialog(String shareTitle) {
        // The tag dialog kept the panel open for this dialog, whose dismissal closes it.
        DModule.ModuleShare.cast(ShareInterface.class).shareTagDialog(this, shareTitle)
                .setOnDismissListener(new ClosePanelOnDismissB(this));
    }

    @Override
    public boolean inPreview() {
        return mInPreview;
    }
    @Override
    public void showSkipButtonAfterAccept() {
        mMatchedLayout.showSkipButton();
    }

    @Override
    public boolean checkPermission(PermissionUtils.CameraRecordPermListener listener) {
        // From API 23 the listener is answered before this returns.
        PermissionUtils.hasPermission(listener);
        // Returns true only when the listener has both camera and record permission set.
        return listener.hasCameraPermission && listener.hasRecordPermission;
    }

    @Override
    public void requestPermission(boolean cameraGranted, boolean recordGranted) {
        // Built once and reused. A dialog that is already showing is updated in place rather than
        // shown again.
        if (mPermissionDialog == null) {
            mPermissionDialog = new PermissionRequestDialog(this);
            // The dialog asks for each permission through its owner activity.
            mPermissionDialog.setOwnerActivity(this);
        }
        if (mPermissionDialog.isShowing()) {
            mPermissionDialog.update(cameraGranted, recordGranted);
        } else {
            mPermissionDialog.show(cameraGranted, recordGranted);
        }
    }

    @Override
    public void dismissPermissionDialog() {
        // Does nothing when the dialog was never built or is not showing.
        if (mPermissionDialog != null && mPermissionDialog.isShowing()) {
            mPermissionDialog.dismiss();
        }
    }

    @Override
    public void showAcceptLayout() {
        mMatchedLayout.acceptMatch();
        mMatchedLayout.showAcceptTips();
    }

    @Override
    public void alive() {
        // Called by ScaleBounceClickListener after its bounce animation ends.
        mStateManager.onAlive();
    }
}
