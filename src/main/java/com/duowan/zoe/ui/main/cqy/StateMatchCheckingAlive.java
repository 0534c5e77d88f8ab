/*
 * Shows an alive alert on entry. An alive signal moves the flow to matched. A refusal shows tips,
 * and a timeout refuses the match; both then fall back to checking alive.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.zoe.ui.main.MainActivityInterface;

class StateMatchCheckingAlive extends BaseState {
    private static final String TAG = "StateMatchedCheckingAlive";

    StateMatchCheckingAlive(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }
    @Override
    void onEnter() {
        super.onEnter();
        mActivity.showAliveAlert();
    }
    @Override
    void onRefused() {
        mActivity.showRefusedTips();
        mHolder.setState(mHolder.checkingAliveState());
    }

    @Override
    void onAlive() {
        mHolder.setState(mHolder.matchedState());
    }

    @Override
    void onMatchTimeout() {
        mActivity.refuseMatch(false);
        mHolder.setState(mHolder.checkingAliveState());
    }
}
