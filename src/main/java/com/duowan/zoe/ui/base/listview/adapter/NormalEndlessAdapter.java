/*
 * Endless adapter for plain item holders that uses an EndlessLoadingView as the trailing loading
 * row and loads more data from two triggers. Binding that row while more data remains shows it and
 * calls loadMore. After items are appended, checkMoreLoad queues mCheckRunnable, which loads more
 * if the row already sits inside its parent and hides it otherwise. mEndlessView links the two
 * paths by holding the most recently created loading row, and normal rows come from the
 * ItemHolderBuilder chosen by the constructor.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.fw.ThreadBus;
import com.duowan.zoe.ui.base.listview.EndlessLoadingView;
import com.duowan.zoe.ui.base.listview.viewholder.ItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.NormalItemHolder;
import com.duowan.zoe.ui.base.listview.viewholder.ResourceItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.ViewClassItemHolderBuilder;

/**
 * 一般上拉加载父类，可以当做data进行列表刷新
 */
abstract public class NormalEndlessAdapter<T> extends EndlessAdapter<T, NormalItemHolder> implements Endless {

    protected ItemHolderBuilder mItemHolderBuilder;

    public NormalEndlessAdapter(ItemHolderBuilder itemBuilder) {
        setItemBuilder(itemBuilder);
    }

    public NormalEndlessAdapter(Class<? extends View>... viewClazzs) {
        this(new ViewClassItemHolderBuilder(viewClazzs));
    }

    public NormalEndlessAdapter(int... resIds) {
        this(new ResourceItemHolderBuilder(resIds));
    }

    public void setItemBuilder(ItemHolderBuilder itemHolderBuilder) {
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release(); // 原有builder释放
        }
        mItemHolderBuilder = itemHolderBuilder;
    }

    private EndlessLoadingView mEndlessView; // 专门用来记录的加载更多View

    @Override
    protected NormalItemHolder buildEndlessViewHolder(ViewGroup parent, int viewType) {
        mEndlessView = new EndlessLoadingView(parent.getContext());
        // Full width and its own content height, so the row spans the list but is only as tall as
        // its content.
        mEndlessView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new NormalItemHolder(mEndlessView);
    }

    @Override
    protected NormalItemHolder buildNormalViewHolder(ViewGroup parent, int viewType) {
        return (NormalItemHolder) mItemHolderBuilder.buildItem(parent, viewType);
    }

    /**
     * 加载更多在后台集成完成，这里只是可视区域显示，隐藏等操作
     */
    @Override
    protected void onBindEndlessViewHolder(NormalItemHolder holder, int position) {
        // The cast holds because holders for this row are made only by buildEndlessViewHolder,
        // which wraps an EndlessLoadingView.
        EndlessLoadingView endlessView = (EndlessLoadingView) holder.itemView;
        if (hasMoreData()) {
            endlessView.show();
            loadMore();
        } else {
            endlessView.hide();
        }
    }

    @Override
    protected void checkMoreLoad() {
        cancelCheck();
        // Withdraws a check queued earlier, then queues a new one delayed by 1000, so each append
        // restarts the wait.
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
            if (mEndlessView != null && mEndlessView.getParent() != null) {
                boolean show = false;
                if (hasMoreData()) {
                    ViewGroup pp = (ViewGroup) mEndlessView.getParent();
                    int top = mEndlessView.getTop();
                    // The row counts as visible when its top lies strictly inside the parent; e.g.
                    // with a parent 1200 tall, top 700 loads more, while top 0 or 1300 leads to
                    // hiding.
                    show = top > 0 && top < pp.getHeight();
                    if (show) {
                        loadMore();
                        return;
                    }
                }
                // A hidden row reappears only when scrolling rebinds it.
                mEndlessView.hide();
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
