/*
 * Adapter base for plain item holders whose views come from an ItemHolderBuilder, chosen by the
 * constructor: layout resource IDs, view classes or a supplied builder. Replacing the builder
 * releases the old one, and release frees the current one after the base release.
 */
package com.duowan.zoe.ui.base.listview.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.zoe.ui.base.listview.viewholder.ItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.NormalItemHolder;
import com.duowan.zoe.ui.base.listview.viewholder.ResourceItemHolderBuilder;
import com.duowan.zoe.ui.base.listview.viewholder.ViewClassItemHolderBuilder;

/**
 * 一般的item型adapter（通过resId或view配置的ViewHolder），有可以当作data刷新列表
 */
public abstract class NormalBaseAdapter<T> extends BaseAdapter<T, NormalItemHolder> {

    protected ItemHolderBuilder mItemHolderBuilder;

    public NormalBaseAdapter(ItemHolderBuilder itemBuilder) {
        setItemBuilder(itemBuilder);
    }

    public NormalBaseAdapter(Class<? extends View>... viewClazzs) {
        this(new ViewClassItemHolderBuilder(viewClazzs));
    }

    public NormalBaseAdapter(int... resIds) {
        this(new ResourceItemHolderBuilder(resIds));
    }

    public void setItemBuilder(ItemHolderBuilder itemHolderBuilder) {
        // The field is null during construction, so the first builder is never released here.
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release(); // 原有builder释放
        }
        mItemHolderBuilder = itemHolderBuilder;
    }

    @Override
    public final NormalItemHolder buildViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the builder to produce NormalItemHolder instances.
        return (NormalItemHolder) mItemHolderBuilder.buildItem(parent, viewType);
    }

    @Override
    public void release() {
        super.release();
        if (mItemHolderBuilder != null) {
            mItemHolderBuilder.release();
        }
    }
}
