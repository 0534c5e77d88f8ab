/*
 * Pager adapter that cycles a fixed set of reusable views over a separate data list. It reports
 * Integer.MAX_VALUE pages and maps each position to a view by position modulo view count, so a few
 * views serve an effectively endless pager. It never calls update on the views, so their content
 * is set elsewhere. Data and views are held by reference, and release() releases every view and
 * then empties both lists.
 */
package com.duowan.zoe.ui.base.pager;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.fw.util.JLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 1.滑动式，可以无限滑动的能力
 * 
 * 
 */
public class RecyclablePagerAdapter<T, V extends IRecyclableView<T>> extends PagerAdapter {

    private List<T> mData;

    private List<V> mViews;

    private static final String TAG = "RecyclablePagerAdapter";

    public RecyclablePagerAdapter() {
        mData = new ArrayList<T>();
        mViews = new ArrayList<V>();
    }

    public RecyclablePagerAdapter(@NonNull List<V> views) {
        mData = new ArrayList<T>();
        // Keeps the caller's list itself, so release() empties that same list.
        mViews = views;
    }

    public void release() {
        mData.clear();
        for (V pager : mViews) {
            pager.release();
        }
        mViews.clear();
    }

    public List<T> getAllData() {
        return mData;
    }

    public void setData(@NonNull List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setViews(@NonNull List<V> views) {
        mViews = views;
    }

    public int getDataCount() {
        return mData.size();
    }

    public int getViewCount() {
        return mViews.size();
    }

    public T getData(int index) {
        T data = null;
        if (index >= 0 && index < getDataCount()) {
            data = mData.get(index);
        } else {
            // Returns null with a warning rather than throwing for an out-of-range index.
            JLog.warn(TAG, "RecyclablePagerAdapter getData index:" + index + "; out of bounds, total:" + getDataCount());
        }
        return data;
    }

    public V getViewByPosition(int position){
        if (getViewCount() == 0){
            return null;
        }
        // Wraps a pager position the same way instantiateItem does; returns null when there are no
        // views.
        return getView(position % getViewCount());
    }

    public V getView(int index) {
        V view = null;
        if (index >= 0 && index < getViewCount()) {
            view = mViews.get(index);
        } else {
            JLog.warn(TAG, "RecyclablePagerAdapter getView index out of bounds:" + index + "; total:" + getViewCount());
        }
        return view;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realCount = getViewCount();

        if (realCount == 0) {
            return null;
        } else {
            // Example: with 3 views, position 7 maps to view 1.
            position = position % realCount;
            View view = mViews.get(position).getView();
            // A view can have only one parent, and reused views stay attached after destroyItem,
            // so it is detached before being added again.
            if (view.getParent() != null) {
                container.removeView(view);
            }
            container.addView(view);
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // views are reused, so they stay attached here
    }

    @Override
    public int getCount() {
        // Lets the pager keep scrolling forward; positions past the view count wrap in
        // instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check is the match.
        return view == object;
    }

}
