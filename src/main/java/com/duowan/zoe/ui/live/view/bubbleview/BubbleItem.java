/*
 * Pool entry tying one bubble's image view to its evaluator and wrapper; the entry is reused once
 * isCache is set.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.widget.ImageView;

public class BubbleItem {
    public ImageView imageView;

    public boolean isCache = false;

    public BubbleTypeEvaluator bubbleTypeEvaluator;

    public BubbleWrapper bubbleWrapper;
}
