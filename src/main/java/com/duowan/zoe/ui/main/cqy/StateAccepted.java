/*
 * Shows the accept layout on entry and starts two timers. After 10 s the skip button appears;
 * after 25 s the match is refused, tips are shown, and matching resumes one second later. Being
 * refused follows the same tips path. Skip or a failed accept returns to matching at once,
 * acceptance moves to talking, and pausing goes to prepare. onExit removes both timers and any
 * pending tips, so none of them fires in a later state.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.ui.main.MainActivityInterface;

class StateAccepted extends BaseState {
    private static final String TAG = "StateAccepted";
    /**
     * Fires 25 s after entry if no accept or failure has moved the flow on; postRefuseTips then
     * returns it to matching.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mActivity.refuseMatch(false);
            mActivity.showRefusedTips();
            postRefuseTips();
        }
    };

    StateAccepted(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    void onEnter() {
        super.onEnter();
        mActivity.showAcceptLayout();
        ThreadBus.bus().postDelayed(1, mRunnable, 25 * 1000);
        ThreadBus.bus().postDelayed(1, mSkipRunnable, 10 * 1000);
    }

    @Override
    void onExit() {
        super.onExit();
        ThreadBus.bus().removeCallbacks(1, mRunnable, null);
        ThreadBus.bus().removeCallbacks(1, mSkipRunnable, null);
        cancelRefuseTips();
    }

    @Override
    void onPause() {
        // The match is refused before the switch to prepare, and onExit then cancels the timers.
        mActivity.refuseMatch(false);
        mHolder.setState(mHolder.prepareState());
    }

    @Override
    void onRefused() {
        mActivity.showRefusedTips();
        postRefuseTips();
    }

    @Override
    void onRefuseTipsDone() {
        mHolder.setState(mHolder.matchingState());
    }

    @Override
    void onAcceptFailed() {
        mHolder.setState(mHolder.matchingState());
    }

    @Override
    void onAccepted() {
        mHolder.setState(mHolder.talkingState());
    }

    private Runnable mSkipRunnable = new Runnable() {
        @Override
        public void run() {
            mActivity.showSkipButtonAfterAccept();
        }
    };

    @Override
    void onClickSkip() {
        mActivity.refuseMatch(false);
        mHolder.setState(mHolder.matchingState());
    }
}
