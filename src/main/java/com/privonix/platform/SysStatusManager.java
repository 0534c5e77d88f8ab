/*
 * Reports device network and heartbeat state to native code, and answers native queries about the
 * network type, carrier and foreground state. init stores the Context in a static field and
 * registers a connectivity receiver that calls notifyNetState on each CONNECTIVITY_CHANGE
 * broadcast. It also schedules a repeating alarm whose broadcast reaches a second receiver that
 * calls notifyAlarm. getNetTypeJNI, updateAppStatus and getISPType read the stored Context rather
 * than taking one, so they rely on init having run first. The remaining helpers query
 * ConnectivityManager, TelephonyManager and WifiManager through whatever Context they are given.
 */
package com.privonix.platform;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.yysec.shell.StartShell;

import java.util.List;

public class SysStatusManager {

    class Platform {
        public static final byte PLATFORM_ANDROID = 0;
        public static final byte PLATFORM_IOS = 1;
        public static final byte PLATFORM_WINPHONE = 2;
        public static final byte PLATFORM_UNKNOWN = 127;
    }

    /**
     * Carrier codes returned by getISPType; AUTO_DETECT is also the result when WiFi is enabled,
     * the SIM is not ready, the operator string matches none of the listed values, or an exception
     * is thrown.
     */
    class ISPType {
        public static final byte AUTO_DETECT = 0;
        public static final byte CTL = 1; //电信
        public static final byte CNC = 2; //联通
        public static final byte MOB = 32;
    }

    class SysNetState {
        public static final int SYSNET_WIFI = 0;
        public static final int SYSNET_MOBILE = 1;
        public static final int SYSNET_DISCONNECT = 2;
        public static final int SYSNET_2G = 3;
        public static final int SYSNET_3G = 4;
        public static final int SYSNET_4G = 5;
        public static final int SYSNET_UNKNOWN = 127;
    }

    /**
     * Set only by init; getNetTypeJNI and updateAppStatus treat null as not yet initialised, and
     * the connectivity receiver uses it instead of its callback context.
     */
    private static Context mContext = null;
    private static BroadcastReceiver mNetReceiver = null;
    private static BroadcastReceiver mAlarmReceiver = null;
    /**
     * Heartbeat repeat period in milliseconds (60 * 1000 = 60000, one minute), also passed to
     * native code as the first notifyAlarm argument.
     */
    private static final int AlarmInterval = 60 * 1000;
    /**
     * Ties the PendingIntent broadcast built in init to the IntentFilter of mAlarmReceiver; both
     * use this value, so changing it in one place alone would stop heartbeats arriving.
     */
    private static final String AlarmAction = "Heartbeat";
    private static final String TAG = SysStatusManager.class.getName();

    /**
     * Calling it again overwrites mContext and registers a further pair of receivers, while the
     * alarm itself is replaced rather than duplicated because the PendingIntent is the same.
     */
    public static void init(Context context) {
        mContext = context;

        //注册网络状态监听
        mNetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    Log.i(TAG, "connectivity action");
                    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    // A null or unavailable active network is reported as SYSNET_DISCONNECT with
                    // telephony type 0 and an empty SSID.
                    if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                        int cmNetType = activeNetInfo.getType();
                        // The raw telephony type is read for every available network, including
                        // WiFi, so native code receives the radio type alongside the connection
                        // kind.
                        int telNetType = getTelephoneNetType(context);
                        if (cmNetType == ConnectivityManager.TYPE_MOBILE) {
                            // Mobile connections send an empty SSID byte array rather than null.
                            notifyNetState(SysNetState.SYSNET_MOBILE, telNetType, "".getBytes(), System.currentTimeMillis());
                            Log.i(TAG, "netState: TYPE_MOBILE");
                        } else if (cmNetType == ConnectivityManager.TYPE_WIFI) {
                            Log.i(TAG, "netState: TYPE_WIFI");
                            String wifiName = getWiFiSsid(context);
                            // The SSID bytes use the platform default charset from
                            // String.getBytes().
                            notifyNetState(SysNetState.SYSNET_WIFI, telNetType, wifiName.getBytes(), System.currentTimeMillis());
                        } else {
                            // Other connection types are only logged; no notification is sent for
                            // them.
                            Log.i(TAG, "netState: " + activeNetInfo.getTypeName());
                        }
                    } else {
                        Log.i(TAG, "netState: No usable network!!");
                        notifyNetState(SysNetState.SYSNET_DISCONNECT, 0, "".getBytes(), System.currentTimeMillis());
                    }
                }
            }
        };

        mAlarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // notifyAlarm runs only when StartShell.A returns true for the received action and
                // AlarmAction.
                if (StartShell.A(934, action, AlarmAction)) {
                    // Sends the fixed interval, not the measured time since the last alarm,
                    // together with the current wall-clock time.
                    notifyAlarm(AlarmInterval, System.currentTimeMillis());
                    Log.i(TAG, "alarm Manager " + "onRecive tid name " + Thread.currentThread().getName() + ", tid " + Thread.currentThread().getId());
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        mContext.registerReceiver(mNetReceiver, filter);

        Intent intent = new Intent(AlarmAction);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every init
        // call, so setRepeating replaces any earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP starting at the current time makes the first heartbeat due immediately, then
        // about every AlarmInterval, waking the device if it sleeps.
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmInterval, pendingIntent);
        mContext.registerReceiver(mAlarmReceiver, new IntentFilter(AlarmAction));
    }

    /**
     * 判断app是否位于前台
     */
    public static Boolean isForeGround(Context ctx) {
        if (ctx != null) {
            ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcessInfos = activityManager.getRunningAppProcesses();
            // Decides on the first running process for which StartShell.A returns true with this
            // package's name; a null Context or no such process yields false.
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcessInfos) {
                if (StartShell.A(943, appProcess.processName, ctx.getPackageName())) {
                    // Only IMPORTANCE_FOREGROUND counts; visible, service or cached importance all
                    // return false.
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Called from the connectivity receiver and updateAppStatus with a SysNetState code, a
     * TelephonyManager network type, SSID bytes and the current time in milliseconds.
     */
    public native static void notifyNetState(int cmNetType, int telNetType, byte[] wifiSsid, long startTs);

    public native static void notifyAlarm(int alarmTs, long startTs);

    public native static void notifyAppState(int appState, long startTs);

    public native static void setConfigInfo(byte[] pack);

    public native static void initSystemInfo(byte[] pack);

    /**
     * 获取网络类型：0 wifi；1 2G/3G/4G; 2 no share
     */
    public static int getNetType(Context contxt) {

        // Starts as SYSNET_UNKNOWN, so an available network that is neither mobile nor WiFi, such
        // as Ethernet, returns 127.
        int netType = SysNetState.SYSNET_UNKNOWN;
        ConnectivityManager connMagr = (ConnectivityManager) contxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connMagr.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            int cmNetType = activeNetInfo.getType();
            if (cmNetType == ConnectivityManager.TYPE_MOBILE) {
                netType = SysNetState.SYSNET_MOBILE;
            } else if (cmNetType == ConnectivityManager.TYPE_WIFI) {
                netType = SysNetState.SYSNET_WIFI;
            }

        } else {
            // A null or unavailable active network maps to SYSNET_DISCONNECT (2).
            netType = SysNetState.SYSNET_DISCONNECT;
        }
        return netType;
    }

    /**
     * 获取手机无线网络类型
     * @param context
     * @return TelephonyManager 的网络类型
     */
    public static int getTelephoneNetType(Context context) {
        // Returns the raw TelephonyManager network type, for example NETWORK_TYPE_LTE, not a
        // SysNetState code.
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkType();
    }

    /**
     * 获取wifi热点名字
     *
     * @param context
     * @return spsid 当前连接的热点名字
     */
    public static String getWiFiSsid(Context context) {
        // The empty string is what comes back when WifiManager is missing, has no connection info
        // or throws.
        String ssid = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                ssid = wifiManager.getConnectionInfo().getSSID();
            }
        } catch (Exception e) {
            Log.i(TAG, "getWiFiSsid exception, message=" + e.toString());
        }
        return ssid;
    }

    /**
     * 判断当前移动网络是否为高速网络
     * @param context
     * @return
     */
    private static boolean isFastMobileNetwork(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);
        // GPRS, EDGE, CDMA, 1xRTT, unknown and unlisted types count as slow; the EVDO,
        // HSPA-family, UMTS, LTE and EHRPD types count as fast.
        switch (telephonyManager.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false; // ~ 14-64 kbps
            case TelephonyManager.NETWORK_TYPE_EDGE:
                return false; // ~ 50-100 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                return true; // ~ 400-1000 kbps
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                return true; // ~ 600-1400 kbps
            case TelephonyManager.NETWORK_TYPE_GPRS:
                return false; // ~ 100 kbps
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                return true; // ~ 2-14 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPA:
                return true; // ~ 700-1700 kbps
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                return true; // ~ 1-23 Mbps
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return true; // ~ 10+ Mbps
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return true; // ~ 1-2 Mbps
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return true; // ~ 5 Mbps
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return true; // ~ 10-20 Mbps
            // Unknown
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * 获取当前网络状态
     *
     * @return netType 网络类型 0 wifi；1 2G/3G/4G; 2 no share
     */
    public static int getNetTypeJNI() {
        // Returns SYSNET_UNKNOWN (127) until init has stored a Context, otherwise getNetType for
        // that Context.
        int netType = SysNetState.SYSNET_UNKNOWN;
        if (mContext == null) {
            return netType;
        }

        netType = getNetType(mContext);
        return netType;
    }

    public static void updateAppStatus() {
        // Does nothing before init. Unlike the receiver, it sends the SSID on every network type,
        // a real telephony type even when disconnected, and also reports SYSNET_UNKNOWN.
        if (mContext != null) {
            //Send net state
            int netState = getNetType(mContext);
            int telNetState = getTelephoneNetType(mContext);
            String ssid = getWiFiSsid(mContext);
            notifyNetState(netState, telNetState, ssid.getBytes(), System.currentTimeMillis());
            Log.i(TAG, "updateAppStatus: netType:" + netState);
        }
    }

    public static int getISPType() {
        int retISP = ISPType.AUTO_DETECT;
        TelephonyManager tm;
        WifiManager wm;
        String ispStr;
        int simState = 0;
        try {
            // An enabled WiFi radio returns AUTO_DETECT before the SIM is read, even if WiFi is
            // not connected to any network.
            wm = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
            if (wm != null) {
                int wifiState = wm.getWifiState();
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    Log.i("YCSDK", "SysStatusManager::getISPType: wifiState:" + wifiState);
                    return retISP;
                }
            }

            tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            ispStr = tm.getSimOperator();
            simState = tm.getSimState();

            // The operator string is checked only when the SIM reports SIM_STATE_READY; otherwise
            // the result stays AUTO_DETECT.
            if (simState == TelephonyManager.SIM_STATE_READY) {
                // Each StartShell.A call pairs the operator string with one listed value; the
                // first group returning true selects MOB, the second CNC, the third CTL.
                if (StartShell.A(935, ispStr, "46000") || StartShell.A(936, ispStr, "46002")
                        || StartShell.A(937, ispStr, "46007") || StartShell.A(938, ispStr, "46020")) {
                    retISP = ISPType.MOB;
                } else if (StartShell.A(939, ispStr, "46001") || StartShell.A(940, ispStr, "46006")) {
                    retISP = ISPType.CNC;
                } else if (StartShell.A(941, ispStr, "46003") || StartShell.A(942, ispStr, "46005")) {
                    retISP = ISPType.CTL;
                }
            }
            Log.i("YCSDK", "SysStatusManager::getISPType: state:" + simState + ", op:" + ispStr + ", isp:" + retISP);
            return retISP;
        } catch (Exception e) {
            Log.i("YCSDK", "SysStatusManager::getISPType: Exception:" + e.getMessage());
            return ISPType.AUTO_DETECT;
        }
    }
}
