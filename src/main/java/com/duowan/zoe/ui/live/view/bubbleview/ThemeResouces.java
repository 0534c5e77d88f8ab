/*
 * Holds two drawable lists: one for the user's own bubbles and one for other users' bubbles.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ThemeResouces {
    //我的，其他人的
    public ArrayList<Drawable> my = new ArrayList<Drawable>();
    public ArrayList<Drawable> others = new ArrayList<Drawable>();
}
