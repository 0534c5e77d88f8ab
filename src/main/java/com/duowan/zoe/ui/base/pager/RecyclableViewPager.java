/*
 * View pager that accepts only a RecyclablePagerAdapter and keeps a typed reference to it, so
 * callers can read the current item's data and view. The generic setAdapter(PagerAdapter) throws,
 * which leaves the typed overload as the only way in, and release() detaches the adapter from the
 * pager before releasing it. Touch handling records the horizontal position at the down event.
 * While the finger moves, it swallows leftward drags once the current page reaches the last data
 * index. This stops paging past the data even though the adapter reports an unbounded count.
 */
package com.duowan.zoe.ui.base.pager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.duowan.zoe.ui.base.view.GViewPager;

/**
 * 如下思路和使用：
 * 1.class MyData :设定本次评价的对象，比如PagerProperty
 * 2.class MyViewItem implements IRecyclableView<MyData>: 建立一个view来评价，
 */
public class RecyclableViewPager<T, V extends IRecyclableView<T>> extends GViewPager {

    private static final String TAG = "RecyclableViewPager";

    private int mLastX;

    /**
     * Set only through the typed setAdapter; the touch check is skipped while this is null.
     */
    private RecyclablePagerAdapter<T, V> mAdapter;

    public RecyclableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecyclableViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    @Override
    public void release() {
        // Detaching first stops the pager from using the adapter before its views are released and
        // its lists are emptied.
        super.setAdapter(null);
        mAdapter.release();
    }

    public void setAdapter(@NonNull RecyclablePagerAdapter<T, V> adapter) {
        mAdapter = adapter;
        super.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclablePagerAdapter<T, V> getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        throw new UnsupportedOperationException("use setAdapter(RecyclablePagerAdapter<T> adapter) instead");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A down event can go to a child without reaching onTouchEvent, so the start X is
            // recorded here too, rounded to the nearest pixel.
            mLastX = (int) (ev.getX() + 0.5f);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAdapter != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastX = (int) (ev.getX() + 0.5f);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) (ev.getX() + 0.5f);
                    // 到达最大项以后禁止向右滑动
                    if (nowX < mLastX && getCurrentItem() >= mAdapter.getDataCount() - 1) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public T getCurrentData() {
        // Uses the pager index directly as the data index, with no wrapping, unlike
        // getCurrentView, which wraps by view count.
        return mAdapter == null ? null : mAdapter.getData(getCurrentItem());
    }

    public V getCurrentView() {
        return mAdapter == null ? null : mAdapter.getViewByPosition(getCurrentItem());
    }
}
