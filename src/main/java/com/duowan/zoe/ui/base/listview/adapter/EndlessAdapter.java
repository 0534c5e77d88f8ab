/*
 * Adapter base that always adds one loading row after the list rows and splits holder creation and
 * binding between that row and the normal rows. Appending data schedules checkMoreLoad, while
 * every other data change calls cancelCheck; subclasses supply both methods, along with the
 * loading row's holder and its binding.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.view.ViewGroup;

import com.duowan.fw.util.JEndLessList;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.listview.viewholder.BaseItemHolder;

import java.util.List;

public abstract class EndlessAdapter<T, VH extends BaseItemHolder> extends BaseAdapter<T, VH> implements Endless {

    @Override
    public void insertData(List<T> insertList, int position, int length) {
        super.insertData(insertList, position, length);
        // Only inserts that end at the end of the list count as appends; e.g. 10 items inserted at
        // 10 into a list now holding 20 give 10 + 10 == 20 and schedule a check.
        if (position >= 0 && position + length == getListItemCount()) {
            checkMoreLoad();
        }
    }

    @Override
    public void removeData(List<T> removeList, int position, int length) {
        super.removeData(removeList, position, length);
        cancelCheck();
    }

    @Override
    public void updateData(List<T> datas, int position, int length) {
        super.updateData(datas, position, length);
        cancelCheck();
    }

    @Override
    public void moveData(List<T> datas, int from, int to) {
        super.moveData(datas, from, to);
        cancelCheck();
    }

    @Override
    public void setDatas(List<T> datas) {
        super.setDatas(datas);
        cancelCheck();
    }

    @Override
    public boolean hasMoreData() {
        // More data needs a JEndLessList that is non-empty and reports hasMore, so a plain List or
        // an empty list never loads more.
        return mList instanceof JEndLessList && mList.size() > 0 && ((JEndLessList) mList).hasMore();
    }

    @Override
    public final int getItemViewType(int position) {
        int count = getListItemCount();
        // The row at index count is the loading row; with 0 list rows, the only row, index 0, is
        // the loading row.
        return count == 0 || position == getListItemCount() ? R.id.endless_loading : getNormalItemViewType(position);
    }

    public int getNormalItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public final int getItemCount() {
        // Always one more than the list rows, even when the list is null or empty.
        return getListItemCount() + 1;
    }

    public int getListItemCount() {
        return super.getItemCount();
    }

    @Override
    public final VH buildViewHolder(ViewGroup parent, int viewType) {
        return viewType == R.id.endless_loading ? buildEndlessViewHolder(parent, viewType) : buildNormalViewHolder(parent, viewType);
    }

    protected abstract VH buildEndlessViewHolder(ViewGroup parent, int viewType);

    protected abstract VH buildNormalViewHolder(ViewGroup parent, int viewType);

    protected abstract void cancelCheck();

    protected abstract void checkMoreLoad();

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Dispatch uses the holder's view type, the same R.id.endless_loading value that
        // buildViewHolder checked.
        if (holder.getItemViewType() == R.id.endless_loading) {
            onBindEndlessViewHolder(holder, position);
        } else {
            onBindNormalViewHolder(holder, position);
        }
    }

    protected abstract void onBindEndlessViewHolder(VH holder, int position);

    protected abstract void onBindNormalViewHolder(VH holder, int position);

    @Override
    public void release() {
        super.release();
        // Withdraws any check still queued when the adapter is released or detached.
        cancelCheck();
    }
}
