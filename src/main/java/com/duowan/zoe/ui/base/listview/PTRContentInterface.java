/*
 * Lets content report whether a pull-down refresh may start.
 */
package com.duowan.zoe.ui.base.listview;

public interface PTRContentInterface {
    boolean canPullDownToRefresh();
}
