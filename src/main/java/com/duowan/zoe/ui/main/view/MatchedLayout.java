/*
 * Shows the matched-user panel. The first show() inflates a view stub and caches its child views.
 * Each later show() fills them from the matched user in the module data, resets the accept and
 * refuse controls, fades the panel in and plays a matched sound chosen by the local user's seed
 * state. mShowing stops show() and hide() from repeating their work, and hide() does nothing until
 * show() has inflated the layout. The three fade animators are shared fields, so each show or hide
 * cancels whatever the other started. Clicks are forwarded to the activity by view id.
 */
package com.duowan.zoe.ui.main.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.cqy.CQYAudio;
import com.duowan.zoe.module.cqy.CQYModuleData;
import com.duowan.zoe.module.cqy.CQYRandomText;
import com.duowan.zoe.module.datacenter.tables.JUserInfo;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.main.MainActivity;
import com.duowan.zoe.ui.main.MainActivityInterface;
import com.duowan.zoe.ui.utils.UIHelper;
import com.yysec.shell.StartShell;

import protocol.SexType;

public class MatchedLayout implements View.OnClickListener {

    /**
     * Drawables for yellow VIP levels 1 to 7, indexed by level minus one in getDiamondLevelRes.
     */
    private static final int[] sResDiamond = {
            R.drawable.icon_qq_diamond1,
            R.drawable.icon_qq_diamond2,
            R.drawable.icon_qq_diamond3,
            R.drawable.icon_qq_diamond4,
            R.drawable.icon_qq_diamond5,
            R.drawable.icon_qq_diamond6,
            R.drawable.icon_qq_diamond7,
    };

    private static final int[] mRefusedFemaleSoundIds = {
            R.raw.refused_female_1, R.raw.refused_female_2, R.raw.refused_female_1,
            R.raw.refused_female_2, R.raw.refused_female_2};

    private static final int[] mRefusedMaleSoundIds = {
            R.raw.refused_male_1, R.raw.refused_male_1, R.raw.refused_male_1,
            R.raw.refused_male_1, R.raw.refused_male_1};
    private Animation animation;

    private MainActivityInterface mActivity;
    private ConstraintLayout mLayout;
    private AsyncImageView mPortrait;
    private TextView mName;
    private TextView mState;
    private TextView mLocation;
    private ImageView mGender;
    private ImageView mDiamond;
    private ImageView mYellowYearVip;
    private TextView mAccept;
    private TextView mSkipButton;
    private TextView mRefuse;
    private TextView mAcceptTips;
    private TextView mRefusedTips;
    private ConstraintLayout mUserInfoLayout;
    private ConstraintLayout mActionLayout;
    /**
     * The matched user captured by updateUI. showRefusedTips reads its sex for the refused audio,
     * which is safe only because mShowing is set after a show() has filled this.
     */
    private JUserInfo userInfo;
    private ValueAnimator mActionLayoutAnim;
    private ValueAnimator mLayoutAnim;
    private ValueAnimator mUserInfoLayoutAnim;
    /**
     * True between show() and hide(). It guards both calls, so repeated calls neither restart
     * animations nor replay the matched audio.
     */
    private boolean mShowing;

    public MatchedLayout(MainActivityInterface activity) {
        mActivity = activity;
    }

    /**
     * Inflates the stub only once, because a non-null mLayout means the views are already cached.
     * Accept, refuse and skip clicks all go through onClick.
     */
    private void init() {
        if (mLayout == null) {
            ViewStub viewStub = UIHelper.getView(mActivity.getActivity(), R.id.act_main_stub_matched);
            mLayout = (ConstraintLayout) viewStub.inflate();
            mPortrait = UIHelper.getView(mLayout, R.id.vmmed_portrait);
            mName = UIHelper.getView(mLayout, R.id.vmmed_name);
            mState = UIHelper.getView(mLayout, R.id.vmmed_match_state);
            mLocation = UIHelper.getView(mLayout, R.id.vmmed_location);
            mGender = UIHelper.getView(mLayout, R.id.vmmed_gender);
            mDiamond = UIHelper.getView(mLayout, R.id.vmmed_qq_diamond);
            mYellowYearVip = UIHelper.getView(mLayout, R.id.vmmed_qq_yellow_year_vip);
            mAccept = UIHelper.getView(mLayout, R.id.vmmed_accept);
            mRefuse = UIHelper.getView(mLayout, R.id.vmmed_refuse);
            mSkipButton = UIHelper.getView(mLayout, R.id.vmmed_skip);
            mAccept.setOnClickListener(this);
            mRefuse.setOnClickListener(this);
            mSkipButton.setOnClickListener(this);
            mAcceptTips = UIHelper.getView(mLayout, R.id.vmmed_accept_tips);
            mRefusedTips = UIHelper.getView(mLayout, R.id.vmmed_refused_tips);
            mUserInfoLayout = UIHelper.getView(mLayout, R.id.vmmed_layout_user_info);
            mActionLayout = UIHelper.getView(mLayout, R.id.vmmed_action);

            if (StartShell.A(405, DConst.KC_VersionName, "SNAPSHOT")) {
                mState.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reads matchedUser from the module data on every call. It expects the user and its logo,
     * nickname, address and sex values to be present.
     */
    private void updateUI() {
        userInfo = DData.cqyData.cast(CQYModuleData.class).matchedUser;
        mPortrait.setImageUriStrWithClearCache(userInfo.logourl.getValue());
        mName.setText(userInfo.nickname.getValue());
        mLocation.setText(userInfo.address.getValue());
        // Only a female sex value gets the female icon. Any other value shows the male icon.
        if (userInfo.sex.getValue().equals(SexType.Female_VALUE)) {
            mGender.setImageResource(R.drawable.icon_female);
        } else {
            mGender.setImageResource(R.drawable.icon_male);
        }

        // The diamond shows only for a positive level. With no level it becomes INVISIBLE and
        // keeps its space, while the year-VIP badge becomes GONE. The year badge can appear only
        // together with a diamond.
        if (userInfo.qqInfo != null && userInfo.qqInfo.QQYellowVipLevel != null &&
                userInfo.qqInfo.QQYellowVipLevel > 0) {
            mDiamond.setVisibility(View.VISIBLE);
            mDiamond.setImageResource(getDiamondLevelRes(userInfo.qqInfo.QQYellowVipLevel));
            if (userInfo.qqInfo.isYellowYearVip != null && userInfo.qqInfo.isYellowYearVip) {
                mYellowYearVip.setVisibility(View.VISIBLE);
            } else {
                mYellowYearVip.setVisibility(View.GONE);
            }
        } else {
            mDiamond.setVisibility(View.INVISIBLE);
            mYellowYearVip.setVisibility(View.GONE);
        }

        // The state label is filled only when it is visible. A null matchState leaves the previous
        // text in place, and codes outside 0 to 4 clear it.
        if (mState.getVisibility() == View.VISIBLE) {
            if (userInfo.matchState != null) {
                switch (userInfo.matchState) {
                    case 0:
                        mState.setText(R.string.match_state_error);
                        break;
                    case 1:
                        mState.setText(R.string.match_state_normal);
                        break;
                    case 2:
                        mState.setText(R.string.match_state_pre);
                        break;
                    case 3:
                        mState.setText(R.string.match_state_skip);
                        break;
                    case 4:
                        mState.setText(R.string.match_state_offline);
                        break;
                    default:
                        mState.setText(null);
                        break;
                }
            }
        }
        // Every refresh restores the action row, because acceptMatch hid it for the previous
        // match.
        revertAcceptState();
    }

    /**
     * Clamps levels above 7 to 7, so level 9 gives sResDiamond[6]. The only caller passes levels
     * above 0, so the lowest index used is 0.
     */
    private int getDiamondLevelRes(int level) {
        if (level > 7) level = 7;
        return sResDiamond[level - 1];
    }

    /**
     * 显示 layout
     */
    public void show() {
        init();
        if (!mShowing) {
            updateUI();
            startShowAnim();
            mShowing = true;

            // The audio depends on the local user from the activity, not on the matched user. A
            // null local user counts as not seed. The activity must be a MainActivity for this
            // cast.
            JUserInfo userInfo = ((MainActivity) mActivity.getActivity()).getUserInfo();
            boolean isSeed = userInfo != null && userInfo.seedState;

            if (isSeed) {
                CQYAudio.getInstance().playSeedUserMatchedAudio();
            } else {
                CQYAudio.getInstance().playMatchedAudio();
            }
        }
    }

    /**
     * Cancels any running fade first, so a hide still in progress cannot overwrite the show's
     * alpha. The background fades to 0.7 and the user info to 1, each over 500 ms after 400 ms.
     * The action row starts at 500 ms and lasts 400 ms, so all three finish at 900 ms.
     */
    private void startShowAnim() {
        if (mLayoutAnim != null) mLayoutAnim.cancel();
        if (mUserInfoLayoutAnim != null) mUserInfoLayoutAnim.cancel();
        if (mActionLayoutAnim != null) mActionLayoutAnim.cancel();
        // background layout
        mLayoutAnim = ObjectAnimator.ofFloat(mLayout, "alpha", 0f, 0.7f);
        mLayoutAnim.setDuration(500);
        mLayoutAnim.setStartDelay(400);
        mLayoutAnim.setInterpolator(new LinearInterpolator());
        mLayoutAnim.start();

        // user info layout
        mUserInfoLayoutAnim = ObjectAnimator.ofFloat(mUserInfoLayout, "alpha", 0f, 1f);
        mUserInfoLayoutAnim.setDuration(500);
        mUserInfoLayoutAnim.setStartDelay(400);
        mUserInfoLayoutAnim.setInterpolator(new LinearInterpolator());
        // action layout
        mActionLayoutAnim = ObjectAnimator.ofFloat(mActionLayout, "alpha", 0f, 1f);
        mActionLayoutAnim.setDuration(400);
        mActionLayoutAnim.setStartDelay(500);
        mActionLayoutAnim.setInterpolator(new LinearInterpolator());
        // start
        mUserInfoLayoutAnim.start();
        mActionLayoutAnim.start();
    }

    /**
     * 隐藏 layout
     */
    public void hide() {
        if (mLayout != null && mShowing) {
            // The tips and the skip button vanish at once, and only the panels fade out.
            mRefusedTips.setVisibility(View.GONE);
            mAcceptTips.setVisibility(View.GONE);
            mSkipButton.setVisibility(View.GONE);
            startHideAnim();
            mShowing = false;
        }
    }

    /**
     * show refused reason. Will auto hide with animation
     */
    public void showRefusedTips() {
        if (mShowing) {
            mAcceptTips.setVisibility(View.GONE);
            mSkipButton.setVisibility(View.GONE);
            mRefusedTips.setVisibility(View.VISIBLE);

            // Only the text_refused_3 choice plays the refused audio, voiced by the matched user's
            // sex. The call to acceptMatch afterwards hides the action row, so no further accept
            // or refuse taps can get through.
            int refusedTips = CQYRandomText.getInstance().getRefusedText();
            if (refusedTips == R.string.text_refused_3) {
                CQYAudio.getInstance().playRefusedAudio(userInfo.sex.getValue());
            }
            mRefusedTips.setText(refusedTips);
            startRefuseTipAnim();
            acceptMatch();
        }
    }

    /**
     * Moves the tip up 136 px while fading it out, over 380 ms after a 280 ms delay. The alpha
     * stays at 0 after each run, which is why it is reset to 1 first. At the end, translationY is
     * snapped back to 0 so the next tip starts in place.
     */
    private void startRefuseTipAnim() {
        mRefusedTips.setAlpha(1.0f);

        ValueAnimator mRefuseAnimY = ObjectAnimator.ofFloat(mRefusedTips, "translationY", 0f, -136f);
        mRefuseAnimY.setDuration(380);
        mRefuseAnimY.setStartDelay(280);
        mRefuseAnimY.start();
        mRefuseAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ObjectAnimator.ofFloat(mRefusedTips, "translationY", 0f, 0f).setDuration(0).start();
            }
        });

        ValueAnimator mRefuseAnimAnim = ObjectAnimator.ofFloat(mRefusedTips, "alpha", 1.0f, 0.0f);
        mRefuseAnimAnim.setDuration(380);
        mRefuseAnimAnim.setStartDelay(280);
        mRefuseAnimAnim.start();
    }

    public void showSkipButton() {
        // The skip button appears only while the accept tips are visible.
        if (mShowing && mAcceptTips.getVisibility() == View.VISIBLE) {
            mSkipButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * display accept tips UI
     */
    public void showAcceptTips() {
        // Uses the cached views without checks, so init must already have run through show().
        mRefusedTips.setVisibility(View.GONE);

        mAcceptTips.setVisibility(View.VISIBLE);
        mAcceptTips.setText(CQYRandomText.getInstance().getAcceptWaitingText());


    }

    /**
     * 接受匹配
     */
    public void acceptMatch() {
        // Index 0 is the left compound drawable, which must be set. Its alpha drops to 76 of 255,
        // about 30 percent, and revertAcceptState restores it to 255.
        mActionLayout.setVisibility(View.GONE);
        mRefuse.setVisibility(View.INVISIBLE);
        mAccept.getCompoundDrawables()[0].setAlpha(76);
    }

    /**
     * revert the accept状态 when show layout
     */
    private void revertAcceptState() {
        mAccept.setActivated(true);
        mActionLayout.setVisibility(View.VISIBLE);
        mRefuse.setVisibility(View.VISIBLE);
        mAccept.getCompoundDrawables()[0].setAlpha(255);
    }

    public void release() {
        // nothing
    }

    @Override
    public void onClick(View v) {
        // Accept and refuse taps are dropped unless the action row is VISIBLE with an alpha of at
        // least 0.9. A tap during the fade-in at alpha 0.5, or after acceptMatch hid the row, does
        // nothing. Skip taps always pass through.
        if ((v.getId() == R.id.vmmed_accept || v.getId() == R.id.vmmed_refuse)
                && !(mActionLayout.getVisibility() == View.VISIBLE && !(mActionLayout.getAlpha() < 0.9f))) {
            return;
        }

        mActivity.onViewClick(v.getId());
    }


    /**
     * 隐藏匹配界面，并且 animation
     */
    private void startHideAnim() {
        // The user info fades over 500 ms, and the action row fades from 200 to 500 ms. The
        // background starts 780 ms in and finishes last, at 1080 ms. The background fade begins
        // from 0.7 whatever its current alpha.
        if (mLayoutAnim != null) mLayoutAnim.cancel();
        if (mUserInfoLayoutAnim != null) mUserInfoLayoutAnim.cancel();
        if (mActionLayoutAnim != null) mActionLayoutAnim.cancel();
        // user info layout
        mUserInfoLayoutAnim = ObjectAnimator.ofFloat(mUserInfoLayout, "alpha", 1f, 0f);
        mUserInfoLayoutAnim.setDuration(500);
        mUserInfoLayoutAnim.setInterpolator(new LinearInterpolator());
        // action layout
        mActionLayoutAnim = ObjectAnimator.ofFloat(mActionLayout, "alpha", 1f, 0f);
        mActionLayoutAnim.setDuration(300);
        mActionLayoutAnim.setStartDelay(200);
        mActionLayoutAnim.setInterpolator(new LinearInterpolator());
        // start
        mUserInfoLayoutAnim.start();
        mActionLayoutAnim.start();

        // background layout
        mLayoutAnim = ObjectAnimator.ofFloat(mLayout, "alpha", 0.7f, 0.0f);
        mLayoutAnim.setDuration(300);
        mLayoutAnim.setStartDelay(780);
        mLayoutAnim.setInterpolator(new LinearInterpolator());
        mLayoutAnim.start();
    }
}
