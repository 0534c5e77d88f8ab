/*
 * Callbacks that report why the front-camera preview could not start.
 */
package com.duowan.zoe.ui.main.preview;

public interface ICameraListener {
    // 该手机没有前置摄像头
    void onFrontCameraNotExist();

    // 打开摄像头失败，比如权限不够
    void onOpenCameraFailed();
}
