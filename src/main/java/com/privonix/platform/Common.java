/*
 * Static helpers for the platform layer: byte data cached as Base64 strings in SharedPreferences,
 * device and system descriptors returned as byte arrays, and a background HTTP GET. Calls that
 * need a Context read it from PlatformManager, so they return early, or return null, until
 * PlatformManager has stored one.
 */
package com.privonix.platform;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

import com.yysec.shell.StartShell;

import java.net.HttpURLConnection;
import java.net.URL;

public class Common {
	private static final String	TAG = "hjc_platform";
	private static final String	SPPrefix = "hjc";
	
	@TargetApi(9)
	public static void cacheData(String key, byte[] data) {
		Log.i(TAG, "cache Data begin");
		// The preference file is per app id; for example, app id 42 gives a file named hjc42, so
		// different app ids never share cached entries.
		String SharePeferenceName = SPPrefix + PlatformManager.getAppId();
		Context ctx = PlatformManager.getContext();
		if (ctx == null) {
			Log.i(TAG, "cache Data fail: platform is not Init");
			return;
		}
		SharedPreferences sp = ctx.getSharedPreferences(SharePeferenceName, Context.MODE_PRIVATE);
		String dataStr = Base64.encodeToString(data, Base64.DEFAULT);
		// api--9
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			Log.i(TAG, "build version " + Build.VERSION.SDK_INT + " apply");
			sp.edit().putString(key, dataStr).apply();
		} else {
			Log.i(TAG, "build version " + Build.VERSION.SDK_INT + " commit");
			sp.edit().putString(key, dataStr).commit();
		}
	}
	
	public static byte[] getDataFromCache(String key) {
		Log.i(TAG, "getDataFromCache begin");
		String SharePeferenceName = SPPrefix + PlatformManager.getAppId();
		Context ctx = PlatformManager.getContext();
		if (ctx == null) {
			Log.i(TAG, "cache Data fail: platform is not Init");
			return null;
		}
		SharedPreferences sp = ctx.getSharedPreferences(SharePeferenceName, Context.MODE_PRIVATE);
		// Reverses cacheData by reading the Base64 string stored under the key in the same
		// per-app-id file and decoding it back to bytes.
		byte[] data = Base64.decode(sp.getString(key, ""), Base64.DEFAULT);
		Log.i(TAG, "getDataFromCache appId="+PlatformManager.getAppId() + " key=" + key + " datasize=" + data.length);
		return data;
	}	
	
	public static void httpGet(final String strUrl, final byte[] data) {
		// Runs on the shared ThreadPool, so the caller returns at once and never sees the result
		// or any error.
		ThreadPool.getInstance().addTask(new Runnable() {
			public void run() {
				URL url = null;
				HttpURLConnection conn = null;
				try {
					// The payload bytes become the query string as they are; for example, base
					// "base" and data "a=1" give "base?a=1".
					url = new URL(strUrl + "?" + new String(data));
					conn = (HttpURLConnection) url.openConnection();
					conn.setConnectTimeout(5000);
					conn.setReadTimeout(5000);
					// Opening the input stream is what sends the request. The body is never read,
					// and the connection is released in finally even on failure.
					conn.getInputStream();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}
	
	@TargetApi(9)
	public static byte[] getDeviceID() {
		Log.i(TAG, "getDeviceID");
		Context ctx = PlatformManager.getContext();
		if (ctx == null) {
			Log.i(TAG, "cache Data fail: platform is not Init");
			return null;
		}
		TelephonyManager telMgr = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
		// Get IMEI number
		String deviceID = telMgr.getDeviceId();
		// The returned id is tagged with its source: "I" for the telephony device id, so "123"
		// becomes "I123", and "S" for the build serial used as a fallback on API 9 and later.
		if (deviceID != null) {
			String IMEI = "I";
			IMEI += deviceID;
			return IMEI.getBytes();
		}
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			deviceID = Build.SERIAL;
			if (deviceID != null) {
				String SN = "S";
				SN += deviceID;
				return SN.getBytes();
			}
		}
		
		return null;
	}
	
	public static byte[] getDeviceModel() {
		Log.i(TAG, "getDeviceModel");
		String manufacturer = Build.MANUFACTURER;
		String deviceModel = Build.MODEL;
		
		// When StartShell.A returns true for this model and manufacturer, the model alone is
		// returned; otherwise the result is "manufacturer model", joined by one space.
		if (StartShell.A(928,deviceModel, manufacturer)) {
			return deviceModel.getBytes();
		} else {
			return (manufacturer + " " + deviceModel).getBytes();
		}
	}
	
	public static byte[] getSystemName() {
		return "Android".getBytes();
	}
	
	public static byte[] getSystemVersion() {
		return Build.VERSION.RELEASE.getBytes();
	}
	
	public static byte[] base64Encode(byte[] data) {
		return Base64.encode(data, Base64.DEFAULT);
	}

	public static byte[] base64Decode(byte[] data) {
		return Base64.decode(data, Base64.DEFAULT);
	}
	
	public static int getISPType() {
		return SysStatusManager.getISPType();
	}
}
