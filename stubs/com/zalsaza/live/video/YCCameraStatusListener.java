/*
 * Stand-in for the YY media SDK's camera callbacks (implemented by the app's CameraController).
 */
package com.zalsaza.live.video;

public interface YCCameraStatusListener {

    enum FailReason {
        NoPermission
    }

    void onPreviewCreated(YCVideoPreview preview);

    void onPreviewStartSuccess();

    void onPreviewStartFailed();

    void onPreviewStopped();

    void onOpenCameraFailed(FailReason reason, String message);

    void onVideoRecordStarted();

    void onVideoRecordStopped();
}
