/*
 * Base RecyclerView view holder wrapping an item view; each subclass supplies release() to drop
 * its own per-item resources.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * item holder
 * 
 */
public abstract class BaseItemHolder extends RecyclerView.ViewHolder {

	public BaseItemHolder(View itemView) {
		super(itemView);
	}

	public abstract void release();
}
