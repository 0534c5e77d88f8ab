/*
 * Base class for the states of the match flow. Each state keeps the holder, used to switch states,
 * and the activity, used to drive the UI. Every event hook does nothing by default except onEnter
 * and onExit, which log, and onMatched, which calls refuseMatch(false). Subclasses override only
 * the events they handle. postRefuseTips calls onRefuseTipsDone after one second on ThreadBus
 * queue 1.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.ui.main.MainActivityInterface;

abstract class BaseState {
    IStateHolder mHolder;
    MainActivityInterface mActivity;

    BaseState(IStateHolder holder, MainActivityInterface activity) {
        mHolder = holder;
        mActivity = activity;
    }

    void release() {}
    void onEnter() {
        JLog.debug(tag(), "CQYState enter:" + tag());
    }

    void onExit() {
        JLog.debug(tag(), "CQYState exit:" + tag());
    }

    void onPause() {

    }

    void onResume() {

    }

    void onPanelShow() {}

    void onPanelHide() {}

    void onClickSetting() {}

    void onClickShare() {}

    void onClickTag() {}

    void onPermissionChanged() {}

    void onEmptyChannel(){}

    void onCameraPreviewFailed(){}

    void onPreviewStartFailed() {}

    void onMatched() {
        mActivity.refuseMatch(false);
    }

    void onMatchCountdown() {}

    void onMatchTimeout() {}

    void onClickRefuse() {}
    void onClickSkip() {}
    void onClickAccept() {}

    void onRefused() {}
    void onAccepted() {}
    void onAcceptFailed() {}

    void onAlive() {}

    void onLiveFinish() {}

    void onEndLivePush() {}

    /**
     * One instance per state, so that cancelRefuseTips removes exactly the runnable that
     * postRefuseTips posted.
     */
    protected Runnable mRefuseDelayRunnable = new Runnable() {
        @Override
        public void run() {
            onRefuseTipsDone();
        }
    };

    void onRefuseTipsDone() {}

    void onDelayShowMatchingLayout() {}

    protected void postRefuseTips() {
        ThreadBus.bus().postDelayed(1, mRefuseDelayRunnable, 1000);
    }

    protected void cancelRefuseTips() {
        ThreadBus.bus().removeCallbacks(1, mRefuseDelayRunnable, null);
    }

    /**
     * Used as both the log tag and the state name in the enter and exit logs.
     */
    protected abstract String tag();
}
