/*
 * Contract between a camera backend and the view showing it: the owner calls start, stop and
 * release, while the view reports surface availability and destruction and reads the chosen
 * preview size.
 */
package com.duowan.zoe.ui.main.preview;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;

// 前置摄像头控制，串行处理
// !!!所有调用均在主线程
// !!!所有回调均在主线程
public interface ICameraPreview {

    // 开始预览
    // 必须在UI初始化完成后才调用
    void startPreview(@NonNull ICameraPreviewView view, @NonNull ICameraListener listener);

    // 停止预览
    void stopPreview();

    // 必须在释放Camera后才调用onStopped(Camera可能由于各种原因释放，不一定由调用者主动释放)
    void stopPreview(Runnable onStopped);

    // 释放后，可使用startPreview函数进行预览
    void release();

    void onSurfaceAvailable(SurfaceHolder holder);

    void onSurfaceAvailable(SurfaceTexture surfaceTexture);

    void onSurfaceDestroyed();

    void getPreviewSize(int[] out);

}
