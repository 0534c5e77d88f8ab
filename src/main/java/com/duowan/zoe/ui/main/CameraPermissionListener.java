/*
 * When the camera permission is reported granted, marks the activity's camera row as granted and
 * then checks audio recording with the wrapped listener. A denial only clears the camera row's
 * activated state and never reaches the wrapped listener, so the microphone result arrives only
 * after camera is granted.
 */
package com.duowan.zoe.ui.main;

import android.Manifest;
import android.support.v4.content.ContextCompat;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.utils.PermissionUtils;

class CameraPermissionListener implements PermissionUtils.PermissionListener {
    final RegisterCheckPermissionActivity activity;
    final PermissionUtils.PermissionListener listener;

    CameraPermissionListener(RegisterCheckPermissionActivity activity, PermissionUtils.PermissionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPermissionGranted() {
        activity.camera.setActivated(true);
        activity.camera.setCompoundDrawables(activity.mIconGrantPerm, null, null, null);
        activity.camera.setTextColor(ContextCompat.getColor(activity, R.color.zoe_text_color));

        PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO, listener);
    }

    @Override
    public void onPermissionDenied() {
        activity.camera.setActivated(false);
    }
}
