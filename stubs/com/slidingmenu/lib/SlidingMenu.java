/*
 * Stand-in for the SlidingMenu library (a fork of it; not served): a menu behind the content that
 * the content slides right to show. It opens and closes by call or by a horizontal drag, dims the
 * content while open (above fade), can fade the menu in (behind fade), lets a drag on the menu
 * close it (behind drag), and tells its open, close and drag listeners.
 */
package com.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    /** attachToActivity: the menu slides the activity's content, below the window decor. */
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenListener {
        void onOpen();
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface DragListener {
        void onStartDrag();

        void onStopDrag();
    }

    private FrameLayout mBehind;
    private FrameLayout mAbove;
    private ColorDrawable mDim;
    private View mMenu;
    private int mBehindWidth;
    private int mTouchModeAbove = TOUCHMODE_FULLSCREEN;
    private boolean mFadeEnabled = true;
    private boolean mAboveFade;
    private boolean mBehindDrag;
    private boolean mShowing;
    private float mOffset;
    private OnOpenListener mOpenListener;
    private OnCloseListener mCloseListener;
    private DragListener mDragListener;
    private float mDownX;
    private float mDownY;
    private float mStartOffset;
    private boolean mDragging;
    private int mTouchSlop;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mBehind = new FrameLayout(context);
        mBehind.setVisibility(INVISIBLE);
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAbove = new FrameLayout(context);
        mDim = new ColorDrawable(Color.BLACK);
        mDim.setAlpha(0);
        mAbove.setForeground(mDim);
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Takes the activity's content view (set before) as the content that slides over the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View view = content.getChildAt(0);
        content.removeView(view);
        mAbove.addView(view);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        mBehind.removeAllViews();
        mMenu = LayoutInflater.from(getContext()).inflate(layoutRes, mBehind, false);
        mBehind.addView(mMenu, new LayoutParams(mBehindWidth > 0 ? mBehindWidth : LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
    }

    public View getMenu() {
        return mMenu;
    }

    /** Only LEFT, the menu on the left of the content. */
    public void setMode(int mode) {
    }

    public void setBehindWidth(int width) {
        mBehindWidth = width;
        if (mMenu != null) {
            mMenu.getLayoutParams().width = width;
            mMenu.requestLayout();
        }
    }

    public void setTouchModeAbove(int touchMode) {
        mTouchModeAbove = touchMode;
    }

    public void setFadeEnabled(boolean enabled) {
        mFadeEnabled = enabled;
    }

    public void setAboveFadeEnable(boolean enabled) {
        mAboveFade = enabled;
    }

    public void allowBehindDrag(boolean allow) {
        mBehindDrag = allow;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        mOpenListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        mCloseListener = listener;
    }

    public void setDragListener(DragListener listener) {
        mDragListener = listener;
    }

    public boolean isMenuShowing() {
        return mShowing;
    }

    public void showMenu() {
        setShowing(true);
    }

    public void showContent() {
        setShowing(false);
    }

    public void showContent(boolean animate) {
        setShowing(false);
    }

    private int behindWidth() {
        return mBehindWidth > 0 ? mBehindWidth : getWidth();
    }

    private void setShowing(boolean show) {
        moveTo(show ? behindWidth() : 0);
        if (show != mShowing) {
            mShowing = show;
            if (show && mOpenListener != null) {
                mOpenListener.onOpen();
            } else if (!show && mCloseListener != null) {
                mCloseListener.onClose();
            }
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        mAbove.setTranslationX(offset);
        mBehind.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        float open = behindWidth() > 0 ? offset / behindWidth() : (offset > 0 ? 1 : 0);
        mDim.setAlpha(mAboveFade ? (int) (150 * open) : 0);
        mBehind.setAlpha(mFadeEnabled ? 0.3f + 0.7f * open : 1f);
    }

    /** A drag may start on the content when the touch mode allows it, or on the open menu with behind drag. */
    private boolean canDrag() {
        return mShowing ? (mDownX >= mOffset || mBehindDrag) : mTouchModeAbove == TOUCHMODE_FULLSCREEN;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mStartOffset = mOffset;
                mDragging = false;
                // while open, a touch on the content belongs to the menu (a tap there closes it)
                return mShowing && mDownX >= mOffset;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && canDrag() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    startDrag();
                }
                return mDragging;
            default:
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return canDrag();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && canDrag() && Math.abs(dx) > mTouchSlop) {
                    startDrag();
                }
                if (mDragging) {
                    moveTo(Math.max(0, Math.min(behindWidth(), mStartOffset + dx)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    setShowing(mOffset > behindWidth() / 2f);
                    if (mDragListener != null) {
                        mDragListener.onStopDrag();
                    }
                } else if (mShowing && mDownX >= mOffset) {
                    showContent();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDrag() {
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (mDragListener != null) {
            mDragListener.onStartDrag();
        }
    }
}
