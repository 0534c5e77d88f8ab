/*
 * Data-binding endless adapter that adds a loading row inflated from view_endless_loading and
 * calls loadMore from two places. Binding that row as it scrolls into view shows it and loads more
 * while data remains. After items are appended, checkMoreLoad queues mCheckRunnable for lists too
 * short to scroll: if the row already sits inside its parent it loads more, otherwise it hides the
 * row. mEndlessView links both paths.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.listview.viewholder.DataBindItemHolder;
import com.duowan.zoe.ui.base.listview.viewholder.DataBindItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.ItemHolderBuilder;

/**
 * 带上拉加载的DataBinding绑定Adapter
 */
abstract public class DataBindEndlessAdapter<T> extends EndlessAdapter<T, DataBindItemHolder> implements Endless {

    protected ItemHolderBuilder mItemHolderBuilder;

    public DataBindEndlessAdapter(int... resIds) {
        this(new DataBindItemHolderBuilder(resIds));
    }

    public void setItemBuilder(ItemHolderBuilder itemHolderBuilder) {
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release(); // 原有builder释放
        }
        mItemHolderBuilder = itemHolderBuilder;
    }

    @Override
    protected DataBindItemHolder buildNormalViewHolder(ViewGroup parent, int viewType) {
        return (DataBindItemHolder) mItemHolderBuilder.buildItem(parent, viewType);
    }

    public DataBindEndlessAdapter(ItemHolderBuilder itemBuilder) {
        setItemBuilder(itemBuilder);
    }

    private View mEndlessView; // 专门用来记录的加载更多View

    @Override
    protected DataBindItemHolder buildEndlessViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_endless_loading,
                parent, false);
        // Only the most recently inflated loading row is remembered, and the delayed check
        // inspects only that view.
        mEndlessView = viewDataBinding.getRoot();
        return new DataBindItemHolder(viewDataBinding);
    }

    /**
     * 加载更多在后台集成完成，这里只是可视区域显示，隐藏等操作
     */
    @Override
    protected void onBindEndlessViewHolder(DataBindItemHolder holder, int position) {
        if (hasMoreData()) {
            // Each bind while more data remains calls loadMore again, so the row is visible
            // whenever loading is requested.
            holder.itemView.setVisibility(View.VISIBLE);
            loadMore();
        } else {
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void checkMoreLoad() {
        cancelCheck();
        // cancelCheck first withdraws a check queued by an earlier append, then a new one is
        // queued with a delay of 1000.
        ThreadBus.bus().postDelayed(1, mCheckRunnable, 1000);
    }

    /**
     * checkMoreLoad
     * 这时需要加载更多的，有两种，一种是初次进入数据较少无法达到上拉的（此显示），一种是上拉加载后够不满一屏（此隐藏，显示时就加载更多）
     * 不显示后下次就只能通过滚动触发了
     */
    final private Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // If no loading row has been built yet, or the row has no parent, there is nothing to
            // check.
            if (mEndlessView != null && mEndlessView.getParent() != null) {
                boolean show = false;
                if (hasMoreData()) {
                    ViewGroup pp = (ViewGroup) mEndlessView.getParent();
                    int top = mEndlessView.getTop();
                    // The row counts as on screen when its top lies strictly between 0 and the
                    // parent's height; e.g. with a parent 1200 tall, top 700 loads more, while top
                    // 0 or 1300 falls through.
                    show = top > 0 && top < pp.getHeight();
                    if (show) {
                        loadMore();
                        return;
                    }
                }
                // Reached when no more data remains or the row is off screen; once GONE, the row
                // comes back only when a scroll rebinds it.
                mEndlessView.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void cancelCheck() {
        ThreadBus.bus().removeCallbacks(1, mCheckRunnable, null);
    }

    @Override
    public void release() {
        super.release();
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release();
        }
    }
}
