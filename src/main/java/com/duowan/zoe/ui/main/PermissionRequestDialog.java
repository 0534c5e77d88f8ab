/*
 * Shows a modal dialog with a camera row and a microphone row, each marking its permission as
 * granted or not through the activated state, text and left icon. show(camera, record) applies the
 * given states before showing, and update can refresh them later. Tapping a row that is not
 * activated asks for that one permission through the owner activity with request code CODE on
 * Android M and later. Below M it hands the owner activity to PermissionUtils.applyBrandStrategy
 * instead. The rows change only when update is called.
 */
package com.duowan.zoe.ui.main;

import android.Manifest;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.zoe.R;
import com.duowan.zoe.ui.base.dialog.GCenterDialog;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.duowan.zoe.ui.utils.UIHelper;

public class PermissionRequestDialog extends GCenterDialog implements View.OnClickListener {
	/**
	 * Equals 256; results for requests made from this dialog reach the owner activity under this
	 * code.
	 */
	public final static int CODE = 0x100;

	private TextView mPermCamera;
	private TextView mPermMicrophone;

	private Drawable mIconCameraDenied;
	private Drawable mIconCameraGranted;
	private Drawable mIconMicrophoneDenied;
	private Drawable mIconMicrophoneGranted;

	public PermissionRequestDialog(@NonNull Context context) {
		super(context);
		init();
	}

	private void init() {
		// 257 dp wide and as tall as its content; neither back nor an outside touch closes it, so
		// it stays up until its owner dismisses it.
		getWindow().setLayout(UIHelper.dip2px(257f), ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		setContentView(R.layout.view_request_permission);
		mPermCamera = (TextView) UIHelper.getView(this, R.id.vrp_perm_camera);
		mPermCamera.setOnClickListener(this);
		mPermMicrophone = (TextView) UIHelper.getView(this, R.id.vrp_perm_microphone);
		mPermMicrophone.setOnClickListener(this);
		mIconCameraDenied = getContext().getResources().getDrawable(R.drawable.icon_perm_camera_denied);
		mIconCameraGranted = getContext().getResources().getDrawable(R.drawable.icon_perm_camera_granted);
		mIconMicrophoneDenied = getContext().getResources().getDrawable(R.drawable.icon_perm_microphone_denied);
		mIconMicrophoneGranted = getContext().getResources().getDrawable(R.drawable.icon_perm_camera_granted);
		// All icons share the intrinsic size of the camera-denied icon
		int width = mIconCameraDenied.getIntrinsicWidth();
		int height = mIconCameraDenied.getIntrinsicHeight();
		// setCompoundDrawables draws each icon within its existing bounds, so without these calls
		// the icons would have no size.
		mIconCameraDenied.setBounds(0, 0, width, height);
		mIconCameraGranted.setBounds(0, 0, width, height);
		mIconMicrophoneDenied.setBounds(0, 0, width, height);
		mIconMicrophoneGranted.setBounds(0, 0, width, height);
	}

	public void show(boolean cameraGranted, boolean recordGranted) {
		update(cameraGranted, recordGranted);
		super.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.vrp_perm_camera:
				// An activated row is already granted, so tapping it asks for nothing.
				if (!mPermCamera.isActivated()) {
					requestPermission(Manifest.permission.CAMERA);
				}
				break;
			case R.id.vrp_perm_microphone:
				if (!mPermMicrophone.isActivated()) {
					requestPermission(Manifest.permission.RECORD_AUDIO);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Sets each row wholly from its flag, so repeated calls with the same flags leave the same
	 * state.
	 */
	public void update(boolean camera, boolean record) {
		if (camera) {
			mPermCamera.setActivated(true);
			mPermCamera.setText(getContext().getString(R.string.camera_granted));
			mPermCamera.setCompoundDrawables(mIconCameraGranted, null, null, null);
		} else {
			mPermCamera.setActivated(false);
			mPermCamera.setText(getContext().getString(R.string.camera));
			mPermCamera.setCompoundDrawables(mIconCameraDenied, null, null, null);
		}

		if (record) {
			mPermMicrophone.setActivated(true);
			mPermMicrophone.setText(getContext().getString(R.string.microphone_granted));
			mPermMicrophone.setCompoundDrawables(mIconMicrophoneGranted, null, null, null);
		} else {
			mPermMicrophone.setActivated(false);
			mPermMicrophone.setText(getContext().getString(R.string.microphone));
			mPermMicrophone.setCompoundDrawables(mIconMicrophoneDenied, null, null, null);
		}
	}

	private void updateCameraState() {
		// Gives the camera row the same states as update, but reads the grant from PermissionUtils
		// through listener callbacks instead of a passed-in flag.
		PermissionUtils.hasPermission(Manifest.permission.CAMERA, new PermissionUtils.PermissionListener() {
			@Override
			public void onPermissionDenied() {
				mPermCamera.setActivated(false);
				mPermCamera.setText(getContext().getString(R.string.camera));
				mPermCamera.setCompoundDrawables(mIconCameraDenied, null, null, null);
			}

			@Override
			public void onPermissionGranted() {
				mPermCamera.setActivated(true);
				mPermCamera.setText(getContext().getString(R.string.camera_granted));
				mPermCamera.setCompoundDrawables(mIconCameraGranted, null, null, null);
			}
		});
	}

	private void updateMicrophoneState() {
		PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO, new PermissionUtils.PermissionListener() {
			@Override
			public void onPermissionDenied() {
				mPermMicrophone.setActivated(false);
				mPermMicrophone.setText(getContext().getString(R.string.microphone));
				mPermMicrophone.setCompoundDrawables(mIconMicrophoneDenied, null, null, null);
			}

			@Override
			public void onPermissionGranted() {
				mPermMicrophone.setActivated(true);
				mPermMicrophone.setText(getContext().getString(R.string.microphone_granted));
				mPermMicrophone.setCompoundDrawables(mIconMicrophoneGranted, null, null, null);
			}
		});
	}

	private void requestPermission(String permission) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// getOwnerActivity() must return an activity here, so the dialog needs an owner by the
			// time a row is tapped.
			getOwnerActivity().requestPermissions(new String[]{permission}, CODE);
		} else {
			PermissionUtils.applyBrandStrategy(getOwnerActivity());
		}
	}
}
