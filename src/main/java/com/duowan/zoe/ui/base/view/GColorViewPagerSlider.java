/*
 * Draws a solid-colour bar indicator that follows a GViewPager, using the same one-slot-per-page
 * layout as the bitmap slider. init reads the colour, scale mode, bar width, bar height and
 * padding from styled attributes. FIT_CENTER's ordinal selects a fixed-size bar on the bottom
 * edge, centred in its slot. Any other value fills the slot minus the padding, at full height.
 */
package com.duowan.zoe.ui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;

public class GColorViewPagerSlider extends GViewPagerSlider {

    private Paint mPaint;
    private int mSliderScaleType;
    private float mSliderHeight;
    private float mSliderHorziontalPadding;
    private float mSliderWidth;

    public GColorViewPagerSlider(Context context) {
        super(context);
        init(null);
    }

    public GColorViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GColorViewPagerSlider(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Without attributes the paint stays unset until setPaint is called, and the bar width and
     * height stay 0.
     */
    private void init(AttributeSet attrs) {
        if (attrs == null) {
            JLog.error(this, "please set attrs !");
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.GColorViewPagerSlider);
        int rStartColor = ta.getColor(1, 0);
        mSliderScaleType = ta.getInt(0, ImageView.ScaleType.FIT_CENTER.ordinal());
        mSliderHorziontalPadding = ta.getDimension(4, 0);
        // The defaults 10 and 1 are used as raw pixel values when the attribute is absent.
        mSliderWidth = ta.getDimension(2, 10);
        mSliderHeight = ta.getDimension(3, 1);
        ta.recycle();
        mPaint = new Paint();
        mPaint.setColor(rStartColor);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaint.setAntiAlias(true);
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
        int count = getViewPager().getAdapter().getCount();
        // Example: width 300, 3 pages and a bar width of 10 give a slot of 100 and a margin of 45.
        // Item 2 at offset 0 then spans x = 245 to 255.
        float sliderMargin = ((float) getMeasuredWidth() / count - mSliderWidth) / 2;
        float byPercent = scrollOffsetPercent * (mSliderWidth + 2 * sliderMargin);
        float byItem = currentItem * (mSliderWidth + 2 * sliderMargin) + sliderMargin;
        canvas.drawRect(byItem + byPercent, getMeasuredHeight() - mSliderHeight,
                byItem + byPercent + mSliderWidth, getMeasuredHeight(), mPaint);
    }

    private void drawMatchParentSlider(Canvas canvas, int currentItem,
            float scrollOffsetPercent) {
        int count = getViewPager().getAdapter().getCount();
        int itemWidth = getMeasuredWidth() / count;
        float byPercent = scrollOffsetPercent * itemWidth;
        float byItem = currentItem * itemWidth;
        // This mode fills the full view height, so mSliderWidth and mSliderHeight play no part
        // here.
        RectF rcf = new RectF(byItem + byPercent + mSliderHorziontalPadding,
                0, byItem + byPercent + itemWidth - mSliderHorziontalPadding,
                getMeasuredHeight());
        canvas.drawRect(rcf, mPaint);
    }

    /**
     * This replaces the colour that init set as well, and the change shows at the next redraw.
     */
    public void setPaint(Paint paint) {
        mPaint = paint;
    }
}
