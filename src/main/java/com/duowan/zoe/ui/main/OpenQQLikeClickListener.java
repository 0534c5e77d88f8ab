/*
 * Click listener for the select prompt shown after a failed Qzone login. It closes the prompt,
 * then opens QQLikeActivity.
 */
package com.duowan.zoe.ui.main;

import android.view.View;

import com.duowan.zoe.ui.utils.ActivityUtils;

class OpenQQLikeClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenQQLikeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getDialogManager().dismissSelectDialog();
        ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(activity, QQLikeActivity.class));
    }
}
