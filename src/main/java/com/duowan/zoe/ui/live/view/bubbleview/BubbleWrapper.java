/*
 * Mutable frame state of one bubble, reset by init for reuse. Each bubble starts at scale 0 with a
 * random tilt of -30 to 29 degrees that the evaluator never changes.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.graphics.PointF;

import java.util.Random;

public class BubbleWrapper {
    public PointF pointF = new PointF();
    public float scale;
    public float rotation;
    public float alpha;

    public BubbleWrapper(Random random, float x, float y, float alpha) {
        init(random, x, y, alpha);
    }

    public void init(Random random, float x, float y, float alpha) {
        this.alpha = alpha;
        pointF.x = x;
        pointF.y = y;
        scale = 0f;
        rotation = random.nextInt(60) - 30;
    }
}
