package com.duowan.zoe.module.app;

import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.duowan.fw.Module;
import com.duowan.zoe.module.ZoeConfig;
import com.duowan.zoe.module.network.NetStateBroadcastReceiver;

/**
 * What waits until the start-up permissions are granted.
 */
public class ZoeStartup {

    public static boolean sHasStartup;

    public static void delayInit() {
        if (sHasStartup) {
            return;
        }
        NetStateBroadcastReceiver.initNetworkState();
        sHasStartup = true;
        Module.gMainContext.registerReceiver(new NetStateBroadcastReceiver(),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ZoeConfig.load();
    }
}
