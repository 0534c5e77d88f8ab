/*
 * Overrides only tag and an onEnter that just logs, so every event falls back to BaseState's
 * defaults.
 */
package com.duowan.zoe.ui.main.cqy;

import com.duowan.zoe.ui.main.MainActivityInterface;

class StateIdle extends BaseState {
    private static final String TAG = "StateIdle";

    StateIdle(IStateHolder holder, MainActivityInterface activity) {
        super(holder, activity);
    }

    @Override
    protected String tag() {
        return TAG;
    }

    @Override
    public void onEnter() {
        super.onEnter();
    }
}
