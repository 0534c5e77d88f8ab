/*
 * Wraps another RecyclerView adapter and places its rows between fixed header and footer views,
 * optionally replacing the wrapped rows with one empty view. Positions run headers, then the
 * wrapped rows or the single empty row, then footers; each mapping method recomputes these bounds
 * from the current counts. Header and footer rows get view types and IDs offset from two base
 * values, which onCreateViewHolder decodes back into list indexes. Header and footer views are not
 * rebound; binding one only reports its index to HeaderChangeListener.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.listview.viewholder.NormalItemHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以在adapter之前和之后增加header和footer来替换adapter中的viewholder
 * 注意：Footer和Header都是一次性生成的，所以数据不会绑定，如果绑定需要adapter提供支持，写在adapter的方法为全部的ViewHolder的
 */
public class HeaderListAdapter extends RecyclerView.Adapter {

    private static final int HEADER_ITEM_BASE = 2054171904;

    /**
     * Footer types start 256 above header types, so header and footer types stay apart for up to
     * 256 headers.
     */
    private static final int FOOTER_ITEM_BASE = HEADER_ITEM_BASE + (1 << 8);

    private RecyclerView.Adapter mRawAdpater;

    /**
     * 固定头部View的数组，传入的值应该已经在外部绑定过
     */
    private List<FixedViewInfo> mHeaderInfos;
    /**
     * Like mHeaderInfos, this list is created on the first add and dropped by release, so null
     * means there are none.
     */
    private List<FixedViewInfo> mFooterInfos;

    private View mEmptyView;

    public HeaderListAdapter(RecyclerView.Adapter rawAdapter) {
        mRawAdpater = rawAdapter;
    }

    public void release() {
        if (mHeaderInfos != null) {
            mHeaderInfos.clear();
            mHeaderInfos = null;
        }

        if (mFooterInfos != null) {
            mFooterInfos.clear();
            mFooterInfos = null;
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return mRawAdpater;
    }

    private class FixedViewInfo {
        View view;
        Object data;
        boolean isSelectable;

    }

    private HeaderChangeListener mChangeListener;

    public void setHeaderChangeListener(HeaderChangeListener changeListener) {
        mChangeListener = changeListener;
    }

    public interface HeaderChangeListener {
        void onHeaderChanged(int position);

        void onFooterChanged(int position);
    }

    public void addHeaderView(View view) {
        addHeaderView(view, null, true);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        FixedViewInfo itemInfo = new FixedViewInfo();
        itemInfo.view = view;
        itemInfo.data = data;
        itemInfo.isSelectable = isSelectable;

        if (mHeaderInfos == null) {
            mHeaderInfos = new ArrayList<>(2);
        }
        int position = mHeaderInfos.size();
        mHeaderInfos.add(itemInfo);
        // The new header's index equals its adapter position, because headers come first.
        notifyItemInserted(position);
    }

    public void addFooterView(View view) {
        addFooterView(view, null, true);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        FixedViewInfo itemInfo = new FixedViewInfo();
        itemInfo.view = view;
        itemInfo.data = data;
        itemInfo.isSelectable = isSelectable;

        if (mFooterInfos == null) {
            mFooterInfos = new ArrayList<>(2);
        }

        // Read before the add, so it is the position just past the current last row, which is
        // where the new footer goes.
        int position = getItemCount();
        mFooterInfos.add(itemInfo);
        notifyItemInserted(position);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // The empty view fills the list both ways.
        mEmptyView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getHeaderSize() {
        return mHeaderInfos == null ? 0 : mHeaderInfos.size();
    }

    public int getFooterSize() {
        return mFooterInfos == null ? 0 : mFooterInfos.size();
    }

    private int real2RawPosition(int position) {
        return position - getHeaderSize();
    }

    public int raw2RealPosition(int position) {
        return getHeaderSize() + position;
    }

    private boolean isRawAdapterPosition(int position) { // 根据position判断是否属于原adapter的元素
        // True for positions in [H, H + R), where H is the header count and R is the wrapped
        // adapter's count.
        return position >= getHeaderSize() && position < getHeaderSize() + mRawAdpater.getItemCount();
    }

    private boolean shouldShowEmptyView() {
        int count = mRawAdpater.getItemCount();
        if (mRawAdpater instanceof EndlessAdapter) {
            // An EndlessAdapter always reports one extra loading row, so a list holding only that
            // row still counts as empty.
            count--;
        }
        return mEmptyView != null && count == 0;
    }

    private int getRealItemCount() {
        return getHeaderSize() + mRawAdpater.getItemCount() + getFooterSize();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Decodes view types in this order: the empty-view ID, HEADER_ITEM_BASE + i for header i,
        // FOOTER_ITEM_BASE + j for footer j; anything else is created by the wrapped adapter, so
        // wrapped view types must stay outside these values.
        return viewType == R.id.empty_view ? new NormalItemHolder(mEmptyView) : (getHeaderSize() > 0 && viewType - HEADER_ITEM_BASE >= 0 &&
                viewType - HEADER_ITEM_BASE < getHeaderSize()) ? new NormalItemHolder(mHeaderInfos.get(viewType - HEADER_ITEM_BASE).view) : (
                getFooterSize() > 0 && viewType - FOOTER_ITEM_BASE >= 0 && viewType - FOOTER_ITEM_BASE < mFooterInfos.size()) ? new
                NormalItemHolder(mFooterInfos.get(viewType - FOOTER_ITEM_BASE).view) : mRawAdpater.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row at position H needs no binding.
        if (!shouldShowEmptyView() || position != getHeaderSize()) {
            if (isRawAdapterPosition(position)) {
                mRawAdpater.onBindViewHolder(holder, real2RawPosition(position));
            } else if (position < getHeaderSize()) {
                if (mChangeListener != null) {
                    mChangeListener.onHeaderChanged(position);
                }
            } else {
                if (mChangeListener != null) {
                    // The footer index subtracts the headers and then either the one empty row or
                    // the wrapped rows; e.g. 1 header, 5 wrapped rows and position 7 give footer
                    // 1.
                    mChangeListener.onFooterChanged(position - getHeaderSize() - (shouldShowEmptyView() ? 1 : mRawAdpater.getItemCount()));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // While the empty view is shown, the wrapped rows are replaced by exactly one row.
        return shouldShowEmptyView() ? (getHeaderSize() + getFooterSize() + 1) : getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position == getHeaderSize() && shouldShowEmptyView() ? (R.id.empty_view) : position < getHeaderSize() ? (HEADER_ITEM_BASE + position) :
                position < getHeaderSize() + mRawAdpater.getItemCount()
                        ? mRawAdpater.getItemViewType(real2RawPosition(position)) : FOOTER_ITEM_BASE + position - getHeaderSize() - (shouldShowEmptyView() ? 1 : mRawAdpater.getItemCount());
    }

    @Override
    public long getItemId(int position) {
        // With stable IDs, header and footer rows reuse their view-type values as IDs, and wrapped
        // rows keep the wrapped adapter's IDs.
        return hasStableIds() ? (position == getHeaderSize() && shouldShowEmptyView()) ? R.id.empty_view : (position < getHeaderSize() ?
                (HEADER_ITEM_BASE +
                position) :
                position < getHeaderSize() + mRawAdpater.getItemCount() ? mRawAdpater.getItemId(real2RawPosition(position)) :
                        FOOTER_ITEM_BASE + position - getHeaderSize() - (shouldShowEmptyView() ? 1 : mRawAdpater.getItemCount())) : RecyclerView.NO_ID;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Every attached holder, including header and footer holders, is forwarded to the wrapped
        // adapter.
        mRawAdpater.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        mRawAdpater.onViewDetachedFromWindow(holder);
    }
}
