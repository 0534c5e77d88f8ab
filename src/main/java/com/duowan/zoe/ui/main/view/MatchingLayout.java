/*
 * Shows the matching-in-progress panel. The first show() inflates a view stub, caches its views,
 * sets a random matching text and binds to the module data, so that changes to currentTag update
 * the tag label. show() and hide() fade the animated area in and out, guarded by mShowing. The
 * frame animation runs only through startMatchingAnim and stopMatchingAnim. Clicks on the tag
 * text, setting, share and tag views are forwarded to the activity by id, and release() drops the
 * data binding.
 */
package com.duowan.zoe.ui.main.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.fw.kvo.Kvo;
import com.duowan.fw.kvo.KvoAnnotation;
import com.duowan.fw.kvo.KvoBinder;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.cqy.CQYRandomText;
import com.duowan.zoe.ui.main.MainActivityInterface;
import com.duowan.zoe.ui.utils.UIHelper;

import protocol.TagInfo;

public class MatchingLayout implements View.OnClickListener {
    private KvoBinder mBinder;
    private MainActivityInterface mActivity;

    private ConstraintLayout mLayout;
    private ConstraintLayout mAnimLayout;
    private TextView mText;
    private TextView mTagText;
    private AnimationDrawable mAnim;

    private boolean mShowing;
    private ValueAnimator mShowAnim;

    public MatchingLayout(MainActivityInterface activity) {
        mActivity = activity;
    }

    /**
     * The body runs once, and updateText comes after the views are cached because it writes to
     * mText.
     */
    private void init() {
        if (mLayout == null) {
            ViewStub viewStub = UIHelper.getView(mActivity.getActivity(), R.id.act_main_stub_matching);
            mLayout = (ConstraintLayout) viewStub.inflate();

            mAnimLayout = UIHelper.getView(mLayout, R.id.vmm_layout_anim);
            mText = UIHelper.getView(mLayout, R.id.vmm_text);
            mTagText = UIHelper.getView(mLayout, R.id.vmm_tag_text);
            mTagText.setOnClickListener(this);
            mLayout.findViewById(R.id.vmm_setting).setOnClickListener(this);
            mLayout.findViewById(R.id.vmm_share).setOnClickListener(this);
            mLayout.findViewById(R.id.vmm_tag).setOnClickListener(this);

            ImageView anim = UIHelper.getView(mLayout, R.id.vmm_anim);
            // The image's drawable must be an AnimationDrawable, or this cast fails.
            mAnim = (AnimationDrawable) anim.getDrawable();
            updateText();
            bindData();
        }
    }

    /**
     * 显示 layout
     */
    public void show() {
        init();
        if (!mShowing) {
            startShowAnim();
            mShowing = true;
        }
    }

    /**
     * 隐藏 layout
     */
    public void hide() {
        if (mLayout != null && mShowing) {
            startHideAnim();
            mShowing = false;
        }
    }

    /**
     * Cancels a show fade that may still be in its 500 ms delay, so it cannot raise the alpha
     * again after this 400 ms fade-out.
     */
    private void startHideAnim() {
        if (mShowAnim != null) {
            mShowAnim.cancel();
        }
        ValueAnimator hideAnim = ObjectAnimator.ofFloat(mAnimLayout, "alpha", 1.0f, 0.0f);
        hideAnim.setDuration(400);
        hideAnim.setInterpolator(new LinearInterpolator());
        hideAnim.start();
    }

    private void startShowAnim() {
        ValueAnimator showAnim = ObjectAnimator.ofFloat(mAnimLayout, "alpha", 0f, 1f);
        mShowAnim = showAnim;
        showAnim.setDuration(300);
        showAnim.setStartDelay(500);
        showAnim.setInterpolator(new LinearInterpolator());
        showAnim.start();
    }

    /**
     * 开始匹配的动画
     */
    public void startMatchingAnim() {
        // Checks the inflated root's visibility rather than mShowing. hide() changes only the
        // alpha of the animated area, not the root's visibility.
        if (mAnim != null && isShowing()) {
            mAnim.start();
        }
    }

    /**
     * 停止匹配的动画
     */
    public void stopMatchingAnim() {
        if (mAnim != null && mAnim.isRunning()) {
            mAnim.stop();
        }
    }

    /**
     * update matching text tips
     */
    public void updateText() {
        // Writes to mText without a null check, so callers outside init need show() to have run
        // first.
        mText.setText(CQYRandomText.getInstance().getMatchingText());
    }

    /**
     * 匹配界面是否展示中
     * @return true is visible for user
     */
    private boolean isShowing() {
        return mLayout != null && mLayout.getVisibility() == View.VISIBLE;
    }


    public void release() {
        // Clearing the connections stops onTagChanged from receiving further tag changes.
        if (mBinder != null) {
            mBinder.clearAllKvoConnections();
            mBinder = null;
        }
    }

    @Override
    public void onClick(View v) {
        mActivity.onViewClick(v.getId());
    }


    private void bindData() {
        if (mBinder == null) {
            // The binder is created once and tied to this object, and its annotated handler below
            // is linked to the module data source.
            mBinder = new KvoBinder(this);
        }
        mBinder.singleBindSourceToClassObj(DData.cqyData.data());
    }

    /**
     * Handles changes to currentTag on CQYModuleData. A null new value leaves the label unchanged.
     */
    @KvoAnnotation(name = "currentTag", targetClass = CQYModuleData.class,
            thread = 1)
    public void onTagChanged(Kvo.KvoEvent event) {
        TagInfo tagInfo = event.caseNewValue(TagInfo.class);
        if (tagInfo != null) {
            mTagText.setText(tagInfo.name);
        }
    }
}
