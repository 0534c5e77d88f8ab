/*
 * Builds plain holders by reflectively constructing the view class at index viewType, passing the
 * parent's Context. Each class needs a public constructor taking only a Context, since
 * getConstructor finds public ones only. A missing constructor, a bad index, a throwing
 * constructor or a call after release() is logged and returns null.
 */
package com.duowan.zoe.ui.base.listview.viewholder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.fw.util.JLog;

import java.lang.reflect.Constructor;

public class ViewClassItemHolderBuilder  implements ItemHolderBuilder {
	private Class<? extends View>[] mViewClzs;
	public ViewClassItemHolderBuilder(@NonNull Class<? extends View>[] clzs) {
		mViewClzs = clzs;
	}

	@Override
	public  NormalItemHolder buildItem(ViewGroup parent, int viewType) {
		NormalItemHolder holder = null;
		try {
			Constructor<? extends View> constructor = mViewClzs[viewType]
					.getConstructor(new Class[] { Context.class });
			holder = new NormalItemHolder(constructor.newInstance(parent.getContext()));
		} catch (Exception ex) {
			JLog.error(this, "build Item failed : " + ex.toString());
		}
		return holder;
	}

	@Override
	public void release() {
		mViewClzs = null;
	}
	
}
