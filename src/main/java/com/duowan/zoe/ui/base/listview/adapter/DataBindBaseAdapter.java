/*
 * Data-binding variant of the base adapter that hands every holder request to an
 * ItemHolderBuilder, which by default is built from layout resource IDs. Replacing the builder
 * releases the old one, and release also frees the current builder.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.view.ViewGroup;

import com.duowan.zoe.ui.base.listview.viewholder.DataBindItemHolder;
import com.duowan.zoe.ui.base.listview.viewholder.DataBindItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.ItemHolderBuilder;

public abstract class DataBindBaseAdapter<T> extends BaseAdapter<T, DataBindItemHolder> {

    protected ItemHolderBuilder mItemHolderBuilder;

    public DataBindBaseAdapter(int... resIds) {
        this(new DataBindItemHolderBuilder(resIds));
    }

    public DataBindBaseAdapter(ItemHolderBuilder itemBuilder) {
        setItemBuilder(itemBuilder);
    }

    public void setItemBuilder(ItemHolderBuilder itemHolderBuilder) {
        // The field is null on the first call from a constructor, so nothing is released then.
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release(); // 原有builder释放
        }
        mItemHolderBuilder = itemHolderBuilder;
    }

    @Override
    public DataBindItemHolder buildViewHolder(ViewGroup parent, int viewType) {
        // The builder's result is cast, so the builder must produce DataBindItemHolder instances
        // or this throws ClassCastException.
        return (DataBindItemHolder) mItemHolderBuilder.buildItem(parent, viewType);
    }

    @Override
    public void release() {
        super.release();
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release();
        }
    }
}
