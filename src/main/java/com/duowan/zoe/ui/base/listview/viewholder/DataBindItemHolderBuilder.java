/*
 * Builds data-binding holders by inflating, through DataBindingUtil, the layout at index viewType
 * of the given array, sized against the parent but not attached to it. Nothing is caught, so an
 * out-of-range viewType, or any call after release() has nulled the array, throws to the caller.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * use DataBindingUtil to inflate view and its holder
 *
 */
public class DataBindItemHolderBuilder implements ItemHolderBuilder {
	private int[] mResources;
	public DataBindItemHolderBuilder(@NonNull int[] resources) {
        mResources = resources;
    }

	@Override
	public DataBindItemHolder buildItem(ViewGroup parent, int viewType) {
		return new DataBindItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                mResources[viewType], parent, false));
	}

	@Override
	public void release() {
        mResources = null;
	}
}
