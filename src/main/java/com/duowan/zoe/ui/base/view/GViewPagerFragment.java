/*
 * A pager page whose real content is built lazily, on its first focus. onCreateView returns a
 * FrameLayout container that is kept for the life of the fragment. onGetFocus fills it once,
 * through the subclass's onCreateFragmentView and onFragmentViewCreated. Focus, loss of focus and
 * refocus are passed on to the current page of a nested GFragmentViewPager when getSubViewPager
 * returns one.
 */
package com.duowan.zoe.ui.base.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.duowan.fw.util.JConstant;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.ui.base.GFragment;

public abstract class GViewPagerFragment extends GFragment {

    private boolean mHasFocusedOnce = false;
    private FrameLayout mContainerLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The same container is returned each time the view is recreated, so content added on
        // first focus survives; onDestroyView detaches it so that it can be attached again.
        if (mContainerLayout == null) {
            mContainerLayout = new FrameLayout(getActivity());
        }
        return mContainerLayout;
    }

    /**
     * Final, so subclasses do their setup in onFragmentViewCreated instead.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 注意，这里可能会被调用到多次，请先判断View是否已经被创建
     */
    public void onGetFocus() {
if (JConstant.debuggable) {
JLog.debug(this, "GFragment: onGetFocus");}
        // The first call needs onCreateView to have run, because content goes into the container.
        // A null view still triggers onFragmentViewCreated. The flag keeps later calls from
        // building the content again.
        if (!mHasFocusedOnce) {
            mHasFocusedOnce = true;
            View v = onCreateFragmentView();
            if (v != null) {
                mContainerLayout.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            onFragmentViewCreated();
        }
        GFragmentViewPager gv = getSubViewPager();
        if (gv != null) {
            gv.onFragmentGetFocus(gv.getCurrentItem());
        }
    }
    
    protected FrameLayout getContainerLayout() {
        return mContainerLayout;
    }

    /**
     * 注意，这里可能会被调用到多次，请先判断View是否已经被创建
     */
    public void onLoseFocus() {
if (JConstant.debuggable) {
JLog.debug(this, "GFragment: onLoseFocus");}
        GFragmentViewPager gv = getSubViewPager();
        if (gv != null) {
            gv.onFragmentLoseFocus(gv.getCurrentItem());
        }
    }

    public void onReFocus() {
if (JConstant.debuggable) {
JLog.debug(this, "GFragment: onRefocus");}
        GFragmentViewPager gv = getSubViewPager();
        if (gv != null) {
            gv.onFragmentReFocus(gv.getCurrentItem());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mContainerLayout != null) {
            // Removing the container from its old parent lets the next onCreateView return it
            // again, since Android refuses to add a view that still has a parent.
            ViewGroup v = (ViewGroup) mContainerLayout.getParent();
            if (v != null) {
                v.removeView(mContainerLayout);
            }
        }
    }

    /**
     * Subclasses that hold a nested pager override this, so that focus events reach its pages.
     */
    public GFragmentViewPager getSubViewPager() {
        return null;
    }
    
    public abstract View onCreateFragmentView();

    public abstract void onFragmentViewCreated();

}
