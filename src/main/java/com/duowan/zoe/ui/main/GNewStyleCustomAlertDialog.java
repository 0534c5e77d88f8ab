/*
 * Shows a one-button alert from the dialog_galert_zoe layout, with a title, a message and a
 * button. The base dialog's text, listener and view hooks are met by forwarding them to those
 * views. The constructor looks the views up at once, so every setter and getter works right after
 * construction. Each show() first shows the window, then slides and fades the root layout in.
 */
package com.duowan.zoe.ui.main;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.GCustomAlertDialog;
import com.duowan.zoe.ui.utils.UIConst;
import com.duowan.zoe.ui.utils.UIHelper;

public class GNewStyleCustomAlertDialog extends GCustomAlertDialog {

    private static final int sDialogWidth = UIConst.SCREEN_WIDTH - 20;

    private static final int sDialogHeight = UIHelper.dip2px(129f);

    private TextView mContentMessage;
    private TextView mButton;
    private ConstraintLayout mLayout;
    private TextView mTitle;

    public GNewStyleCustomAlertDialog(Context context, int theme) {
        super(context, theme);

        initView();
    }

    @Override
    public void show() {
        super.show();

        animation(400);
    }

    /**
     * Runs the slide and the fade together on mLayout. translationY goes from 100 to -80 pixels
     * and alpha from 0 to 1, each over mDuration ms. The set's OvershootInterpolator carries the
     * layout past -80 before it settles, so it ends 80 pixels above its laid-out place.
     */
    private void animation(int mDuration) {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(mLayout, "translationY",
                        100, -80).setDuration(mDuration),
                ObjectAnimator.ofFloat(mLayout, "alpha",
                        0, 1).setDuration(mDuration)
        );
        animatorSet.setInterpolator(new OvershootInterpolator());
        animatorSet.start();
    }

    private void initView() {
        // setContentView must run before the findViewById calls, because they search the content
        // it sets.
        setContentView(R.layout.dialog_galert_zoe);
        mLayout = (ConstraintLayout) findViewById(R.id.dialog_time_out);
        mContentMessage = (TextView) findViewById(R.id.dga_content);
        mButton = (TextView) findViewById(R.id.dga_btn);
        mTitle = (TextView) findViewById(R.id.dga_title);
    }

    @Override
    public void setAlertMessage(CharSequence message) {
        mContentMessage.setText(message);
    }

    @Override
    public void setBtnText(CharSequence message){
        mButton.setText(message);
    }

    @Override
    public void setTitleText(CharSequence message){
        mTitle.setText(message);
    }

    @Override
    public void setOnBtnClickListener(View.OnClickListener listener) {
        mButton.setOnClickListener(listener);
    }

    @Override
    public TextView getAlertBtn() {
        return mButton;
    }

    @Override
    public TextView getContentTextView() {
        return mContentMessage;
    }

    @Override
    public TextView getTitleTextView() { return mTitle;}

}
