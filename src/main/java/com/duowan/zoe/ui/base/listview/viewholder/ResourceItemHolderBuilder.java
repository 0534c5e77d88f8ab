/*
 * Builds plain holders by inflating the layout at index viewType of the given array, using the
 * parent for layout parameters without attaching to it. Any failure, including a bad index or a
 * call after release() has nulled the array, is logged and yields a null holder.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.duowan.fw.util.JLog;

public class ResourceItemHolderBuilder implements ItemHolderBuilder {
	private int[] mResources;
	public ResourceItemHolderBuilder(@NonNull int[] resources) {
        mResources = resources;
    }

	@Override
	public  NormalItemHolder buildItem(ViewGroup parent, int viewType) {
		NormalItemHolder holder = null;
		try {
			holder =  new NormalItemHolder(LayoutInflater.from(parent.getContext()).inflate(mResources[viewType], parent, false));
		} catch (Exception ex) {
			JLog.error(this, "build Item failed : " + ex.toString());
		}		
		return holder;
	}

	@Override
	public void release() {
        mResources = null;
	}

}
