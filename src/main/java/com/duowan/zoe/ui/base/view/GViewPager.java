/*
 * A ViewPager whose touch paging and animated page changes can each be switched off, through
 * layout attributes or setters; both default to on. One composite transformer is installed at
 * construction. addPageTransformer and removePageTransformer go through it, so several
 * transformers run on each page in the order they were registered. The public setPageTransformer
 * throws, which keeps the composite from being replaced. release empties the composite and drops
 * every page-change listener.
 */
package com.duowan.zoe.ui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.duowan.zoe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 默认切换是有过渡动画的
 */
public class GViewPager extends ViewPager {
    private boolean mEnableTouchScroll;//能否滑动
    private boolean mEnableSmoothScroll;//能否平滑过度
    private GPageTransFormer mTransformer;

    public GViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GViewPager(Context context) {
        super(context);
        init(null);
    }

    private void init(AttributeSet attrs) {
        // super.setPageTransformer is called directly because the override below throws.
        mTransformer = new GPageTransFormer();
        super.setPageTransformer(false, mTransformer);
        if (attrs == null) {
            mEnableTouchScroll = true;
            mEnableSmoothScroll = true;
            return;
        }
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.GViewPager);
        mEnableTouchScroll = ta.getBoolean(0, true);
        mEnableSmoothScroll = ta.getBoolean(1, true);
        ta.recycle();
    }

    public void setEnableTouchScroll(boolean enableTouchScroll) {
        mEnableTouchScroll = enableTouchScroll;
    }

    public void setEnableSmoothScroll(boolean canSmoothScroll) {
        mEnableSmoothScroll = canSmoothScroll;
    }

    public boolean isEnableTouchScroll() {
        return mEnableTouchScroll;
    }

    public boolean isEnableSmoothScroll() {
        return mEnableSmoothScroll;
    }

    public void addPageTransformer(PageTransformer transformer) {
        mTransformer.register(transformer);
    }

    public boolean removePageTransformer(PageTransformer transformer) {
        return mTransformer.unRegister(transformer);
    }

    public void release() {
        mTransformer.unRegisterAll();
        clearOnPageChangeListeners();
    }

    @Override
    public void setPageTransformer(boolean reverseDrawingOrder,
            PageTransformer transformer) {
        throw new UnsupportedOperationException("use addPageTransformer instead");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both intercept and touch handling passes the events on instead of
        // paging. The user can't swipe between pages, while calls to setCurrentItem still change
        // the page.
        if (!mEnableTouchScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnableTouchScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form follows the smooth-scroll flag; callers of
        // setCurrentItem(int, boolean) choose the animation themselves.
        if (!mEnableSmoothScroll) {
            super.setCurrentItem(item, false);
        } else {
            super.setCurrentItem(item);
        }
    }

    /**
     * Passes each transformPage call to the registered transformers, in the order they were added.
     */
    private static class GPageTransFormer implements PageTransformer {
        private List<PageTransformer> mListeners = new ArrayList<PageTransformer>();

        public GPageTransFormer() {
        }

        @Override
        public void transformPage(View page, float position) {
            for (PageTransformer pt : mListeners) {
                pt.transformPage(page, position);
            }
        }

        public void register(PageTransformer listener) {
            // Duplicates are kept, so a transformer added twice runs twice on each call.
            mListeners.add(listener);
        }

        public boolean unRegister(PageTransformer listener) {
            // Removes only the first matching entry and reports whether one was found.
            return mListeners.remove(listener);
        }

        public void unRegisterAll() {
            mListeners.clear();
        }
    }
}
