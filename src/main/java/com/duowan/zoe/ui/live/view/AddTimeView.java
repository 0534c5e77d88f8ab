/*
 * Shows an added amount as two digit images and plays the addtime_out animation over it. The view
 * becomes visible at the start of each run and gone at its end. A value is shown by setting each
 * image drawable's level to one digit: the tens image is hidden below 10, and both images read 9
 * above 99.
 */
package com.duowan.zoe.ui.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.duowan.zoe.R;

/**
 * 直播过程中，添加时长的view
 */
public class AddTimeView extends LinearLayout{
    private ImageView add_time_1;
    private ImageView add_time_2;

    private AlphaAnimation alphaAnimation;
    private AnimationSet mAnimSet;
    private TranslateAnimation translateAnimation;

    public AddTimeView(Context context) {
        super(context);
        init(context);
    }

    public AddTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        inflate(getContext(), R.layout.view_add_time, this);
        add_time_2 = (ImageView) findViewById(R.id.add_time_2);
        add_time_1 = (ImageView) findViewById(R.id.add_time_1);
        initAnimator(context);
    }

    /**
     * Both images are made visible first because an earlier call with a one-digit value may have
     * hidden the tens image.
     */
    public void startAnim(int addTime) {
        add_time_1.setVisibility(VISIBLE);
        add_time_2.setVisibility(VISIBLE);
        // Values over 99 are capped at the display 99. Example: 150 shows 9 and 9, 7 shows only
        // the units digit 7, and 45 goes to convertTime.
        if (addTime > 99) {
            add_time_1.getDrawable().setLevel(9);
            add_time_2.getDrawable().setLevel(9);
        } else if (addTime < 10) {
            add_time_1.setVisibility(GONE);
            add_time_2.getDrawable().setLevel(addTime);
        } else {
            convertTime(addTime);
        }

        // Visibility is set before starting so the animation can play even though the last run
        // left the view gone.
        if (mAnimSet != null) {
            setVisibility(View.VISIBLE);
            startAnimation(mAnimSet);
        }
    }

    private void convertTime(int time) {
        // Example: 45 sets the tens level to 4 and the units level to 5.
        add_time_1.getDrawable().setLevel(time / 10);
        add_time_2.getDrawable().setLevel(time % 10);
    }

    private void initAnimator(Context context) {
        // The cast requires the addtime_out resource to be an animation set.
        mAnimSet = (AnimationSet) AnimationUtils.loadAnimation(context,
                R.anim.addtime_out);
        mAnimSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the whole view once the animation ends, so it only shows while a run is
                // playing.
                setVisibility(View.GONE);
            }
        });
    }
}
