/*
 * Drives the match-found step of the matching state machine. When the countdown begins, it shows
 * the matched layout and schedules two callbacks: one moves to the checking-alive state, and a
 * later one reports a match timeout to the activity. Accept, refuse, a remote refusal, pause and
 * timeout each cancel the pending timeout and hand control to another state through the holder.
 * onExit removes only the alive callback, so the timeout stays queued across the switch to the
 * checking-alive state.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.ui.main.MainActivityInterface;

class StateMatched extends BaseState {
    private final static String TAG = "StateMatched";

    private Runnable mAliveRunnable = new Runnable() {
        @Override
        public void run() {
            mHolder.setState(mHolder.matchCheckingAliveState());
        }
    };
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            mActivity.matchTimeout();
        }
    };

    StateMatched(IStateHolder holder, MainActivityInterface activity) {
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
    void onMatchCountdown() {
        mActivity.showMatchedLayout();
        // The alive switch is posted with a delay of 8000 and the timeout with 13000, so
        // matchTimeout runs 5000 after the checking-alive state is entered unless it is cancelled
        // first.
        ThreadBus.bus().postDelayed(1, mAliveRunnable, 8000);
        ThreadBus.bus().postDelayed(1, mTimeoutRunnable, 13000);
    }

    @Override
    void onExit() {
        super.onExit();
        ThreadBus.bus().removeCallbacks(1, mAliveRunnable, null);
        cancelRefuseTips();
    }

    @Override
    void onPause() {
        // Passing false here, against true in onClickRefuse, separates a refusal caused by pausing
        // from one the user clicked.
        mActivity.refuseMatch(false);
        cancelTimeout();
        mHolder.setState(mHolder.prepareState());
    }

    @Override
    void onMatched() {
        JUserInfo matchedUser = DData.cqyData.cast(CQYModuleData.class).matchedUser;
        // A matched user that is already set while in this state is only logged as an error; the
        // base handler runs either way.
        if(matchedUser != null) {
            JLog.error(TAG, "StateMatched onMatched illegal match uid:" + matchedUser.uid);
        }
        super.onMatched();
    }

    @Override
    void onClickRefuse() {
        mActivity.refuseMatch(true);
        cancelTimeout();
        mHolder.setState(mHolder.matchingState());
    }

    @Override
    void onClickAccept() {
        mActivity.acceptMatch();
        cancelTimeout();
        mHolder.setState(mHolder.acceptedState());
    }

    @Override
    void onRefused() {
        mActivity.showRefusedTips();
        cancelTimeout();
        // The alive callback is removed so the state does not move to checking-alive while the
        // refused tips show; onRefuseTipsDone then returns to matching.
        ThreadBus.bus().removeCallbacks(1, mAliveRunnable, null);
        postRefuseTips();
    }

    @Override
    void onRefuseTipsDone() {
        mHolder.setState(mHolder.matchingState());
    }

    @Override
    void onMatchTimeout() {
        mActivity.refuseMatch(false);
        cancelTimeout();
        mHolder.setState(mHolder.matchingState());
    }

    private void cancelTimeout() {
        ThreadBus.bus().removeCallbacks(1, mTimeoutRunnable, null);
    }
}
