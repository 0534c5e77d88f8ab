/*
 * Click listener for the alive alert's button. The pressed view scales to 1.1 and back on both
 * axes over 250 ms, and only when that ends is the alert dismissed and the activity told the user
 * is alive.
 */
package com.duowan.zoe.ui.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ScaleBounceClickListener implements View.OnClickListener {

    final MainActivity activity;

    ScaleBounceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(v, "scaleX", new float[]{1.0f, 1.1f, 1.0f}).setDuration(250),
                ObjectAnimator.ofFloat(v, "scaleY", new float[]{1.0f, 1.1f, 1.0f}).setDuration(250)
        );
        // Running this at the animation's end keeps the dialog on screen until the bounce has
        // played.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                activity.getDialogManager().dismissNewStyleAlertDialog();
                activity.alive();
            }
        });
        animatorSet.start();
    }
}
