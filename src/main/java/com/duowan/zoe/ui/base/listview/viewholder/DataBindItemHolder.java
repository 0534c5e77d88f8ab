/*
 * Holder built from a data-binding object: the binding's root view becomes the item view, and
 * release() unbinds that binding.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.databinding.ViewDataBinding;

public class DataBindItemHolder extends BaseItemHolder {
	private ViewDataBinding mDataBinding;

	public DataBindItemHolder(ViewDataBinding dataBinding) {
		super(dataBinding.getRoot());
		mDataBinding = dataBinding;
	}

	public ViewDataBinding getViewDataBinding() {
		return mDataBinding;
	}

	@Override
	public void release() {
		mDataBinding.unbind();
	}
}
