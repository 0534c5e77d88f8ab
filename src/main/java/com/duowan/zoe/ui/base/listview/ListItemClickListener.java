/*
 * Click callback passing a string tag and the clicked item.
 */
package com.duowan.zoe.ui.base.listview;

public interface ListItemClickListener<T> {
    String TAG_ITEM = "_item";
    String TAG_LEFT = "_left";
    String TAG_RIGHT = "_right";

    void onClick(String tag, T bean);
}
