/*
 * Opens the first front-facing camera with the android.hardware.Camera API and feeds its frames to
 * an ICameraPreviewView. Camera work is posted to ThreadBus queue 7 and listener callbacks to
 * queue 1. startPreview opens and configures the camera and hands this object to the view. The
 * view then calls onSurfaceAvailable once its surface exists, which binds the surface and starts
 * frames, and it calls onSurfaceDestroyed to stop them. The chosen preview size is cached in the
 * two size fields and reused on later starts.
 */
package com.duowan.zoe.ui.main.preview;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraPreview implements ICameraPreview {

    private static final String TAG = "CameraPreview";

    private Camera mCamera;
    /**
     * Info of the front camera found by getFrontCameraId; setCameraOrientation reads its
     * orientation, so it must be filled before the camera is configured.
     */
    private Camera.CameraInfo mCameraInfo;

    private ICameraPreviewView mView;
    private ICameraListener mListener;

    /**
     * Zero means no size has been chosen yet; setCameraPreviewSize picks one on the first start
     * and later starts reuse it, and getPreviewSize reports zeros until then.
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;

    /**
     * Returns the index of the first front-facing camera and stores its info in mCameraInfo, or -1
     * when there is none, including when the device reports zero cameras.
     */
    private int getFrontCameraId() {
        int frontCameraId = -1;

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                frontCameraId = i;
                mCameraInfo = cameraInfo;
                break;
            }
        }
        return frontCameraId;
    }

    /**
     * Any exception from Camera.open is logged and becomes a null return, which startPreview
     * reports as onOpenCameraFailed.
     */
    private Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
            JLog.error(TAG, "openCamera[" + id + "] failed:" + e.getMessage());
        }
        return camera;
    }

    /**
     * Detaches this object from the view before releasing, so the view stops forwarding surface
     * events for a camera that is gone; mView must already be set, which startPreview does before
     * posting.
     */
    private void releaseCameraAndPreview() {
        mView.setPreview(null);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void startPreview(@NonNull ICameraPreviewView view, @NonNull final ICameraListener listener) {
        mView = view;
        mListener = listener;

        // Runs on queue 7 so it is ordered with stopPreview and the surface callbacks; a camera
        // left from an earlier start is released first so only one is held.
        ThreadBus.bus().post(7, new Runnable() {
            @Override
            public void run() {
                releaseCameraAndPreview();

                int id = getFrontCameraId();
                if (id == -1) {
                    JLog.warn(TAG, "startPreview has no front camera");

                    if (mListener != null) {
                        ThreadBus.bus().post(1, new Runnable() {
                            @Override
                            public void run() {
                                mListener.onFrontCameraNotExist();
                            }
                        });
                    }
                    return;
                }

                mCamera = openCamera(id);
                if (mCamera != null) {
                    // Size and orientation are set before the view is given this object, because
                    // attaching can lead straight to onSurfaceAvailable starting frames with the
                    // current parameters.
                    try {
                        setCameraPreviewSize();

                        setCameraOrientation();

                        mView.setPreview(CameraPreview.this);
                    } catch (Exception e) {
                        JLog.error(TAG, "CameraPreview start exception:" + e.getMessage());

                        // A failure part-way leaves the camera open, so it is released here and
                        // the listener is told on queue 1, the same as when the open itself fails.
                        if (mCamera != null) {
                            try {
                                mCamera.release();
                                mCamera = null;
                            } catch (Exception ex) {
                                // do nothing
                            }
                        }

                        if (mListener != null) {
                            ThreadBus.bus().post(1, new Runnable() {
                                @Override
                                public void run() {
                                    mListener.onOpenCameraFailed();
                                }
                            });
                        }
                    }
                } else {
                    if (mListener != null) {
                        ThreadBus.bus().post(1, new Runnable() {
                            @Override
                            public void run() {
                                mListener.onOpenCameraFailed();
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void stopPreview() {
        stopPreview(null);
    }

    @Override
    public void stopPreview(final Runnable onStopped) {
        // The camera is checked on queue 7, after any pending start has run.
        ThreadBus.bus().post(7, new Runnable() {
            @Override
            public void run() {
                // Only the camera is released; the view keeps its reference to this object, and
                // the null checks in the surface callbacks turn later surface events into no-ops.
                if (mCamera != null) {
                    mCamera.release();
                    mCamera = null;
                }

                if (onStopped != null) {
                    // 100ms后再执行，方便后续打开摄像头
                    ThreadBus.bus().postDelayed(1, onStopped, 100L);
                }
            }
        });
    }

    @Override
    public void release() {

    }

    @Override
    public void onSurfaceAvailable(final SurfaceHolder holder) {
        ThreadBus.bus().callThreadSafe(7, new Runnable() {
            @Override
            public void run() {
                // A camera that is absent because the start failed or a stop already ran makes
                // this do nothing; errors from binding or starting are only logged and the
                // listener is not told.
                if (mCamera != null) {
                    try {
                        mCamera.setPreviewDisplay(holder);
                        mCamera.startPreview();
                    } catch (Exception e) {
                        JLog.error(TAG, "onSurfaceAvailable startPreview exception:" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceAvailable(final SurfaceTexture texture) {
        ThreadBus.bus().callThreadSafe(7, new Runnable() {
            @Override
            public void run() {
                // Same as the SurfaceHolder variant but binds a SurfaceTexture, the form
                // CameraPreviewTextureView passes.
                if (mCamera != null) {
                    try {
                        mCamera.setPreviewTexture(texture);
                        mCamera.startPreview();
                    } catch (Exception e) {
                        JLog.error(TAG, "onSurfaceAvailable startPreview exception:" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onSurfaceDestroyed() {
        ThreadBus.bus().callThreadSafe(7, new Runnable() {
            @Override
            public void run() {
                // Stops frames but keeps the camera open, so a later surface can restart them
                // through onSurfaceAvailable without reopening.
                if (mCamera != null) {
                    mCamera.stopPreview();
                }
            }
        });
    }

    @Override
    public void getPreviewSize(int[] data) {
        // The array must hold at least two entries; this reads the fields directly, and
        // CameraPreviewTextureView calls it from queue 7, where they are written.
        data[0] = mPreviewWidth;
        data[1] = mPreviewHeight;
    }

    private void setCameraOrientation() {
        // 旋转角度
        int rotation = mCameraInfo.orientation % 360;
        // 需要逆向旋转
        rotation = (360 - rotation) % 360;

        // Example: a sensor orientation of 270 gives (360 - 270) % 360 = 90, and 0 stays 0 because
        // the outer % 360 maps 360 back to 0.
        mCamera.setDisplayOrientation(rotation);
    }

    private void setCameraPreviewSize() {
        Camera.Parameters parameters = mCamera.getParameters();

        if (mPreviewWidth == 0) {
            choosePreviewSize(parameters);
        }

        parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);

        mCamera.setParameters(parameters);
    }

    private void choosePreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();

        // 降序排列
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size lhs, Camera.Size rhs) {
                // Larger area sorts first, and equal areas fall back to larger width first, so
                // 1280x720 comes before 720x1280.
                int size = lhs.width * lhs.height - rhs.width * rhs.height;
                if (size > 0) {
                    return -1;
                } else if (size < 0) {
                    return 1;
                } else {
                    int widthDiff = lhs.width - rhs.width;
                    return widthDiff > 0 ? -1 : (widthDiff < 0 ? 1 : 0);
                }
            }
        });

        // 取不超过1280x720范围内最大的作为预览大小
        for (Camera.Size size : sizes) {
            // Example: with 1920x1080, 1280x720, 960x720 and 640x480 supported, 1920x1080 is
            // skipped and 1280x720 is taken; 720x1280 would be skipped too, since its height
            // exceeds 720.
            if (size.width > 1280 || size.height > 720) {
                continue;
            } else {
                mPreviewWidth = size.width;
                mPreviewHeight = size.height;
                return;
            }
        }

        // When no supported size fits within 1280x720, the camera's current preview size is kept.
        Camera.Size size = parameters.getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
    }
}
