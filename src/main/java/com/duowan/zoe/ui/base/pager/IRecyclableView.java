package com.duowan.zoe.ui.base.pager;

import android.view.View;

/**
 * 一页演示内容，建议构造函数参数，能够最快的获得本item所代表的show content.
 *
 * 多用于一种item样式，对应大批量数据内容。
 *
 */
public interface IRecyclableView<T> {
    /**
     * update item by data, must be called at UI thread
     * @param data 一页包含的假设内容
     */
    void update(T data);

    /**
     * 释放，这个一样需要在主线程中调用。
     */
    void release();

    /**
     * Returns the view the pager adds to its container; the same view is reused for many
     * positions.
     */
    View getView();

}
