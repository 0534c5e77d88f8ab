/*
 * Shows a zoomable Fresco image that can be captured as a bitmap, for cropping. init installs an
 * animated zoom controller capped at SCALE_FACTOR_MAX and a double-tap listener. The listener
 * reads that controller's current transform and scale to pick the next zoom step and the point to
 * zoom around. setImageUri loads a new image into the view, and clip() snapshots whatever is
 * currently drawn.
 */
package com.duowan.zoe.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.duowan.zoe.ui.widget.zoomable.AnimatedZoomableController;
import com.duowan.zoe.ui.widget.zoomable.ZoomableDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 可剪裁的图片视图
 */
public class ClipImageView extends ZoomableDraweeView {
    /**
     * Double-tap zoom steps; MAX also caps pinch zoom through the controller's max scale factor.
     */
    private static final float SCALE_FACTOR_MIN = 1f;
    private static final float SCALE_FACTOR_MID = 2f;
    private static final float SCALE_FACTOR_MAX = 4f;

    /**
     * Shared by init and the double-tap listener, which reads its transform and scale at tap time.
     */
    private AnimatedZoomableController mController;

    public ClipImageView(Context context) {
        this(context, null);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public ClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mController = AnimatedZoomableController.newInstance();
        mController.setMaxScaleFactor(SCALE_FACTOR_MAX);
        setZoomableController(mController);
        setTapListener(new DoubleTapGestureListener());
    }

    /**
     * Passing the current controller as the old one lets Fresco reuse it instead of building one
     * from scratch.
     */
    public void setImageUri(Uri url) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(url).build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    /**
     * Renders the whole view, including the current zoom and pan, at view size; the view must be
     * laid out, because Bitmap.createBitmap rejects a width or height of zero.
     */
    public Bitmap clip() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    private class DoubleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest pixel,
            // e.g. 10.6 becomes 11.
            int tapX = (int) (e.getX() + 0.5f);
            int tapY = (int) (e.getY() + 0.5f);

            // Compute the focus point of the double tap
            RectF imageBounds = new RectF();
            getImageBounds(imageBounds);

            // Mapping the untransformed image bounds through the current zoom transform gives
            // where the image sits on screen now.
            Matrix mapping = mController.getTransform();
            mapping.mapRect(imageBounds);

            // The tap as a fraction of the displayed image, e.g. tap x 150 with left 50 and width
            // 200 gives 0.5, the horizontal middle.
            PointF imagePoint = new PointF(
                    (tapX - imageBounds.left) / imageBounds.width(),
                    (tapY - imageBounds.top) / imageBounds.height());
            PointF imageCenter = new PointF(tapX, tapY);

            // Cycle the zoom level: min -> mid -> max -> min
            float current = mController.getScaleFactor();
            float newScale;
            // Scale 1 or 1.5 goes to 2, scale 2 or 3 goes to 4, and 4 or more wraps back to 1.
            if (current < SCALE_FACTOR_MID) {
                newScale = SCALE_FACTOR_MID;
            } else if (current >= SCALE_FACTOR_MID && current < SCALE_FACTOR_MAX) {
                newScale = SCALE_FACTOR_MAX;
            } else {
                newScale = SCALE_FACTOR_MIN;
            }
            // The tapped image point is zoomed so it stays under the finger at the tap position.
            mController.zoomToPoint(newScale, imagePoint, imageCenter, 7, 200L, null);
            return true;
        }
    }
}
