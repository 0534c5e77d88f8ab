/*
 * Hosts the front-camera preview behind an optional static image. Construction inflates the layout
 * and picks a SurfaceView-based preview view on Android N and above, or a TextureView-based one
 * below. It puts that view at the bottom of the stack and creates a CameraPreview to drive it. The
 * public start, stop and release calls forward to that CameraPreview, and start also passes the
 * preview view and a listener so the camera can attach itself to the surface once opened.
 */
package com.duowan.zoe.ui.main.preview;

import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.duowan.fw.ModuleCenter;
import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.AsyncImageView;
import com.duowan.zoe.ui.utils.UIHelper;

public class BackgroundPreviewLayout extends FrameLayout {

    private AsyncImageView mStaticImage;

    private ICameraPreview mCameraPreview;
    private ICameraPreviewView mPreviewView;

    /**
     * Reacts to camera failures: a missing front camera is ignored, while a failed open is
     * reported as the E_CameraPreviewStartException event through ModuleCenter.
     */
    private ICameraListener mCameraListener = new ICameraListener() {
        @Override
        public void onFrontCameraNotExist() {
            // do nothing
        }

        @Override
        public void onOpenCameraFailed() {
            // 打开前置摄像头失败
            ModuleCenter.sendEventTo("E_CameraPreviewStartException");
        }
    };

    public BackgroundPreviewLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public BackgroundPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BackgroundPreviewLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The inflated layout must contain lbp_static, because the static image is looked up right
        // after this and addPreviewView compares index 0 against it.
        inflate(getContext(), R.layout.layout_background_preview, this);
        mStaticImage = UIHelper.getView(this, R.id.lbp_static);
        initPreviewView();
        initCamera();
    }

    private void initPreviewView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPreviewView = new CameraPreviewSurfaceView(getContext());
        } else {
            mPreviewView = new CameraPreviewTextureView(getContext());
        }
        addPreviewView(mPreviewView.getView());
    }

    private void initCamera() {
        mCameraPreview = new CameraPreview();
    }

    public void showStaticImage(String url) {
        mStaticImage.setVisibility(View.VISIBLE);
        mStaticImage.setImageUriStr(url);
    }

    public void hideStaticImage() {
        mStaticImage.setVisibility(View.GONE);
    }

    private void addPreviewView(View previewView) {
        // 预览视图放在最底层
        View child0 = getChildAt(0);
        // Whatever sits at index 0, unless it is the static image, is removed so the new preview
        // view replaces it instead of stacking up; inserting the preview at index 0 to fill the
        // parent makes every other child, including the static image, draw over it.
        if (child0 != mStaticImage) {
            removeView(child0);
        }
        addView(previewView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void startPreview() {
        mCameraPreview.startPreview(mPreviewView, mCameraListener);
    }

    public void stopPreview() {
        mCameraPreview.stopPreview();
    }

    // 必须在释放Camera后才调用onStopped(一般放到主线程消息队尾)
    public void stopPreview(Runnable onStopped) {
        mCameraPreview.stopPreview(onStopped);
    }

    public void release() {
        mCameraPreview.release();
    }

}
