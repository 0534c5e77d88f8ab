/*
 * Image view that can dim itself with a translucent overlay while drawing the overlay differently
 * inside a centred circle, as for a circular crop mask. The view is forced square so the circle of
 * radius width/2 touches all four edges. The overlay is drawn only after setCircleHollow(true), on
 * the view's next draw.
 */
package com.duowan.zoe.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 带有圆形透空区域的图片
 */
public class HollowCircleImageView extends ImageView {
    private Paint paint;
    private boolean isCircleHollow;

    public HollowCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public HollowCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HollowCircleImageView(Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        // Anti-aliasing keeps the circle edge smooth; SRC_OUT makes the later circle draw react to
        // the overlay already in the layer.
        paint.setFilterBitmap(false);
        paint.setAntiAlias(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
    }

    public void setCircleHollow(boolean isCircleHollow) {
        this.isCircleHollow = isCircleHollow;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Redraws so the overlay is painted again after the selected state changes.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (isCircleHollow) {
            // An offscreen layer keeps SRC_OUT acting only on the overlay, not on the image that
            // super.draw already painted.
            int sc = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            // Semi-transparent dark grey, alpha 0x77.
            paint.setColor(0x772E2E2E);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            // Over the opaque-ish rectangle, SRC_OUT keeps the source scaled by the destination's
            // missing alpha, so the circle area ends up more transparent than the rest of the
            // overlay.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is set to the measured width and heightMeasureSpec is ignored, so the view is
        // always square.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth()); // make sure this is a circle view
    }
}
