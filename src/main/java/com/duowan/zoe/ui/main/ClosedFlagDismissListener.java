/*
 * Dismiss listener for report-result dialogs. It lowers the activity's open-dialog count and
 * reports the panel closed only when that count reaches zero.
 */
package com.duowan.zoe.ui.main;

import android.content.DialogInterface;

class ClosedFlagDismissListener implements DialogInterface.OnDismissListener {

    final MainActivity activity;

    ClosedFlagDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.isClosedFlag--;
        if (activity.isClosedFlag == 0) {
            activity.onPanelClosed();
        }
    }
}
