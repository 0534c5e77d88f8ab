/*
 * A container that switches between a loading view and an empty view, stacked at full size. The
 * empty view sits at child index 0 and the loading view at index 1, with the loading view showing
 * at first. showNormal and showLoading change which of the two is visible.
 */
package com.duowan.zoe.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.duowan.zoe.ui.base.listview.BaseListEmptyView;
import com.duowan.zoe.ui.widget.animator.LoadingEmptyView;

/**
 * 包装了LoadingView和EmptyView
 * 目前只是处理了empty和Loading之间的切换
 */
public class WrapLoadingView extends RelativeLayout {

    private View mEmptyView;
    private View mLoadingView;

    public WrapLoadingView(Context context) {
        super(context);
        init();
    }
    
    /**
     * The given view replaces the default BaseListEmptyView, because init creates that view only
     * when mEmptyView is still null.
     */
    public WrapLoadingView(Context context, View view) {
        super(context);
        mEmptyView = view;
        init();
    }
    
    public WrapLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (mEmptyView == null) {
            mEmptyView = new BaseListEmptyView(getContext());
        }
        mLoadingView = new LoadingEmptyView(getContext());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Clearing first keeps the two children at the indices that setEmpty relies on.
        removeAllViews();
        addView(mEmptyView, 0, lp);
        addView(mLoadingView, 1, lp);
        mEmptyView.setVisibility(GONE);
    }
    
    public void setEmpty(View view) {
        mEmptyView = view;
        // The new view takes index 0, so the loading view stays drawn on top at index 1; the new
        // view's visibility is left as it is.
        removeViewAt(0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mEmptyView, 0, lp);
    }

    public void showNormal() {
        mLoadingView.setVisibility(GONE);
        mEmptyView.setVisibility(VISIBLE);
    }
    
    public void showLoading() {
        mLoadingView.setVisibility(VISIBLE);
        mEmptyView.setVisibility(GONE);
    }
    
    /**
     * Performs the same switch as showNormal, wrapped as a Runnable.
     */
    public Runnable mAutoRunable = new Runnable() {
        @Override
        public void run() {
            mLoadingView.setVisibility(GONE);
            mEmptyView.setVisibility(VISIBLE);
        }
    };

}
