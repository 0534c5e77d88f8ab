/*
 * Computes each frame of a bubble's flight as a quadratic Bezier curve from near the bottom to the
 * top bound. It writes position, scale and alpha into the BubbleWrapper it is given and returns
 * it. The constructor fixes the start point. init, which runs again when a bubble is reused, draws
 * a new end point, control point and target scale from the shared Random.
 */
package com.duowan.zoe.ui.live.view.bubbleview;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import com.yy.androidlib.util.logging.Logger;

import java.util.Random;

public class BubbleTypeEvaluator implements TypeEvaluator<BubbleWrapper> {

    private PointF point0;
    private PointF point1;
    private PointF point2;
    private PointF point;

    private int width;
    private int startX;
    private int leftX;
    private int rightX;
    private int topY;
    private int bottomY;

    private float endScale;
    private float baseAlpha = 1;
    private int rightPad;
    private int bubblePad;
    private Random mRandom;

    public BubbleTypeEvaluator(Random random, int startX, int leftX, int rightX, int topY, int bottomY, int bubblePad, int rightPad, float alpha) {
        baseAlpha = alpha;
        mRandom = random;
        this.bubblePad = bubblePad;
        this.startX = startX;

        // The start point is fixed at construction. evaluate adds startX to its x, and reuse
        // through init does not move it.
        point0 = new PointF(bubblePad / 2 + leftX, bottomY);
        init(leftX, rightX, topY, bottomY, rightPad, baseAlpha);
    }

    public void init(int leftX, int rightX, int topY, int bottomY, int rightPad, float alpha) {
        this.baseAlpha = alpha;
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.rightPad = rightPad;
        // nextInt(6) gives 0–5, so endScale runs from 1.3 down to 0.8; a draw of 4 gives 1 - 0.1 =
        // 0.9.
        endScale = 1 - (mRandom.nextInt(6) - 3) / 10f;
        // The end point sits on topY, with x between leftX and leftX + bubblePad - 1.
        point2 = new PointF(mRandom.nextInt(bubblePad) + leftX, topY);
        point1 = getPointF();
        point = new PointF();
    }

    /**
     * Reads and mutates only endValue, so the same wrapper carries its scale across frames. Scale
     * rises by 0.04 per frame, not per unit of time, so it takes 25 frames to grow from 0 to 1.0.
     */
    @Override
    public BubbleWrapper evaluate(float time, BubbleWrapper startValue, BubbleWrapper endValue) {
        //气泡有个gif过程，放大效果，在气泡刚出来时
        if (endValue.scale < endScale) {
            endValue.scale += 0.04f;
            if (endValue.scale > endScale) {
                endValue.scale = endScale;
            }
            endValue.alpha = 1.0f * baseAlpha; //初始透明度
        }

        //bezier曲线
        float timeLeft = 1.0f - time;
        point.x = timeLeft * timeLeft * (point0.x + startX)
                + 2 * timeLeft * time * point1.x
                + time * time * point2.x;
        // Only x is folded back into range; y follows the curve unchanged.
        point.x = computePointX(point.x);
        point.y = timeLeft * timeLeft * point0.y
                + 2 * timeLeft * time * point1.y
                + time * time * point2.y;

        if (point.x <= 0 || point.y <= 0) {
            Logger.info(TAG, "timeLeft:%.2f, point0.x:%.2f, point1.x:%.2f, point2.x:%.2f", timeLeft, point0.x, point1.x, point2.x);
            Logger.info(TAG, "timeLeft:%.2f, point0.y:%.2f, point1.y:%.2f, point2.y:%.2f", timeLeft, point0.y, point1.y, point2.y);
        }
        endValue.pointF.x = point.x;
        endValue.pointF.y = point.y;
        // At time 0.85, alpha is (1 - 0.15/0.3) × baseAlpha, which is half of baseAlpha; it
        // reaches 0 at the end.
        if (time > 0.7) {
            //气泡达到顶部的时候，开始淡出，时间占比为1-0.7=0.3
            endValue.alpha = (float) (1.0 - (time - 0.7) / 0.3) * baseAlpha;
        }
        return endValue;
    }

    private static final String TAG = "BubbleTypeEvaluator";

    /**
     * 解决弹出气泡的时候，超过屏幕时，气泡悬挂在屏幕外
     */
    private float computePointX(float x) {

        // Reflects x off the bound it crossed and repeats until x lies in [leftX + bubblePad,
        // rightX]. With bounds 100 and 200, x = 80 becomes 120 and x = 230 becomes 170.
        if (x < leftX + bubblePad) {
            x = (leftX + bubblePad) * 2 - x;
        } else if (x > rightX) {
            x = rightX * 2 - x;
        } else {
            return x;
        }
        return computePointX(x);
    }

    private PointF getPointF() {
        // The control point's x is drawn from leftX - bubblePad - startX up to rightX + bubblePad
        // - startX - 1, and its y is halfway between topY and bottomY. nextInt needs rightX -
        // leftX + 2 * bubblePad to be positive.
        PointF pointF = new PointF();

        //bezier曲线控制点
        pointF.x = leftX - bubblePad - startX + mRandom.nextInt(rightX - leftX + 2 * bubblePad);
        pointF.y = topY + (bottomY - topY) / 2;
        return pointF;
    }

}
