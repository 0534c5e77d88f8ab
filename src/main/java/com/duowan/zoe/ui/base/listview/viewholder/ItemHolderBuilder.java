/*
 * Makes item holders per view type; release() drops the builder's resources.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.view.ViewGroup;

public interface ItemHolderBuilder {
	public <T extends BaseItemHolder> T buildItem(ViewGroup parent, int viewType);
	
	void release();
}
