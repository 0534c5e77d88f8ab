/*
 * Contract for adapters that can report and fetch further pages of data.
 */
package com.duowan.zoe.ui.base.listview.adapter;

public interface Endless {
    boolean hasMoreData(); // 是否还有更多

    void loadMore(); // 实际加载更多的方法

}
