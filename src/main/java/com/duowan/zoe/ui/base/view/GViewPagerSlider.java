/*
 * An abstract indicator view that follows a GViewPager. It registers itself as the pager's
 * page-change listener, stores the page and scroll fraction from each scroll callback, and
 * redraws. The drawing itself is left to drawCurrentSlider in subclasses. Subclasses read the page
 * count from the pager's adapter, so setGViewPager has to be called before the first draw.
 */
package com.duowan.zoe.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public abstract class GViewPagerSlider extends View implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private GViewPager mViewPager;
    private int mCurrentItem;
    private float mScrollOffsetPercent;

    public GViewPagerSlider(Context context) {
        super(context);
        initSlider();
    }

    public GViewPagerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSlider();
    }

    public GViewPagerSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSlider();
    }

    private void initSlider() {
        mCurrentItem = 0;
        mScrollOffsetPercent = 0.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawCurrentSlider(canvas, mCurrentItem, mScrollOffsetPercent);
    }

    /**
     * 重写这个方法，实现Slider的绘制
     */
    public abstract void drawCurrentSlider(Canvas canvas, int currentItem,
            float scrollOffsetPercent);

    private void onScrolled(int position, float scrollPercent) {
        // position is the leftmost visible page and scrollPercent is the fraction toward the next
        // page, so the indicator moves smoothly during a swipe.
        mCurrentItem = position;
        mScrollOffsetPercent = scrollPercent;
        invalidate();
    }

    public GViewPager getViewPager() {
        return mViewPager;
    }

    public void setGViewPager(GViewPager viewPager) {
        // Passing the same pager again does nothing. A new pager must already have an adapter, and
        // the old pager stops notifying this view before the new one starts.
        if (mViewPager != viewPager) {
            if (viewPager.getAdapter() == null) {
                throw new IllegalStateException(
                        "ViewPager does not have adapter instance.");
            }
            if (mViewPager != null) {
                mViewPager.removeOnPageChangeListener(this);
            }
            mViewPager = viewPager;
            mViewPager.addOnPageChangeListener(this);
            mCurrentItem = mViewPager.getCurrentItem();
            // The indicator starts at the pager's current page with no partial scroll, until the
            // first scroll callback arrives.
            mScrollOffsetPercent = 0.0f;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        onScrolled(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onClick(View v) {
    }
}
