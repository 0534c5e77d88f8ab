/*
 * Singleton that drives the YCMedia camera through request objects and keeps a local copy of its
 * state, which it updates as the registered YCCameraStatusListener. Commands such as start,
 * switch, flash, config and reset check the open flag and camera type before sending requests. The
 * preview callbacks then set the open, flash and switching flags. The switching flag spans a
 * camera switch, so a preview stop arriving in between does not broadcast
 * E_OnCameraPreviewStopped.
 */
package com.duowan.zoe.module.live;

import android.view.SurfaceView;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DModule;
import com.zalsaza.live.YCConstant;
import com.zalsaza.live.YCMedia;
import com.zalsaza.live.YCMediaRequest;
import com.zalsaza.live.video.YCCameraStatusListener;
import com.zalsaza.live.video.YCVideoPreview;

import java.util.Map;

import yc.co.cyberagent.android.gpuimage.GPUImageBeautyFaceFilter;

public class CameraController implements YCCameraStatusListener {

    private static CameraController sInstance = new CameraController();

    public static CameraController getInstance() {
        return sInstance;
    }

    /**
     * Ignored while the camera is closed. Flash state is cleared on each switch.
     * mIsSwitchingCamera stays true until a start-success or failure callback clears it.
     */
    public void switchCamera() {
        if (mIsCameraOpen) {
            mIsSwitchingCamera = true;
            mFlashLightOn = false;
            // 在摄像头类型 1 和 0 之间切换
            mCameraType = (mCameraType == 1) ? 0 : 1;
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCSwitchCamera(mCameraType));

        }
    }

    /**
     * Reapplies the medium-quality configs and registers this listener on every call. A start is
     * requested only when the local state says the camera is closed. mIsCameraOpen itself is set
     * later, by onPreviewStartSuccess.
     */
    public void startCamera() {
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(1120972947, LiveHelper.mediumVideoQuality()));
        YCMedia.getInstance().setCameraStatusListener(this);
        if (!mIsCameraOpen) {
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
        }
    }

    /**
     * Returns false with no request when the camera is closed or not type 0. Otherwise it toggles
     * the local flag and sends the new torch mode.
     */
    public boolean switchFlashLight() {
        // 只有摄像头类型 0 可以开关闪光灯
        if (mIsCameraOpen && mCameraType == 0) {
            mFlashLightOn = !mFlashLightOn;
            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCChangeTorchMode(mFlashLightOn));
            return true;
        }
        return false;
    }

    public void setCameraConfig(final Map<Integer, Integer> map) {
        // Posted through ThreadBus with id 2. If the camera is open, the new configs take effect
        // by stopping it and starting it again 200 ms later. The restart uses the camera type read
        // at restart time.
        ThreadBus.bus().callThreadSafe(2, new Runnable() {
            @Override
            public void run() {
                YCMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(1120972947, map));
                if (mIsCameraOpen) {
                    YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
                    ThreadBus.bus().postDelayed(2, new Runnable() {
                        @Override
                        public void run() {
                            YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStartCamera(mCameraType));
                        }
                    }, 200);
                }
            }
        });
    }

    public boolean isCameraOpened() {
        return mIsCameraOpen;
    }

    public int getCameraType() {
        return mCameraType;
    }

    public boolean isFlashLightOn() {
        return mFlashLightOn;
    }

    /**
     * Local state goes back to its defaults at once, without waiting for the stop callback.
     * Because mIsSwitchingCamera is cleared first, a later onPreviewStopped will broadcast
     * E_OnCameraPreviewStopped.
     */
    public void reset() {
        mIsSwitchingCamera = false;
        YCMedia.getInstance().requestMethod(new YCMediaRequest.YCStopCamera());
        mCameraType = 1;
        mIsCameraOpen = false;
        mFlashLightOn = false;
    }

    //  ----------------------------  start: camera event ----------------------------
    @Override
    public void onPreviewCreated(YCVideoPreview surView) {
        // Null previews are ignored. Otherwise the preview is clipped to its bounds, and a
        // SurfaceView is set as a media overlay before the event is sent.
        if (surView != null) {
            surView.setScaleMode(YCConstant.ScaleMode.ClipToBounds);
            if (surView instanceof SurfaceView) {
                SurfaceView s = (SurfaceView) surView;
                s.setZOrderMediaOverlay(true);
            }
            ModuleCenter.gCenter.sendEvent("E_OnCameraPreviewCreated", surView);
        }
    }

    @Override
    public void onPreviewStartSuccess() {
        mIsSwitchingCamera = false;
        mIsCameraOpen = true;
        YCMedia.getInstance().setGPUImageFilter(new GPUImageBeautyFaceFilter(7.0f));
    }

    @Override
    public void onPreviewStartFailed() {
        mIsCameraOpen = false;
        mFlashLightOn = false;
        mIsSwitchingCamera = false;
    }

    @Override
    public void onPreviewStopped() {
        mIsCameraOpen = false;
        mFlashLightOn = false;

        // A stop during a switch is not broadcast; the flag stays set until the next start
        // callback.
        if (!mIsSwitchingCamera) {
            DModule.ModuleLive.module().sendEvent("E_OnCameraPreviewStopped");
        }
    }

    @Override
    public void onOpenCameraFailed(YCCameraStatusListener.FailReason failReason, String errorMsg) {
        mIsSwitchingCamera = false;
        mIsCameraOpen = false;
        mFlashLightOn = false;
        ModuleCenter.gCenter.sendEvent("E_OpenCameraFailed");
    }

    @Override
    public void onVideoRecordStarted() {
    }

    @Override
    public void onVideoRecordStopped() {
    }
//  ----------------------------  end: camera event ----------------------------

    //  ----------------------------  start: private fields ----------------------------
    private boolean mIsCameraOpen = false;
    /**
     * Holds 1 or 0. Only type 0 may toggle the flash, and reset() returns it to 1.
     */
    private int mCameraType = 1;
    private boolean mFlashLightOn = false;
    /**
     * Set only by switchCamera and cleared by reset and every start-result callback.
     */
    private boolean mIsSwitchingCamera = false;
    //  ----------------------------  end: private fields ----------------------------
}
