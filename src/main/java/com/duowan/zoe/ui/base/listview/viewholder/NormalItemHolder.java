/*
 * Holder that only carries its item view; release() has nothing to free.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.view.View;

/**
 * 只用于存放对应的view
 */
public class NormalItemHolder extends BaseItemHolder {

	public NormalItemHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void release() {
		
	}	
}
