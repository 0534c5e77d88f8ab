/*
 * Draws a bitmap indicator that follows a GViewPager. The view's width is split into one equal
 * slot per adapter page, and the bitmap moves by the current page plus the scroll fraction that
 * GViewPagerSlider supplies. init reads the bitmap, the scale mode and the horizontal padding from
 * styled attributes. A mode equal to FIT_CENTER's ordinal draws the bitmap at its own size,
 * centred in its slot; any other value stretches it across the slot.
 */
package com.duowan.zoe.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;

public class GBitampViewPagerSlider extends GViewPagerSlider {

    private Bitmap mSlider;
    private Paint mPaint;
    private int mSliderScaleType;
    private float mSliderHorziontalPadding;

    public GBitampViewPagerSlider(Context context) {
        super(context);
        init(null);
    }

    public GBitampViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GBitampViewPagerSlider(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Without attributes nothing is read, so the bitmap and paint stay unset until
     * setSliderDrawable and setPaint are called. The drawable from the styleable must be a
     * BitmapDrawable because of the cast.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) {
            JLog.error(this, "please set attrs !");
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.GBitmapViewPagerSlider);
        BitmapDrawable drawable = (BitmapDrawable) ta.getDrawable(1);
        mSliderScaleType = ta.getInt(0, ImageView.ScaleType.FIT_CENTER.ordinal());
        mSliderHorziontalPadding = ta.getDimension(2, 0);
        ta.recycle();
        mSlider = drawable.getBitmap();
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
    }

    @Override
    public void drawCurrentSlider(Canvas canvas, int currentItem,
            float scrollOffsetPercent) {
        if (mSliderScaleType == ImageView.ScaleType.FIT_CENTER.ordinal()) {
            drawCenterSlider(canvas, currentItem, scrollOffsetPercent);
        } else {
            drawMatchParentSlider(canvas, currentItem, scrollOffsetPercent);
        }
    }

    private void drawCenterSlider(Canvas canvas, int currentItem,
            float scrollOffsetPercent) {
        int sliderWidth = mSlider.getWidth();
        int count = getViewPager().getAdapter().getCount();
        // The margin centres the bitmap in a slot of width/count, so each step of sliderWidth +
        // 2*margin equals one slot. Example: width 300, 3 pages and a bitmap 40 wide give a slot
        // of 100 and a margin of 30; item 1 at offset 0.5 is drawn at x = 100 + 30 + 50 = 180,
        // from the top edge.
        float sliderMargin = ((float) getMeasuredWidth() / count - sliderWidth) / 2;
        float byPercent = scrollOffsetPercent * (sliderWidth + 2 * sliderMargin);
        float byItem = currentItem * (sliderWidth + 2 * sliderMargin) + sliderMargin;
        canvas.drawBitmap(mSlider, byItem + byPercent, 0, mPaint);
    }

    private void drawMatchParentSlider(Canvas canvas, int currentItem,
            float scrollOffsetPercent) {
        int count = getViewPager().getAdapter().getCount();
        // Integer division drops the remainder: width 301 with 3 pages gives slots of 100, so the
        // last pixel is never covered.
        int itemWidth = getMeasuredWidth() / count;
        float byPercent = scrollOffsetPercent * itemWidth;
        float byItem = currentItem * itemWidth;
        Rect rc = new Rect(0, 0, mSlider.getWidth(), mSlider.getHeight());
        // The whole bitmap is stretched into the slot minus the padding on each side, at full view
        // height. Example: slot 100, padding 10, item 0 at offset 0.25 gives left 35 and right
        // 115.
        RectF rcf = new RectF(byItem + byPercent + mSliderHorziontalPadding,
                0, byItem + byPercent + itemWidth - mSliderHorziontalPadding,
                getMeasuredHeight());
        canvas.drawBitmap(mSlider, rc, rcf, mPaint);
    }

    /**
     * Neither setter invalidates the view, so the change appears at the next redraw.
     */
    public void setSliderDrawable(BitmapDrawable drawable) {
        mSlider = drawable.getBitmap();
    }

    public void setPaint(Paint paint) {
        mPaint = paint;
    }
}
