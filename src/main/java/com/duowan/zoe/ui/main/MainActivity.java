package com.duowan.zoe.ui.main;

import android.app.Activity;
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
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.cqy.CQYInterface;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.login.LoginModuleData;
import com.duowan.zoe.module.network.NetWorkHandler;
import com.duowan.zoe.module.share.ThirdParty;
import com.duowan.zoe.module.update.UpdateInterface;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.main.cqy.StateManager;
import com.duowan.zoe.ui.main.preview.BackgroundPreviewLayout;
import com.duowan.zoe.ui.main.view.MatchedLayout;
import com.duowan.zoe.ui.main.view.MatchingLayout;
import com.duowan.zoe.ui.setting.UpdateHandler;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartException;
import com.yysec.shell.StartShell;

/**
 * Main screen activity. The package's listener classes reach back into it through its
 * package-visible fields and the final panel methods.
 */
public class MainActivity extends GActivity implements MainActivityInterface{
    private final static String TAG = "MainActivity";
    private boolean mHasInitialized;
    private NetWorkHandler mNetWorkHandler;
    private UpdateHandler mUpdateHandler;
    private PermissionRequestDialog mPermissionDialog;
    private TagSelectDialog mTagSelectDialog;
    private GoMarketDialog mGoMarketDialog;

    private MatchingLayout mMatchingLayout;
    private MatchedLayout mMatchedLayout;
    private BackgroundPreviewLayout mPreviewLayout;

    StateManager mStateManager;
    SettingMenu mSettingMenu;
    private KvoBinder mBinder;

    /**
     * Counter read by ClosedFlagDismissListener. Each dismissal decrements it, and onPanelClosed
     * runs only when it lands on exactly 0.
     */
    int isClosedFlag = 0;
    /**
     * Copied from the latest AddQQInfo. At exactly 10 the market dialog is shown and the count
     * returns to 0.
     */
    private int addQQNum = 0;
    private boolean mPaused;
    private boolean mInPreview;

    /**
     * Pending tag to switch to. It is cleared only after switchTag succeeds, so a failed switch
     * leaves it set for a later attempt.
     */
    String mTagFromIntent;

    static {
        // Runs once when the class is loaded, before any instance exists and before onCreate.
        StartShell.restore(1);
    }

    /**
     * Posts the network, update and data setup to ThreadBus queue 1, so the caller does not wait
     * for it.
     */
    private void asyncInit(){
        ThreadBus.bus().post(1, new Runnable() {
            @Override
            public void run() {
                // The activity may already be finishing when the task runs. Skipping here keeps
                // handlers off an activity that is going away.
                if(!isFinishing()){
                    initNetwork();
                    initUpdate();
                    //绑定数据
                    bindData();

                    // Tag syncing happens only when LoginHelper reports online. Starting offline
                    // skips both syncs.
                    if (LoginHelper.isOnLine()) {
                        syncTags();
                        syncSeedTags();
                    }
                }
            }
        });
    }

    /**
     * Update events are registered at once, but the version check waits 20 * 1000 = 20000 ms on
     * queue 2.
     */
    private void initUpdate() {
        mUpdateHandler = new UpdateHandler(this);
        mUpdateHandler.addUpdateEvent();
        ThreadBus.bus().postDelayed(2, new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the activity has started finishing, and this
                // check drops it then.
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
     * Reuses an existing binder rather than making a second one. Login data is bound under a keyed
     * source and CQY data by class, and then the activity is registered with DEvent.
     */
    private void bindData() {
        if (mBinder == null) {
            mBinder = new KvoBinder(this);
        }

        mBinder.singleBindSourceTo(StartShell.F(1324), DData.loginModuleData.data());
        mBinder.singleBindSourceToClassObj(DData.cqyData.data());

        DEvent.autoBindingEvent(this);
    }

    /**
     * Reverses bindData. Nulling mBinder makes the next bindData build a fresh binder instead of
     * reusing one whose connections were cleared.
     */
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
     * The dialog is built only once and reused. Its dismissal reports the panel as closed.
     */
    private void initTagSelectDialog() {
        if (mTagSelectDialog == null) {
            mTagSelectDialog = new TagSelectDialog(this);
            mTagSelectDialog.setOwnerActivity(this);
            mTagSelectDialog.setOnDismissListener(new ClosePanelOnDismissA(this));
        }
    }

    /**
     * Called when a panel or dialog starts covering the main view, so mStateManager can react.
     */
    final void onPanelOpened(){
        mStateManager.onPanelShow();
    }

    /**
     * Called when that covering panel or dialog goes away.
     */
    final void onPanelClosed(){
        mStateManager.onPanelHide();
    }

    /**
     * Alert whose title and text come from string resources. Its button only dismisses it.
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
     * Consumes the pending AddQQInfo at most once: copy its count, send the QQ friend request,
     * then null the field so a repeat call does nothing.
     */
    private void checkAddQQ(){
        CQYModuleData.AddQQInfo info = DData.cqyData.cast(CQYModuleData.class).addQQInfo;
        if(info != null){
            addQQNum = info.addQQNum;
            ThirdParty.INSTANCE.addQQFriend(this, info.openId, info.label, null);
            DData.cqyData.cast(CQYModuleData.class).addQQInfo = null;
        }
        //添加10次去评论
        if(addQQNum == 10){
            // The dialog is created lazily and kept for reuse. Its dismissal zeroes the count and
            // reports the panel closed.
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
            // Zeroed before showing, so a repeat call before dismissal does not reopen the dialog.
            addQQNum = 0;
            // Paired with the onPanelClosed call in the dismiss listener above.
            onPanelOpened();
            mGoMarketDialog.show();
        }
    }

    /**
     * When switchTag returns false the tag stays pending, so a later call can retry.
     */
    final void switchToIntentTag(){
        if(DModule.ModuleCQY.cast(CQYInterface.class).switchTag(mTagFromIntent)){
            mTagFromIntent = null;
        }
    }


    /**
     * Throws NullPointerException if mSettingMenu has not been set yet.
     */
    public JUserInfo getUserInfo(){
        return mSettingMenu.getUserInfo();
    }



    @FwEventAnnotation(event ="E_HideInvite", thread = 1)
    public void hideInviteCode(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void refuseMatch(boolean isHiddenTag) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void acceptMatch() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_CameraPreviewStartException", thread = 1)
    public void onCameraStartFailed(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_DialogDismiss", thread = 1)
    public void onDialogDismiss(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_DialogShow", thread = 1)
    public void onDialogShow(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_LiveEndVideoPush", thread = 1)
    public void onEndVideoPush(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onGActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_LiveFinish", thread = 1)
    public void onLiveFinish(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_LoginRefuse", thread = 1)
    public void onLoginRefuse(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_LoginSuccessful", thread = 1)
    public void onLoginSuccess(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_OnLogout", thread = 1)
    public void onLogout(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @KvoAnnotation(name = "currentMatch", targetClass = CQYModuleData.class, thread = 1)
    public void onMatchAccepted(Kvo.KvoEvent e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @KvoAnnotation(name = "matchedUser", targetClass = CQYModuleData.class, thread = 1)
    public void onMatchedUserChanged(Kvo.KvoEvent e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onPause() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_QzoneLoginFailed", order = 1, thread = 1)
    public void onQzoneLoginFailed(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @KvoAnnotation(name = "reportInfo", targetClass = LoginModuleData.class, thread = 1)
    public void onReportInfo(Kvo.KvoEvent e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_ReportVideo", thread = 1)
    public void onReportVideo(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isPaused() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isSettingMenuShow() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void endVideo() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void gotoLive() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected void onResume() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_StartWorkingService", thread = 1)
    public void onStartWorkingService(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @FwEventAnnotation(event ="E_StopWorkingService", thread = 1)
    public void onStopWorkingService(FwEvent.EventArg e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @KvoAnnotation(name = "emptyChannelCounter", targetClass = CQYModuleData.class, thread = 1)
    public void onUserCounterChanged(Kvo.KvoEvent e) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public void matchCountdown() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void matchTimeout() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onViewClick(int viewId) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showAliveAlert() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showRefusedTips() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void switchToDefault() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void syncSeedTags() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void syncTags() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void updatePermissionDialog(boolean needCamera, boolean needAudio) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void startPreview() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void stopPreview() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void stopPreview(Runnable callback) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public void showMatchingLayout() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showSettingMenu() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void startMatch() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void stopMatch() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateMatchingText() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void delayShowMatchingLayout() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showMatchedLayout() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showShareDialog() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showTagDialog() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showTagShareDialog(String shareTitle) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean inPreview() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    @Override
    public void showSkipButtonAfterAccept() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean checkPermission(PermissionUtils.CameraRecordPermListener listener) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void requestPermission(boolean needCamera, boolean needRecord) {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void dismissPermissionDialog() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void showAcceptLayout() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void alive() {
        try {
            throw new StartException("function not found");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
