/*
 * Holds the process-wide Context and app id in static fields that Common also reads, and runs
 * platform startup. init must run first. It stores the context, initializes SysStatusManager and
 * records the app key as the app id. It then gathers device, network and app details into a
 * PlatformSystemInfoReq and a debug config into a PlatformConfigInfoReq, passing each serialized
 * request to SysStatusManager. The remaining methods forward app foreground state to
 * SysStatusManager.
 */
package com.privonix.platform;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.privonix.SDKParam.SDKParam;
import com.privonix.protocol.ProtoReq;
import com.yysec.shell.StartShell;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

public class PlatformManager {
	
	private static Context		mContext	= null;
	/**
	 * Atomic so the app id can be set and read across threads without a lock.
	 */
	private static AtomicLong	mAppId		= new AtomicLong(0);
	
	/**
	 * The context is stored before systemInit because systemInit reads mContext for the telephony,
	 * Wi-Fi and network-type lookups. Although init is an instance method, all the state it sets
	 * is static.
	 */
	public void init(Context context, SDKParam.AppInfo app) {
		setContext(context);
		SysStatusManager.init(context);
		setAppId(app.appKey);
		systemInit(app);
		configDbgInfo();
	}

	static public long getAppId() {
		// 原子操作
		return mAppId.get();
	}

	static Context getContext() {
		return mContext;
	}

	static public void setContext(Context mContext) {
		PlatformManager.mContext = mContext;
	}

	private void systemInit(SDKParam.AppInfo app) {
		// A null app skips all system info, so SysStatusManager.initSystemInfo is not called.
		if (app != null) {
			int mnc = 0;
            int mcc = 0;
            String appVer;
            String logFile;
            String imei;
            String mac;
            WifiManager wm = null;
            TelephonyManager tm = null;

            // Without a context, mnc and mcc stay 0 and no telephony or Wi-Fi manager is fetched,
            // so the device id and MAC keep their empty defaults.
            if (mContext != null) {
            	mnc = mContext.getResources().getConfiguration().mnc;
            	mcc = mContext.getResources().getConfiguration().mcc;
            	wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            	tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            }
            
            imei = new String();
            if (tm != null) {
            	// A failed device id lookup is logged and replaced with an empty string instead of
            	// aborting startup.
            	try {
        			imei = tm.getDeviceId();
        		} catch (Exception e) {
        			imei = "";
        			Log.i("YCSDK", "PlatformManager::systemInit: Get deviceId failed, reason:" + e);
        		}
            }
            
            mac = new String();
            if (wm != null) {
        		try {
        			// getConnectionInfo is checked for null before use, and any failure while
        			// reading the MAC leaves an empty string.
        			if (wm.getConnectionInfo() != null)
        				mac = wm.getConnectionInfo().getMacAddress();
        		} catch (Exception e) {
        			mac = "";
        		}
        	}
            
            if (app.appVer == null)
            	appVer = "";
            else
            	appVer = new String(app.appVer);
            
            if (app.logPath == null)
            	logFile = null;
            else
            	logFile = new String(app.logPath);

    		// With no log path from the app, the path becomes the external storage root followed
    		// by LogToES.getLogPath(); if either part is null, the log path stays null.
    		if (logFile == null) {
    			File ExternalStorageDirectory = Environment.getExternalStorageDirectory();
				String extPath = ExternalStorageDirectory.getAbsolutePath();
				String relPath = LogToES.getLogPath();
    			if (extPath != null && relPath != null)
    				logFile = extPath + relPath;
            }
    		
    		ProtoReq.PlatformSystemInfoReq sysInfo = new ProtoReq.PlatformSystemInfoReq();
    		sysInfo.platform = SysStatusManager.Platform.PLATFORM_ANDROID;
    		sysInfo.netType = SysStatusManager.getNetType(mContext);
    		sysInfo.mnc = mnc;
    		sysInfo.mcc = mcc;
    		sysInfo.appKey = app.appKey;
    		sysInfo.deviceInfo = imei;
    		sysInfo.phoneModel = Build.MODEL;
    		sysInfo.systemVer = Build.VERSION.RELEASE;
    		sysInfo.macaddr = mac;
    		sysInfo.appVer = appVer;
    		sysInfo.logFilePath = logFile;
    		sysInfo.terminalType = app.terminalType;
    		sysInfo.needAutoSubOnlineStatBC = app.needAutoSubOnlineStatBC;
    		
    		// The request is serialized to bytes and handed over once; the log line that follows
    		// repeats most of the same values for diagnostics.
    		SysStatusManager.initSystemInfo(sysInfo.getBytes());
    		
    		Log.i("YCSdk", "PlatformManager::systemInit: platform:" + sysInfo.platform +
    				", netType:" + sysInfo.netType + ", mnc:" + sysInfo.mnc +
    				", mcc:" + sysInfo.mcc + ", appKey:" + sysInfo.appKey +
    				", phoneModel:" + sysInfo.phoneModel + ", systemVer:" + sysInfo.systemVer +
    				", macaddr:" + sysInfo.macaddr + ", appVer:" + sysInfo.appVer + ", logFilePath:" + logFile +
    				", terminalType:" + sysInfo.terminalType);
		}
	}
	
	private void configDbgInfo() {
		String oldConfig = ConfigLoader.readConfig();
		// Nothing is sent when no config is stored, or when StartShell.A returns true for the
		// config and an empty string.
		if (oldConfig == null || StartShell.A(929, oldConfig, ""))
			return;
		
		ProtoReq.PlatformConfigInfoReq configInfo = new ProtoReq.PlatformConfigInfoReq();
		// Lines split on colons. The first line with at least three fields whose first field passes
		// the check supplies the second and third fields, then scanning stops. With no match, the
		// request is sent without AP info.
		String[] configArray = oldConfig.split("\n");
		for (String s : configArray) {
			// Fields past the third are ignored: a matching line with fields a, b, c, d adds b and
			// c.
			String[] ss = s.split(":");
			if (ss.length >= 3 && StartShell.A(930, ss[0],"signal")) {
				configInfo.addApInfo(1, ss[1], ss[2]);
				break;
			} 
		} 
		Log.i("YCSdk", "PlatformManager::configDbgInfo: Send config info: mode:" + configInfo.mode + 
				", apInfo:" + configInfo.apIp + ":" + configInfo.apPort);
		SysStatusManager.setConfigInfo(configInfo.getBytes());
	}
	
	static public void setAppId(long appId) {
		PlatformManager.mAppId.set(appId);
	}
	
	public void sendAppStatus(boolean isForground) {
		// Encodes the state as 1 for foreground and 0 for background, stamped with the current
		// wall-clock time in milliseconds.
		SysStatusManager.notifyAppState(isForground? 1 : 0, System.currentTimeMillis());
	}
		
	public Boolean isForeGround(final Context ctx) {
		return SysStatusManager.isForeGround(ctx);
	}
	
	static public void updateAppStatus() {
		SysStatusManager.updateAppStatus();
	}	
}
