/*
 * Lets a camera backend attach to or detach from a view, and lets the owner add that view to a
 * layout.
 */
package com.duowan.zoe.ui.main.preview;

import android.view.View;

// 前置摄像头控制UI接口
// !!!所有调用均在主线程
// !!!所有回调均在主线程
public interface ICameraPreviewView {
    View getView();

    void setPreview(ICameraPreview preview);
}
