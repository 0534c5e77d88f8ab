/*
 * Shows the matching layout while it waits for an alive signal. onAlive switches to prepare before
 * calling the activity's alive, so that call runs with prepare already current.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.zoe.ui.main.MainActivityInterface;

class StateCheckingAlive extends BaseState {
    private static final String TAG = "StateCheckingAlive";

    StateCheckingAlive(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    void onEnter() {
        super.onEnter();
        mActivity.showMatchingLayout();
    }

    @Override
    void onResume() {
        super.onResume();
    }

    @Override
    void onAlive() {
        mHolder.setState(mHolder.prepareState());
        mActivity.alive();
    }
}
