package com.duowan.zoe.ui.user.LoopView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a column of texts that is dragged or flung up and down and always comes to rest
 * with one item in the middle row. When it comes to rest after a touch, the listener gets that
 * item's index. It wraps around from the last item to the first unless setNotLoop() was called.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 7;
    /** Delay between two steps of a fling or of the settling, in ms. */
    private static final int STEP_MS = 10;
    /** Fling speed kept from one step to the next. */
    private static final float FRICTION = 0.92f;

    private List<String> mItems = new ArrayList<String>();
    private boolean mLoop = true;
    private int mSelected;
    private OnItemSelectedListener mListener;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private int mItemHeight;

    /** Scroll position in px: item i is in the middle row at i * mItemHeight. */
    private float mScrollY;
    private float mLastY;
    /** px per step while flinging */
    private float mVelocity;
    private VelocityTracker mTracker;

    private final Runnable mStep = new Runnable() {
        @Override
        public void run() {
            step();
        }
    };

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCenterPaint.setColor(0xFF14263A);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(0xFFAFAFAF);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        setTextSize(16);
    }

    public void setItems(List<String> items) {
        mItems = items;
        setInitPosition(0);
    }

    /** Text size in sp; a row is twice as high. */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        mCenterPaint.setTextSize(px);
        mOuterPaint.setTextSize(px);
        mItemHeight = (int) (px * 2);
        mScrollY = mSelected * mItemHeight;
        requestLayout();
        invalidate();
    }

    /** The first and the last item become the ends of the wheel. */
    public void setNotLoop() {
        mLoop = false;
    }

    /** Puts the item at position in the middle row; a position outside the items is taken as the nearest end. */
    public void setInitPosition(int position) {
        mSelected = Math.max(0, Math.min(position, mItems.size() - 1));
        mScrollY = mSelected * mItemHeight;
        invalidate();
    }

    public void setListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Index of the item in the middle row when the wheel last came to rest. */
    public int getSelectedItem() {
        return mSelected;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mItems.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(mStep);
                mVelocity = 0;
                mTracker = VelocityTracker.obtain();
                mTracker.addMovement(event);
                mLastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mTracker.addMovement(event);
                scrollBy(mLastY - event.getY());
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracker.addMovement(event);
                mTracker.computeCurrentVelocity(STEP_MS);
                mVelocity = -mTracker.getYVelocity();
                mTracker.recycle();
                mTracker = null;
                post(mStep);
                break;
        }
        return true;
    }

    private void scrollBy(float dy) {
        mScrollY += dy;
        if (!mLoop) {
            float max = (mItems.size() - 1) * mItemHeight;
            if (mScrollY < 0 || mScrollY > max) {
                mScrollY = Math.max(0, Math.min(mScrollY, max));
                mVelocity = 0;
            }
        }
        invalidate();
    }

    /** One step of the fling; once it is slow, steps towards the nearest row until it rests there. */
    private void step() {
        if (Math.abs(mVelocity) > 1) {
            scrollBy(mVelocity);
            mVelocity *= FRICTION;
        } else {
            mVelocity = 0;
            int nearest = Math.round(mScrollY / mItemHeight);
            float rest = nearest * mItemHeight - mScrollY;
            if (Math.abs(rest) > 1) {
                scrollBy(rest / 3);
            } else {
                scrollBy(rest);
                mSelected = indexOf(nearest);
                mScrollY = mSelected * mItemHeight;
                if (mListener != null) {
                    mListener.onItemSelected(mSelected);
                }
                return;
            }
        }
        postDelayed(mStep, STEP_MS);
    }

    /** The item shown in row position (which runs past the ends while looping). */
    private int indexOf(int position) {
        int n = mItems.size();
        return ((position % n) + n) % n;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mStep);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty() || mItemHeight == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float pos = mScrollY / mItemHeight;
        Paint.FontMetrics fm = mCenterPaint.getFontMetrics();
        float textOffset = -(fm.ascent + fm.descent) / 2;
        int first = (int) Math.floor(pos) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            if (!mLoop && (i < 0 || i >= mItems.size())) {
                continue;
            }
            float y = centerY + (i - pos) * mItemHeight;
            Paint paint = Math.abs(i - pos) < 0.5f ? mCenterPaint : mOuterPaint;
            canvas.drawText(mItems.get(indexOf(i)), x, y + textOffset, paint);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }
}
