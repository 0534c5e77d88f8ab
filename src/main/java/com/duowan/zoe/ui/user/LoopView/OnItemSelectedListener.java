/*
 * Callback interface that receives the int index of a selected item.
 */
package com.duowan.zoe.ui.user.LoopView;

public interface OnItemSelectedListener {
	void onItemSelected(int index);
}
