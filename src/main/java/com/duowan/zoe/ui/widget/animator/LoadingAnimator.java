/*
 * Switches a ViewAnimator between a loading view, a content view and lazily built empty and fail
 * views, choosing among them from adapter data-set changes or a loading timeout. Construction adds
 * the loading view at child 0 and the content view at child 1, then enters the loading state. The
 * empty and fail views are appended only when first needed, so their child indexes depend on which
 * one is built first. A registered adapter observer moves the display to content or empty on each
 * change. An optional Handler task switches to the fail view if loading is still showing when the
 * timeout elapses.
 */
package com.duowan.zoe.ui.widget.animator;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ExpandableListAdapter;
import android.widget.ViewAnimator;

import com.duowan.zoe.R;

/**
 * 显示loading,fail,nodata view.
 */
public class LoadingAnimator extends ViewAnimator {
    private View loading, emptyView, failView, contentView;
    private int layoutNoContent, layoutFail, layoutContent;
    private Handler handler;
    private Runnable timeOutTask;
    private int timeOutSeconds;

    /**
     * Child indexes are recorded when the empty and fail views are appended; for example, if the
     * fail view is built before the empty view, fail gets 2 and empty gets 3.
     */
    private int emptyPosition, failPosition;
    private OnShowFailViewListener onShowFailViewListener;

    private DataSetObserver observer;

    /**
     * Relies on the loading view always being child 0, since initContentView adds it first.
     */
    private boolean isLoadingShowing() {
        return getDisplayedChild() == 0;
    }

    /**
     * The handler exists only when a timeout is configured, so with no timeout this does nothing.
     */
    private void removeTask() {
        if (handler != null) {
            handler.removeCallbacks(timeOutTask);
        }
    }

    public LoadingAnimator(Context context) {
        super(context);
        init(context, null);
    }

    public LoadingAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The layout ids can only come from XML attributes, so the code-only constructor, which
        // passes null, always throws here.
        if (attrs == null) {
            throw new IllegalStateException("set layouts in xml");
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingAnimator);
        layoutNoContent = a.getResourceId(2, 0);
        layoutFail = a.getResourceId(1, 0);
        layoutContent = a.getResourceId(3, 0);
        timeOutSeconds = a.getInteger(4, 0);
        a.recycle();
        // The empty, fail and content layouts are all mandatory; only the timeout may be left at
        // 0.
        if (layoutNoContent == 0 || layoutFail == 0 || layoutContent == 0) {
            throw new IllegalStateException("set layouts in xml");
        }
        // A timeout of 0 leaves the handler and task null, which turns every later timeout post
        // and cancel into a no-op.
        if (timeOutSeconds != 0) {
            handler = new Handler();
            timeOutTask = new Runnable() {
                @Override
                public void run() {
                    // Only a load still in progress is failed; if data has already moved the
                    // display away from child 0, the timer has no effect.
                    if (isLoadingShowing()) {
                        showFailView();
                    }
                }
            };
        }
        initContentView();
    }

    public View setAdapter(Adapter adapter) {
        // Only the latest observer is kept in the field, and the loading state and its timeout
        // restart with each new adapter. The content view is returned so the caller can attach the
        // adapter to it.
        observer = new ListObserver(adapter);
        adapter.registerDataSetObserver(observer);
        showLoadingView();
        return contentView;
    }

    public View setAdapter(ExpandableListAdapter adapter) {
        observer = new ExpandedListObserver(adapter);
        adapter.registerDataSetObserver(observer);
        showLoadingView();
        return contentView;
    }

    private View initContentView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loading = new LoadingEmptyView(getContext());
        addView(loading);
        // This runs right after the loading view is added, so the timeout starts counting from
        // construction, before any adapter is set.
        showLoadingView();
        contentView = inflate(getContext(), layoutContent, null);
        addView(contentView);
        return contentView;
    }

    public void setOnShowFailViewListener(OnShowFailViewListener onShowFailViewListener) {
        this.onShowFailViewListener = onShowFailViewListener;
    }

    public void showLoadingView() {
        setDisplayedChild(0);
        // Cancelling first keeps at most one pending timeout, and re-showing loading restarts the
        // countdown; for example, 5 seconds becomes a 5000 ms delay from this call.
        removeTask();
        if (handler != null) {
            handler.postDelayed(timeOutTask, timeOutSeconds * 1000);
        }
    }

    public void showContentView() {
        setDisplayedChild(1);
    }

    public void showEmptyView() {
        inflateEmptyView();
        setDisplayedChild(emptyPosition);
    }

    public void showEmptyView(String text) {
        inflateEmptyView();
        if (emptyView != null) {
        }
        setDisplayedChild(emptyPosition);
    }

    public View getEmptyView() {
        inflateEmptyView();
        return emptyView;
    }

    public View getFailView() {
        inflateFailView();
        return failView;
    }


    /**
     * Inflating once and caching the view keeps repeated calls from adding duplicate children.
     */
    private void inflateEmptyView() {
        if (emptyView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            emptyView = inflater.inflate(layoutNoContent, null);
            addView(emptyView);
            emptyPosition = getChildCount() - 1;
        }
    }

    private void inflateFailView() {
        if (failView == null) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            failView = inflater.inflate(layoutFail, null);
            addView(failView);
            failPosition = getChildCount() - 1;
        }
    }


    /**
     * Cancels the pending timeout so it cannot fire again, and calls the listener on every show,
     * not just the first.
     */
    public View showFailView() {
        removeTask();
        inflateFailView();
        setDisplayedChild(failPosition);
        if (onShowFailViewListener != null) {
            onShowFailViewListener.onShowFailView(failView);
        }
        return failView;
    }


    private class ListObserver extends DataSetObserver {
        private Adapter adapter;

        public ListObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            // Any nonzero count, even a single item, shows the content; a count of zero shows the
            // empty view.
            if (adapter.getCount() == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        }
    }

    private class ExpandedListObserver extends DataSetObserver {
        private ExpandableListAdapter adapter;

        public ExpandedListObserver(ExpandableListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            // Unlike the flat-list observer, this one cancels the timeout before deciding.
            removeTask();
            // Counts child rows, not groups: groups with 0 and 2 children give 2 and show the
            // content, while any number of groups with no children gives 0 and shows the empty
            // view.
            int count = 0;
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    count++;
                }
            }
            if (count == 0) {
                showEmptyView();
            } else {
                showContentView();
            }
        }
    }

    public interface OnShowFailViewListener {
        public void onShowFailView(View view);
    }

}
