/*
 * A RecyclerView that wraps whatever adapter it gets in a HeaderListAdapter, so header, footer and
 * empty views can sit around the raw items. An observer registered on the raw adapter turns each
 * raw change into a change on the wrapper, translating positions with raw2RealPosition.
 * Orientation comes from a constructor argument or from attribute index 0, and sets up a
 * ListViewLayoutManager. Header, footer and empty-view methods go straight to the wrapper, so
 * setAdapter must first be called with a non-null adapter.
 */
package com.duowan.zoe.ui.base.listview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.duowan.fw.Module;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.duowan.zoe.module.analysis.StatsHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.ui.base.listview.adapter.HeaderListAdapter;
import com.duowan.zoe.ui.base.view.WrapLoadingView;

import java.util.HashMap;
import java.util.Map;

public class HeaderListView extends RecyclerView implements PTRContentInterface {

    private HeaderListAdapter mAdapter;
    private ListViewLayoutManager mLayoutManager;
    private WrapLoadingView mLoadingView;

    private AdapterDataObserver mObserver;

    public HeaderListView(Context context) {
        super(context);
        // 1 = vertical
        init(1);
    }

    public HeaderListView(Context context, int orientation) {
        super(context);
        init(orientation);
    }

    public HeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // With null attrs only an error is logged: no layout manager is set, so mLayoutManager
        // stays null.
        if (attrs == null) {
            JLog.error(this, "please set attrs !");
        } else {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HeaderListView);
            // A missing orientation defaults to 1, the same vertical value the one-argument
            // constructor uses.
            int orientation = array.getInt(0, 1);
            array.recycle();
            init(orientation);
        }
    }

    private void init(int orientation) {
        mLayoutManager = new ListViewLayoutManager(getContext(),orientation,false);
        setLayoutManager(mLayoutManager);
        // Keeps up to 15 recycled holders of view type 0 in the pool.
        getRecycledViewPool().setMaxRecycledViews(0, 15);

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer is removed from the old raw adapter before the old wrapper is released, so
        // the old adapter's changes no longer reach this list.
        if (mAdapter != null && mObserver != null) {
            mAdapter.getAdapter().unregisterAdapterDataObserver(mObserver);
            mAdapter.release();
            mObserver = null;
        }

        if (adapter == null) {
            super.setAdapter(null);
        } else {
            mAdapter = new HeaderListAdapter(adapter);
            mObserver = new HeaderAapterDataObserver();
            // The observer goes on the raw adapter, not on the wrapper, because the wrapper must
            // hear about raw changes to shift them past its headers.
            adapter.registerAdapterDataObserver(mObserver);
            super.setAdapter(mAdapter);
        }
    }

    public void release() {
        // Detaches and releases the current wrapper, leaving the list with no adapter.
        setAdapter(null);
    }

    public void setHeaderChangeListener(HeaderListAdapter.HeaderChangeListener listener) {
        mAdapter.setHeaderChangeListener(listener);
    }

    public void addHeaderView(View view) {
        mAdapter.addHeaderView(view);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        mAdapter.addHeaderView(view, data, isSelectable);
    }

    /** 刷新头部header*/
    public void notifyHeaderChanged(int index) {
        // Headers take the first positions, so a header index is also its adapter position; with 3
        // headers, index 3 is only logged.
        if (index >=0 && index < mAdapter.getHeaderSize()) {
            mAdapter.notifyItemChanged(index);
        } else {
            JLog.error(this, "notifyHeaderChanged indexOutOfBounds index:" + index + "; header size:" + mAdapter.getHeaderSize());
        }
    }

    /** 刷新底部footer*/
    public void notifyFooterChanged(int index) {
        if (index >= 0 && index < mAdapter.getFooterSize()) {
            // Footers are the last rows, after the raw items or the empty-view row. With 2 headers,
            // 10 items and 2 footers, footer 1 is at 13.
            mAdapter.notifyItemChanged(mAdapter.getItemCount() - mAdapter.getFooterSize() + index);
        } else {
            JLog.error(this, "notifyFooterChanged indexOutOfBounds index:" + index + "; footer size:" + mAdapter.getFooterSize());
        }
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        try {
            super.onInitializeAccessibilityNodeInfo(info);
        } catch (NullPointerException e) {
            JLog.error(this, "onInitializeAccessibilityNodeInfo : " + e);
            Map<String, String> map = new HashMap<String, String>();
            map.put("exception", e.toString());
            StatsHelper.reportTimesEvent(Module.gMainContext, LoginHelper.getUid(), "listview_oninitializeaccessibilitynodeinfo_exception", null, map);
        }
    }

    public void addFooterView(View view) {
        mAdapter.addFooterView(view);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        mAdapter.addFooterView(view, data, isSelectable);
    }

    public void setEmptyView(View view) {
        mAdapter.setEmptyView(view);
    }

    @Override
    public ListViewLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public boolean canPullDownToRefresh() {
        // True only while adapter position 0 is fully visible, i.e. the list is scrolled to its
        // top.
        return mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    private class HeaderAapterDataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            // A full raw refresh refreshes the whole wrapper, headers and footers included.
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeChanged(mAdapter.raw2RealPosition(positionStart), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeInserted(mAdapter.raw2RealPosition(positionStart), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mAdapter.notifyItemRangeRemoved(mAdapter.raw2RealPosition(positionStart), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Only one item is moved; itemCount isn't passed on.
            mAdapter.notifyItemMoved(mAdapter.raw2RealPosition(fromPosition), mAdapter.raw2RealPosition(toPosition));
        }
    }
}
