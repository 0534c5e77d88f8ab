/*
 * Delayed task that asks the state manager to bring back the matching layout, unless the screen is
 * already finishing.
 */
package com.duowan.zoe.ui.main;

class DelayShowMatchingRunnable implements Runnable {

    final MainActivity activity;

    DelayShowMatchingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(!activity.isFinishing()){
            activity.mStateManager.onDelayShowMatchingLayout();
        }
    }
}
