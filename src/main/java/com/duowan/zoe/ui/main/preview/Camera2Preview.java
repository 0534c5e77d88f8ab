/*
 * Implements ICameraPreview with bodies that all return at once: no camera is opened and no
 * listener is called, and getPreviewSize leaves the caller's array as it was, so a new array still
 * reads zeros afterwards.
 */
package com.duowan.zoe.ui.main.preview;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;

public class Camera2Preview implements ICameraPreview {

    @Override
    public void startPreview(@NonNull ICameraPreviewView view, @NonNull ICameraListener listener) {

    }

    @Override
    public void stopPreview() {

    }

    @Override
    public void stopPreview(final Runnable onStopped) {

    }

    @Override
    public void release() {

    }

    @Override
    public void onSurfaceAvailable(SurfaceHolder holder) {

    }

    @Override
    public void onSurfaceAvailable(SurfaceTexture surfaceTexture) {

    }

    @Override
    public void onSurfaceDestroyed() {

    }

    @Override
    public void getPreviewSize(int[] data) {

    }
}
