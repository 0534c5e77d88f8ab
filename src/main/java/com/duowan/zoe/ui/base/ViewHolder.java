/*
 * Holds a view ID and finds the view lazily, either in an Activity or under a root view, keeping
 * the source and the found view only through weak references so the holder doesn't keep them
 * alive. get caches the first non-null lookup, setVisibility and exist work on that cache, and
 * release drops every reference.
 */
package com.duowan.zoe.ui.base;

import android.app.Activity;
import android.view.View;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.ui.utils.UIHelper;

import java.lang.ref.WeakReference;

public class ViewHolder<T extends View> {

    private WeakReference<Activity> mActivity = null;
    private WeakReference<View> mRootView = null;

    private WeakReference<T> mHolderView = null;

    private int mId;

    /**
     * 构造函数
     */
    public ViewHolder(Activity activity, int id) {
        mActivity = new WeakReference<Activity>(activity);
        mId = id;
    }


    /**
     * 构造函数
     */
    public ViewHolder(View rootView, int id) {
        mRootView = new WeakReference<View>(rootView);
        mId = id;
    }



    public T  get() {
        // A failed lookup isn't cached, so later calls try again until the view is found.
        if (mHolderView == null) {
            T view = findView();
            if (view == null) {
                return null;
            }
            mHolderView = new WeakReference<T>(findView());
        }
        return mHolderView.get();
    }

    /**
     * False until get has found the view, and false again once it's collected or released.
     */
    public boolean exist() {
        return mHolderView == null || mHolderView.get() == null ? false : true;
    }

    private T findView() {
        T view = null;
        // The activity is checked first, though each constructor sets only one source.
        if (mActivity != null && mActivity.get() != null) {
            view = UIHelper.getView(mActivity.get(), mId);
        } else if (mRootView != null && mRootView.get() != null) {
            view = UIHelper.getView(mRootView.get(), mId);
        }
        return view;
    }

    public void setVisibility(int visibility) {
        T t = get();
        if (t != null) {
            t.setVisibility(visibility);
        } else {
            JLog.debug(this, "view id:" + mId + "not found");
        }
    }

    public void release() {
        if (mRootView != null) {
            mRootView.clear();
            mRootView = null;
        }
        if (mActivity != null) {
            mActivity.clear();
            mActivity = null;
        }
        if (mHolderView != null) {
            mHolderView.clear();
            mHolderView = null;
        }
    }
    
}
