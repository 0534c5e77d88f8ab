/*
 * Declares the calls between the main screen and its callers: camera preview, the match flow from
 * start through accept, refuse, timeout and countdown, tag and share dialogs, which layout is
 * shown, and camera and microphone permissions, plus queries for the activity and its paused,
 * preview and menu state.
 */
package com.duowan.zoe.ui.main;

import android.app.Activity;

import com.duowan.zoe.ui.utils.PermissionUtils;

public interface MainActivityInterface {

    void startPreview();

    void stopPreview();

    /**
     * Hands a Runnable to the implementation; the interface sets no rule on when it runs.
     */
    void stopPreview(Runnable r);

    void showSettingMenu();

    void acceptMatch();

    void refuseMatch(boolean manually);

    void startMatch();

    void matchTimeout();

    void delayShowMatchingLayout();

    void matchCountdown();

    void showRefusedTips();

    void syncTags();

    void syncSeedTags();

    void showTagDialog();

    void showShareDialog();
    void showTagShareDialog(String tag);
    void updateMatchingText();

    Activity getActivity();

    boolean isPaused();

    void gotoLive();

    void showAcceptLayout();

    void showMatchedLayout();

    void showMatchingLayout();

    void showSkipButtonAfterAccept();

    void onViewClick(int viewId);

    void endVideo();

    void stopMatch();

    /**
     * Shows the alert that the session is still alive.
     */
    void showAliveAlert();
    void alive();
    boolean isSettingMenuShow();

    boolean inPreview();

    void updatePermissionDialog(boolean cameraGranted, boolean recordGranted);
    void requestPermission(boolean cameraGranted, boolean recordGranted);

    boolean checkPermission(PermissionUtils.CameraRecordPermListener listener);
    void switchToDefault();

    void dismissPermissionDialog();
}
