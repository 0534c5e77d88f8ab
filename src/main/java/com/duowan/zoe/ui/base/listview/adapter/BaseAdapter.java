/*
 * Base RecyclerView adapter that keeps its rows in a list supplied by the caller and leaves holder
 * creation to subclasses. Each data method stores the list it is given, which must already hold
 * the change, and then issues the matching notify call, so the range passed must describe the
 * difference between the old list and the new one. onCreateViewHolder is final: it calls
 * buildViewHolder and then the onViewHolderCreated hook. Detaching from a RecyclerView calls
 * release, which subclasses extend to free builders and pending work.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.duowan.zoe.ui.base.listview.viewholder.BaseItemHolder;

import java.util.List;

public abstract class BaseAdapter<T, VH extends BaseItemHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Holds the caller's list by reference rather than a copy; null is allowed and reads as zero
     * rows.
     */
    protected List<T> mList;

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final VH holder = buildViewHolder(parent, viewType);
        onViewHolderCreated(holder, parent, viewType);
        return holder;
    }

    protected void onViewHolderCreated(VH holder, ViewGroup parent, int viewType) {

    }

    /**
     * 插入列表数据，需要外面提供List
     * 
     * @param insertList
     *            插入后的数据
     * @param position
     *            插入位置
     * @param length
     *            插入数据长度
     */
    public void insertData(List<T> insertList, int position, int length) {
        // The list must already contain the inserted items; position and length tell RecyclerView
        // which rows are new.
        mList = insertList;
        notifyItemRangeInserted(position, length);
    }

    /**
     * 移除列表数据，需要外面提供List
     * 
     * @param removeList
     *            ：移除后的数据
     * @param position
     *            移除开始位置
     * @param length
     *            移除数量
     */
    public void removeData(List<T> removeList, int position, int length) {
        mList = removeList;
        notifyItemRangeRemoved(position, length);
    }

    /**
     * 更新数据
     * 
     * @param datas
     *            ：更新后的数据
     */
    public void updateData(List<T> datas, int position, int length) {
        mList = datas;
        notifyItemRangeChanged(position, length);
    }

    public void moveData(List<T> datas, int from, int to) {
        mList = datas;
        notifyItemMoved(from, to);
    }

    public void setDatas(List<T> datas) {
        mList = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Final so stable-ID handling stays here: with stable IDs on, the ID comes from
        // getUniqueItemId, otherwise it is NO_ID.
        return hasStableIds() ? getUniqueItemId(position) : RecyclerView.NO_ID;
    }

    /**
     * Returns 0 for every position unless a subclass overrides it.
     */
    public long getUniqueItemId(int position) {
        return 0L;
    }

    @Nullable
    public T getItem(int position) {
        // A null list, a negative position or a position past the end yields null instead of
        // throwing.
        return (mList != null && position >= 0 && position < mList.size()) ? mList.get(position) : null;
    }

    // 由onCreateViewHolder调用创建ViewHolder
    protected abstract VH buildViewHolder(ViewGroup parent, int viewType);

    // 释放资源
    public void release() {
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        release();
    }
}
