/*
 * A GViewPager that tells its page fragments when they gain or lose focus. A page-change listener
 * treats a scroll callback with zero offset as the pager settling on a page. It then calls
 * onLoseFocus on the page recorded in mPreItem and onGetFocus on the new page, and records the new
 * page. Fragments are looked up through the adapter given to setAdapter, so focus reaches pages
 * only when the adapter is set through that overload.
 */
package com.duowan.zoe.ui.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class GFragmentViewPager extends GViewPager {
    private GFragmentViewPagerAdapter mAdapter;
    private int mPreItem = 0;

    public GFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGFragmentViewPager();
    }

    public GFragmentViewPager(Context context) {
        super(context);
        initGFragmentViewPager();
    }

    private void initGFragmentViewPager() {
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                // Any settle at zero offset counts as a change, including one on the page that
                // already has focus; that page then loses focus and regains it.
                if (positionOffset == 0) {
                    onFragmentChange(position);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void onFragmentChange(int position) {
        onFragmentLoseFocus(mPreItem);
        onFragmentGetFocus(position);
        mPreItem = position;
    }

    /**
     * Whatever the adapter returns for the position is cast to GViewPagerFragment, and a null item
     * is skipped.
     */
    public void onFragmentLoseFocus(int position) {
        if (mAdapter != null) {
            GViewPagerFragment fragment = (GViewPagerFragment) mAdapter
                    .getItemAt(position);
            if (fragment != null)
                fragment.onLoseFocus();
        }
    }

    public void onFragmentGetFocus(int position) {
        if (mAdapter != null) {
            GViewPagerFragment fragment = (GViewPagerFragment) mAdapter
                    .getItemAt(position);
            if (fragment != null)
                fragment.onGetFocus();
        }
    }

    public void onFragmentReFocus(int position) {
        if (mAdapter != null) {
            GViewPagerFragment fragment = (GViewPagerFragment) mAdapter
                    .getItemAt(position);
            if (fragment != null)
                fragment.onReFocus();
        }
    }

    public void setAdapter(GFragmentViewPagerAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
    }
    
    /**
     * 设置初始化Item位置
     */
    public void setInitPosition(int initPosition) {
        // The position is recorded first, so the next settle takes focus from this page and not
        // from page 0. The two-argument setCurrentItem jumps without animation whatever the
        // smooth-scroll flag says, and focus is then given explicitly.
        this.mPreItem = initPosition;
        setCurrentItem(initPosition, false);
        onFragmentGetFocus(initPosition);
    }

    @Override
    public void release() {
        // The parent clears all page-change listeners, including the focus listener added at
        // construction, before the adapter is released and dropped.
        super.release();
        if (mAdapter != null) {
            mAdapter.release();
            mAdapter = null;
        }
    }
}
