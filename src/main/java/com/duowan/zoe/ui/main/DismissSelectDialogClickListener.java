/*
 * Click listener for one button of the main screen's select prompt; it only closes that prompt
 * through the dialog manager.
 */
package com.duowan.zoe.ui.main;

import android.view.View;

class DismissSelectDialogClickListener implements View.OnClickListener {

    final MainActivity activity;

    DismissSelectDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        activity.getDialogManager().dismissSelectDialog();
    }
}
