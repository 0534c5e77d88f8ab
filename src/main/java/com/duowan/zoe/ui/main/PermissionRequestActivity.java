/*
 * Runs one batch of runtime permission requests, fetched from PermissionUtils by the long key in
 * its intent, and reports each permission to its request's listener before closing without
 * animation. On Android M and later it joins the descriptions of requests that need a rationale
 * into one alert. Tapping that alert either opens a manufacturer settings screen or asks the
 * system. Denied permissions are asked again until their refusal count reaches RETRY_COUNT.
 * mSettingPhase carries the settings detour across onPause and onResume.
 */
package com.duowan.zoe.ui.main;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.duowan.fw.util.JLog;
import com.duowan.zoe.ui.base.dialog.DialogManager;
import com.duowan.zoe.ui.utils.PermissionUtils;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRequestActivity extends Activity {
	static {
		StartShell.restore(3);
	}

	private static final String TAG = "PermissionRequestActivity";
	private static final int RETRY_COUNT = 3;

	/**
	 * Settings detour phases: SHOULD_OPEN_SETTING once that screen is started, PAUSE_THIS when
	 * this activity pauses behind it, and back to NOTHING on the next resume.
	 */
	private static final int PHASE_SETTING_NOTHING = 0;
	private static final int PHASE_SHOULD_OPEN_SETTING = 1;
	private static final int PHASE_PAUSE_THIS = 2;

	private DialogManager mDialogManager;

	private List<String> mPermissions;
	private Map<String, PermissionUtils.PermissionRequest> mRequestMap = new HashMap<>();
	private int mRequestCode;

	@Nullable
	private String mBrandStrategy;

	private static final String MANUFACTURER_XIAOMI = "Xiaomi";

	private int mSettingPhase = PHASE_SETTING_NOTHING;

	private void initGuideView() {

	}

	private void showRationaleView(String desc, final Runnable runnable) {
		getDialogManager().showAlertDialog(getString(StartShell.E(1223)),
				desc,
				getString(StartShell.E(1224)),
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						runnable.run();
					}
				}, false);
	}

	private void hideRationaleView() {
		getDialogManager().dismissAlertDialog();
	}

	private void doRequestPermissions(final List<String> permissions) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			StringBuilder descriptionBuilder = new StringBuilder();
			final List<String> list = new ArrayList<>();
			for (int i = 0; i < permissions.size(); i++) {
				PermissionUtils.PermissionRequest request = mRequestMap.get(permissions.get(i));
				if (request == null) continue;

				// A description joins the rationale when the system says one is due, or when the
				// request was refused more than once and the brand check passes. The brand check
				// only runs in that second case, and it records the manufacturer for later.
				if (shouldShowRequestPermissionRationale(request.permission)
						|| (request.count > 1 && shouldApplyBrandStrategy())) {
					if (!TextUtils.isEmpty(request.description)) {
						descriptionBuilder.append(request.description).append('\n');
					}
				}

				// Requests that reached RETRY_COUNT are not asked again; their listener hears
				// denied at once. A count of 2 refused again becomes 3, and the next pass sends
				// onPermissionDenied instead of asking.
				if (request.count < RETRY_COUNT) {
					list.add(request.permission);
				} else {
					if (request.listener != null) {
						request.listener.onPermissionDenied();
					}
				}
			}

			if (!list.isEmpty()) {
				mPermissions = list;

				if (descriptionBuilder.length() > 0) {
					showRationaleView(descriptionBuilder.toString(), new Runnable() {
						@Override
						@TargetApi(Build.VERSION_CODES.M)
						public void run() {
							// With a manufacturer recorded, the settings screen is tried first;
							// the system request is the fallback when none is recorded or the
							// screen cannot start.
							if (mBrandStrategy == null || !applyBrandStrategy()) {
								requestPermissions(list.toArray(new String[0]), mRequestCode);
							}
						}
					});
				} else {
					requestPermissions(list.toArray(new String[0]), mRequestCode);
				}
			}
		} else {
			initGuideView();
		}
	}

	private boolean shouldApplyBrandStrategy() {
		boolean ret = StartShell.A(404, Build.MANUFACTURER, MANUFACTURER_XIAOMI);
		if (ret) mBrandStrategy = Build.MANUFACTURER;
		return ret;
	}

	private boolean applyBrandStrategy() {
		boolean ret = false;
		if (StartShell.A(403, mBrandStrategy, MANUFACTURER_XIAOMI)) {
			ret = openMIUIPermSetting();
		}

		if (ret) mSettingPhase = PHASE_SHOULD_OPEN_SETTING;
		return ret;
	}

	/**
	 * Runs after returning from the settings screen. No system result comes by that path, so each
	 * pending permission is checked directly and reported before closing.
	 */
	private void onSettingResume() {
		hideRationaleView();

		for (String p : mPermissions) {
			PermissionUtils.PermissionRequest request = mRequestMap.get(p);
			if (request != null && request.listener != null) {
				if (PermissionUtils.hasPermission(p)) {
					request.listener.onPermissionGranted();
				} else {
					request.listener.onPermissionDenied();
				}
			}
		}

		finish();
	}

	private DialogManager getDialogManager() {
		if (mDialogManager == null) {
			mDialogManager = new DialogManager(this);
		}
		return mDialogManager;
	}

	private boolean openMIUIPermSetting() {
		Intent intent = new Intent(StartShell.F(1326));
		ComponentName componentName = new ComponentName(StartShell.F(1327), StartShell.F(1328));
		intent.setComponent(componentName);
		intent.putExtra(StartShell.F(1329), getPackageName());

		// Returns false when the intent cannot be started, which makes the caller fall back to the
		// system request.
		try {
			startActivity(intent);
			return true;
		} catch (Exception e) {
			JLog.error(StartShell.F(1330), StartShell.F(1331) + e.getMessage());
			return false;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Zero enter and exit resources remove the closing transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onBackPressed() {
		// Back is swallowed: the screen ends with the answers to its requests.
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no requests under the key, nothing is asked and the screen closes at once.
		long key = getIntent().getLongExtra("permission_key", 0);
		List<PermissionUtils.PermissionRequest> requests = PermissionUtils.getPermissionRequests(key);
		if (requests == null || requests.isEmpty()) {
			finish();
			return;
		}
		List<String> permissions = new ArrayList<>();
		for (PermissionUtils.PermissionRequest request : requests) {
			mRequestMap.put(request.permission, request);
			permissions.add(request.permission);
		}
		// One code per request list; a request code must not be negative.
		mRequestCode = (int) (key & 0xFFFF);
		doRequestPermissions(permissions);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only a pause that comes after the settings screen was started moves the phase on, so
		// onResume acts only after a real trip away and back.
		if (mSettingPhase == PHASE_SHOULD_OPEN_SETTING) {
			mSettingPhase = PHASE_PAUSE_THIS;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode != mRequestCode) {
			return;
		}
		List<String> denied = new ArrayList<>();
		for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
			PermissionUtils.PermissionRequest request = mRequestMap.get(permissions[i]);
			if (request == null) continue;
			if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
				if (request.listener != null) {
					request.listener.onPermissionGranted();
				}
			} else {
				request.count++;
				denied.add(permissions[i]);
			}
		}
		// Denied ones are asked again until RETRY_COUNT; the screen ends when nothing is asked.
		mPermissions = null;
		if (!denied.isEmpty()) {
			doRequestPermissions(denied);
		}
		// mPermissions is set again only when doRequestPermissions asks once more or shows a
		// rationale; otherwise every request is answered and the screen closes.
		if (mPermissions == null) {
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// PAUSE_THIS here means the user left for the settings screen and has come back.
		if (mSettingPhase == PHASE_PAUSE_THIS) {
			mSettingPhase = PHASE_SETTING_NOTHING;
			onSettingResume();
		}
	}
}
