/*
 * Shows camera frames on a TextureView and serves as the ICameraPreviewView for CameraPreview.
 * Frames start only when a preview object is attached and the surface texture exists, and
 * whichever of setPreview and onSurfaceTextureAvailable happens second passes the texture on and
 * then fits the picture. The fit reads the preview size on queue 7 and applies a center-crop
 * transform on queue 1. That transform scales the frame to cover the whole view and trims the
 * overflow equally on both sides.
 */
package com.duowan.zoe.ui.main.preview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.duowan.fw.ThreadBus;

public class CameraPreviewTextureView extends TextureView implements TextureView.SurfaceTextureListener, ICameraPreviewView {

    private static final String TAG = "CameraPreviewTextureView";

    private ICameraPreview mPreview;

    // 通知ICameraPreview surfaceTexture已经就绪
    private SurfaceTexture mSurfaceTexture;

    // 预览窗口调整
    private float mPreviewWidth, mPreviewHeight, mPreviewAspectRatio;
    private RectF mPreviewRect;
    private Matrix mMatrix;

    public CameraPreviewTextureView(Context context) {
        super(context);
        init();
    }

    public CameraPreviewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CameraPreviewTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSurfaceTextureListener(this);

        mMatrix = new Matrix();
    }

    @Override
    public void setPreview(ICameraPreview preview) {
        mPreview = preview;

        // isAvailable covers a surface that was ready before the camera attached, in which case
        // mSurfaceTexture was already stored by onSurfaceTextureAvailable.
        if (mPreview != null && isAvailable()) {
            startPreview();
            setPreviewSize();
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        mSurfaceTexture = surface;
        if (mPreview != null) {
            startPreview();
            setPreviewSize();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        mSurfaceTexture = null;
        if (mPreview != null) {
            mPreview.onSurfaceDestroyed();
        }
        // Returning true lets the TextureView release the texture itself, after the preview has
        // been told to stop frames.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void startPreview() {
        if (mPreview != null) {
            mPreview.onSurfaceAvailable(mSurfaceTexture);
        }
    }

    /**
     * Builds a center-crop transform by scaling the frame to fill the view along one side and
     * centering it along the other. Example: a 1080x1800 view has ratio 0.6, and a 720x1280 frame
     * has ratio 0.5625, so the width stays 1080. The height becomes 1080 / 0.5625 + 0.5 = 1920.5,
     * and top = -(1920.5 - 1800) / 2 = -60.25.
     */
    private void setPreviewSize(int previewWidth, int previewHeight) {
        mMatrix.reset();

        // The view's size and ratio are taken on the first call only and reused afterwards, so the
        // view must already be laid out by then.
        if (mPreviewRect == null) {
            mPreviewWidth = getWidth();
            mPreviewHeight = getHeight();
            mPreviewAspectRatio = mPreviewWidth / mPreviewHeight;

            mPreviewRect = new RectF(0, 0, mPreviewWidth, mPreviewHeight);
        }

        float displayWidth;
        float displayHeight;
        float left, top;

        float displayRatio = (float) previewWidth / (float) previewHeight;
        if (displayRatio >= mPreviewAspectRatio) {
            // TextureView holds [0, 0] -> [w, h]
            displayWidth = mPreviewHeight * displayRatio + 0.5f;
            displayHeight = mPreviewHeight;

            left = -(displayWidth - mPreviewWidth) / 2;
            top = 0;
        } else {
            // TextureView holds [0, 0] -> [w, h]
            displayWidth = mPreviewWidth;
            displayHeight = mPreviewWidth * (1 / displayRatio) + 0.5f;

            left = 0;
            top = -(displayHeight - mPreviewHeight) / 2;
        }

        RectF displayRect = new RectF(left, top, left + displayWidth, top + displayHeight);

        // Maps the view's own rectangle onto the larger display rectangle, so the overflow lies
        // outside the view and is clipped.
        mMatrix.setRectToRect(mPreviewRect, displayRect, Matrix.ScaleToFit.FILL);
        setTransform(mMatrix);
    }

    private void setPreviewSize() {
        ThreadBus.bus().callThreadSafe(7, new Runnable() {
            @Override
            public void run() {
                if (mPreview != null) {
                    // The size is read on queue 7, the queue on which CameraPreview chooses it,
                    // and the transform is then applied on queue 1.
                    final int size[] = new int[2];
                    mPreview.getPreviewSize(size);
                    ThreadBus.bus().post(1, new Runnable() {
                        @Override
                        public void run() {
                            // 因为是竖屏显示，所以这里高、宽需要互换
                            if (size[1] > 0) {
                                setPreviewSize(size[1], size[0]);
                            }
                        }
                    });
                }
            }
        });
    }

}
