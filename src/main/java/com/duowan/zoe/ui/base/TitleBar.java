/*
 * A title bar that inflates one fixed layout holding a back image, a title text, a right image
 * button and a right text button, then fills them from XML attributes. Each child is reached
 * through a ViewHolder looked up inside this layout. Construction runs initView before initAttr,
 * because the attribute step writes into the holders that initView creates. Both right buttons
 * forward clicks to one shared listener. The back button finishes the host activity unless a back
 * listener is set.
 */
package com.duowan.zoe.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.utils.UIHelper;

public class TitleBar extends RelativeLayout {

    private ViewHolder<ImageView> mBackBtn;
    private ViewHolder<ImageView> mRightImageBtn;
    private ViewHolder<TextView> mTitleTextView;
    private ViewHolder<TextView> mRightTextBtn;

    private OnClickListener mBackBtnClickListener;
    private OnClickListener mRightClickListener;



    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor nothing is inflated and every holder stays null.
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    public TitleBar(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(null);
        }
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(attrs);
        }
    }

    private void init(AttributeSet attrs) {
        initView();
        initAttr(attrs);
    }

    private void initAttr(AttributeSet attrs) {
        // With null attrs, as from the one-argument constructor, every read below returns its
        // default.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBar);

        // attribute indices within R.styleable.TitleBar
        boolean backBtnVisible = array.getBoolean(1, true);
        Drawable leftBtnDrawable = array.getDrawable(3);
        String titleText = array.getString(2);
        Drawable rightBtnDrawable = array.getDrawable(4);
        String rightBtnText = array.getString(5);
        int backgroundResId = array.getResourceId(0, R.drawable.background_title_bar);
        // Recycle only after all six values are read, since the TypedArray can't be used
        // afterwards.
        array.recycle();

        setBackgroundResource(backgroundResId);


        // A custom left drawable only replaces the icon; the click still goes through the back
        // handler set in initListener.
        if (leftBtnDrawable != null) {
            mBackBtn.get().setImageDrawable(leftBtnDrawable);
        } else {
            // 缺省的值
            mBackBtn.get().setImageResource(R.drawable.icon_back);
        }

        if (backBtnVisible) {
            mBackBtn.setVisibility(View.VISIBLE);
        } else {
            mBackBtn.setVisibility(View.GONE);
        }

        // The right image button shows only when a drawable is given, and the right text button
        // only when its text is non-empty, so both can be visible at once.
        if (rightBtnDrawable != null) {
            mRightImageBtn.setVisibility(View.VISIBLE);
            mRightImageBtn.get().setImageDrawable(rightBtnDrawable);
        } else {
            mRightImageBtn.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(rightBtnText)) {
            mRightTextBtn.setVisibility(View.GONE);
        } else {
            mRightTextBtn.setVisibility(View.VISIBLE);
            mRightTextBtn.get().setText(rightBtnText);
        }

        // A missing title leaves the text empty, since getString returns null.
        mTitleTextView.get().setText(titleText);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_title_bar, this);
        mBackBtn = new ViewHolder<ImageView>(this, R.id.vtb_back_btn);
        mRightImageBtn = new ViewHolder<ImageView>(this, R.id.vtb_right_btn);
        mTitleTextView = new ViewHolder<TextView>(this, R.id.vtb_title_text);
        mRightTextBtn = new ViewHolder<TextView>(this, R.id.vtb_right_text_btn);

        initListener();
    }

    private void initListener() {
        // Without a back listener the default hides the keyboard and then finishes the activity; a
        // set listener replaces both steps rather than adding to them.
        mBackBtn.get().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBackBtnClickListener == null) {
                    UIHelper.hideKeyboard(getActivity());
                    getActivity().finish();
                } else {
                    mBackBtnClickListener.onClick(v);
                }
            }
        });

        // Both right buttons call the same mRightClickListener, which can tell them apart by the
        // view passed in; with no listener a click does nothing.
        mRightTextBtn.get().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick(v);
                }
            }
        });

        mRightImageBtn.get().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRightClickListener != null) {
                    mRightClickListener.onClick(v);
                }
            }
        });
    }

//-----------------------------------------------------------------------------------
//-- get / set 
//-----------------------------------------------------------------------------------
    public void setBackClickListener(OnClickListener listener) {
        // Passing null restores the default back behaviour, since the click handler checks for
        // null on each click.
        mBackBtnClickListener = listener;
    }

    public void setRightClickListener(OnClickListener listener) {
        mRightClickListener = listener;
    }

    public ImageView getBackBtn() {
        return mBackBtn.get();
    }

    public ImageView getRightImageBtn() {
        return mRightImageBtn.get();
    }

    public TextView getRightTextBtn() {
        return mRightTextBtn.get();
    }

    public TextView getTitleTextView() {
        return mTitleTextView.get();
    }

    /**
     * Requires the context to be an Activity; any other context makes the cast throw
     * ClassCastException, which also breaks the default back action.
     */
    public Activity getActivity() {
        return (Activity) getContext();
    }

    /**设置标题**/
    public void setTitle(String titleText) {
        mTitleTextView.get().setText(titleText);
    }

    public void setTitle(int resid) {
        mTitleTextView.get().setText(resid);
    }

    /**设置右侧按钮图片**/
    public void setRightBtnDrawable(Drawable drawable) {
        // Same rule as the attribute: null hides the image button, anything else shows it.
        if (drawable != null) {
            mRightImageBtn.setVisibility(View.VISIBLE);
            mRightImageBtn.get().setImageDrawable(drawable);
        } else {
            mRightImageBtn.setVisibility(View.GONE);
        }
    }

    /**设置右侧按钮文字**/
    public void setRightTextBtn(String text) {
        // Only the text changes; if the button was hidden because no text attribute was given, it
        // stays GONE.
        mRightTextBtn.get().setText(text);
    }

    /**设置标题栏背景色**/
    public void setColor(String color) {
        // Color.parseColor takes forms like "#RRGGBB" or "#AARRGGBB", e.g. "#FF0000" for opaque
        // red, and throws IllegalArgumentException for strings it can't parse.
        setBackgroundColor(Color.parseColor(color));
    }

}
