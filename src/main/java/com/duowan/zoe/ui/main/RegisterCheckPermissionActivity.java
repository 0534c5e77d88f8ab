/*
 * Shows rows for notifications, camera and microphone, plus a close view that jumps to
 * MainActivity. On every resume the rows are refreshed: notifications are checked directly, then
 * camera and, only if camera is granted, microphone through the chained CameraPermissionListener.
 * Tapping camera or microphone requests that permission with CODE. In the result, a granted camera
 * permission immediately triggers the microphone request, and a granted microphone permission
 * makes the close view visible. The camera and mIconGrantPerm fields are package-private so that
 * CameraPermissionListener can update the camera row.
 */
package com.duowan.zoe.ui.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.utils.ActivityUtils;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartShell;

public class RegisterCheckPermissionActivity extends GActivity implements View.OnClickListener {

    /**
     * Request code that onRequestPermissionsResult matches; results with any other code fall
     * through its switch untouched.
     */
    public final static int CODE = 0x101;
    private final static String TAG = "RegisterCheckPermission";

    private TextView notification;
    TextView camera;
    private TextView microphone;
    private TextView close;
    Drawable mIconGrantPerm;

    private void initView() {
        notification = (TextView) getView(StartShell.E(1295));
        camera = (TextView) getView(StartShell.E(1296));
        microphone = (TextView) getView(StartShell.E(1297));
        close = (TextView) getView(StartShell.E(1298));

        notification.setOnClickListener(this);
        camera.setOnClickListener(this);
        microphone.setOnClickListener(this);
        close.setOnClickListener(this);
        mIconGrantPerm = getResources().getDrawable(StartShell.E(1299));
        // setCompoundDrawables uses the drawable's existing bounds and draws nothing while they
        // are empty, so bounds are set once here to the intrinsic size before any row uses the
        // icon.
        mIconGrantPerm.setBounds(0, 0, mIconGrantPerm.getIntrinsicWidth(), mIconGrantPerm.getIntrinsicHeight());
    }

    private void updateViewState() {
        checkToUpdateNotificationState();
        // Receives the microphone outcome of the chained check, which CameraPermissionListener
        // reports only after camera is granted. On this path the close view therefore becomes
        // visible only when both permissions are held.
        PermissionUtils.PermissionListener listener = new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                microphone.setActivated(true);
                microphone.setCompoundDrawables(mIconGrantPerm, null, null, null);
                microphone.setTextColor(ContextCompat.getColor(RegisterCheckPermissionActivity.this, R.color.zoe_text_color));
                updateCloseView();
            }

            @Override
            public void onPermissionDenied() {
                microphone.setActivated(false);
            }
        };
        hasPermission(listener);

    }

    /**
     * Notifications have no runtime request here; the row only reflects the current state, and a
     * tap goes through openNotification instead.
     */
    private void checkToUpdateNotificationState() {
        if (PermissionUtils.areNotificationsEnabled()) {
            notification.setActivated(true);
            notification.setCompoundDrawables(mIconGrantPerm, null, null, null);
            notification.setTextColor(ContextCompat.getColor(this, StartShell.E(1294)));
        } else {
            notification.setActivated(false);
        }
    }

    /**
     * Returns true and styles the camera row as granted when the check passes; otherwise clears
     * the activated state and returns false, leaving any icon already set.
     */
    private boolean checkToUpdateCameraState() {
        if (PermissionUtils.hasPermission(StartShell.F(1448))) {

            camera.setActivated(true);
            camera.setCompoundDrawables(mIconGrantPerm, null, null, null);
            camera.setTextColor(ContextCompat.getColor(this, StartShell.E(1292)));

            return true;
        } else {
            camera.setActivated(false);
            return false;
        }
    }

    /**
     * Same pattern as the camera check, applied to the microphone row.
     */
    private boolean checkToUpdateMicrophoneState() {
        if (PermissionUtils.hasPermission(StartShell.F(1449))) {
            microphone.setActivated(true);
            microphone.setCompoundDrawables(mIconGrantPerm, null, null, null);
            microphone.setTextColor(ContextCompat.getColor(this, StartShell.E(1293)));
            return true;
        } else {
            microphone.setActivated(false);
            return false;
        }

    }

    private void updateCloseView() {
        close.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the package name and the app uid into the intent as extras. It is started through a
     * chooser only when some activity resolves it, so a device without a handler gets no action
     * instead of an ActivityNotFoundException.
     */
    private void openNotification() {
        Intent intent = new Intent(StartShell.F(1450));
        intent.putExtra(StartShell.F(1451), getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(Intent.createChooser(intent, getString(StartShell.E(1300))));
        }
    }

    /**
     * From Android M, permissions are requested at runtime and the answer comes back in
     * onRequestPermissionsResult. On older versions, which have no runtime dialog,
     * PermissionUtils.applyBrandStrategy is called instead.
     */
    private void requestPermission(String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{permission}, CODE);
        } else {
            PermissionUtils.applyBrandStrategy(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == notification) {
            openNotification();
        } else if (v == camera) {
            requestPermission(Manifest.permission.CAMERA);
        } else if (v == microphone) {
            requestPermission(Manifest.permission.RECORD_AUDIO);
        } else if (v == close) {
            ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(this, MainActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CODE: {
                // Android delivers empty arrays when the request is interrupted; nothing is
                // updated in that case.
                if (permissions.length == 0 || grantResults.length == 0) {
                    break;
                }
                // Only the first entry is read because each request asks for one permission. Any
                // permission other than camera is treated as the microphone.
                if (Manifest.permission.CAMERA.equalsIgnoreCase(permissions[0])) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        camera.setActivated(true);
                        camera.setCompoundDrawables(mIconGrantPerm, null, null, null);
                        camera.setTextColor(ContextCompat.getColor(this, R.color.zoe_text_color));
                        // A camera grant leads straight into the microphone request, so the two
                        // prompts come one after the other.
                        requestPermission(Manifest.permission.RECORD_AUDIO);
                    } else {
                        camera.setActivated(false);
                    }
                } else {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        microphone.setActivated(true);
                        microphone.setCompoundDrawables(mIconGrantPerm, null, null, null);
                        microphone.setTextColor(ContextCompat.getColor(this, R.color.zoe_text_color));
                        // Reached on a microphone grant regardless of the camera state.
                        updateCloseView();
                    } else {
                        microphone.setActivated(false);
                    }
                }

                break;
            }
        }
    }

    // Checks the camera permission first; the microphone check follows once it is granted.
    public void hasPermission(PermissionUtils.PermissionListener listener) {
        PermissionUtils.hasPermission(Manifest.permission.CAMERA, new CameraPermissionListener(this, listener));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views in it.
        setContentView(R.layout.activity_check_permission);
        initView();
    }

    static {
        StartShell.restore(0x10);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume picks up permission or notification changes made while this
        // activity was not in front, including after returning from the permission dialog.
        updateViewState();
    }
}
