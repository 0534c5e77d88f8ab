/*
 * Gets camera and record permissions and the preview ready before matching. On resume, a short
 * delayed check does one of three things: moves straight to matching when a preview already runs,
 * reuses a permission result from the last ten minutes, or asks the activity to check again
 * through a shared listener. Once both permissions are granted, it starts the preview and switches
 * to the matching state. Panel show and hide are mirrored into StateMatching.sPanelShow, and
 * showing a panel removes the pending check.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.ui.main.MainActivityInterface;
import com.duowan.zoe.ui.utils.PermissionUtils;

class StatePrepare extends BaseState {
    private final static String TAG = "StatePrepare";
    /**
     * 10 * 60 * 1000 = 600000 ms. Because mCheckTimestamp starts at 0, the first comparison with
     * the current time always exceeds this and forces a real check.
     */
    private final static long CHECK_INTERVAL = 10 * 60 * 1000;

    private long mCheckTimestamp = 0;
    /**
     * Its permission flags double as the cached result read by mRunnable and onPanelHide; a result
     * that arrives while the activity is paused does nothing.
     */
    private PermissionUtils.CameraRecordPermListener mListener = new PermissionUtils.CameraRecordPermListener() {

        @Override
        public void onPermissionResult() {
            if (!mActivity.isPaused()) {
                if (hasCameraPermission && hasRecordPermission) {
                    startMatching();
                }
                else {
                    mActivity.requestPermission(hasCameraPermission, hasRecordPermission);
                }
            }
        }
    };

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // While the setting menu is open the check is skipped, and it is not reposted here.
            if(mActivity.isSettingMenuShow()) {
                return;
            }
            if(mActivity.inPreview()) {
                mHolder.setState(mHolder.matchingState());
            }
            else {
                long current = System.currentTimeMillis();
                // Example: a check requested 300000 ms ago with both flags granted is reused; at
                // 700000 ms, or with either flag false, the permissions are checked again.
                if (current - mCheckTimestamp <= CHECK_INTERVAL && mListener.hasCameraPermission && mListener.hasRecordPermission) {
                    startMatching();
                } else {
                    doCheckPermission();
                }
            }
        }
    };

    StatePrepare(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    void onEnter() {
        super.onEnter();
    }

    @Override
    void onExit() {
        super.onExit();
    }

    @Override
    void onPause() {
        mActivity.dismissPermissionDialog();
        ThreadBus.bus().removeCallbacks(1, mRunnable, null);
    }

    @Override
    void onResume() {
        ThreadBus.bus().postDelayed(1, mRunnable, 100);
    }

    @Override
    void onPermissionChanged() {
        // A separate listener is used here, so a grant seen in this path starts matching but
        // leaves mListener's flags and mCheckTimestamp unchanged.
        mActivity.checkPermission(new PermissionUtils.CameraRecordPermListener() {

            @Override
            public void onPermissionResult() {
                if (hasCameraPermission && hasRecordPermission) {
                    mActivity.dismissPermissionDialog();
                    startMatching();
                }
                else {
                    mActivity.updatePermissionDialog(hasCameraPermission, hasRecordPermission);
                }
            }

        });
    }

    @Override
    void onAlive() {
        // An alive signal repeats the same delayed check that a resume posts.
        onResume();
    }

    @Override
    void onPanelHide() {
        StateMatching.sPanelShow = false;
        if (!mActivity.isPaused()) {
            long current = System.currentTimeMillis();
            // Unlike mRunnable, this path ignores the setting menu and starts the preview only if
            // it is not already running.
            if (current - mCheckTimestamp <= CHECK_INTERVAL && mListener.hasCameraPermission && mListener.hasRecordPermission) {
                if(!mActivity.inPreview()) {
                    mActivity.startPreview();
                }
                mHolder.setState(mHolder.matchingState());
            }
            else {
                doCheckPermission();
            }
        }
    }

    @Override
    void onPanelShow() {
        StateMatching.sPanelShow = true;
        ThreadBus.bus().removeCallbacks(1, mRunnable, null);
    }

    @Override
    void onPreviewStartFailed() {
        doCheckPermission();
    }

    private void startMatching() {
        mActivity.startPreview();
        mHolder.setState(mHolder.matchingState());
    }

    private void doCheckPermission() {
        // The timestamp is taken when the check is requested, not when its result arrives.
        mCheckTimestamp = System.currentTimeMillis();
        mActivity.checkPermission(mListener);
    }
}
