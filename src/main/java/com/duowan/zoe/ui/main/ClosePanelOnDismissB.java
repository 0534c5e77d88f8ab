/*
 * Dismiss listener that tells the main screen its panel closed; the activity attaches it to the
 * share dialogs it asks for.
 */
package com.duowan.zoe.ui.main;

import android.content.DialogInterface;

class ClosePanelOnDismissB implements DialogInterface.OnDismissListener {

    final MainActivity activity;

    ClosePanelOnDismissB(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.onPanelClosed();
    }
}
