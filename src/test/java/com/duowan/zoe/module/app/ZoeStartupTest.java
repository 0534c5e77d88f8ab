package com.duowan.zoe.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.zoe.module.network.NetWorkEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZoeStartupTest {

    public static class Listener {
        final List<String> events = new ArrayList<String>();

        @FwEventAnnotation(event = "network_event_no_network_connect", thread = 0)
        public void onConnect(FwEvent.EventArg arg) {
            events.add(arg.event);
        }
    }

    @Test
    public void delayInitListensToConnectivityOnTheNetworkChannel() {
        Listener listener = new Listener();
        NetWorkEvent.autoBindingEvent(listener);

        // delayInit also loads the server config: keep that request on this machine
        HttpStandIn.get().useAsProxy();
        ZoeStartup.delayInit();
        assertTrue(ZoeStartup.sHasStartup);
        Module.gMainContext.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        assertEquals(1, listener.events.size());
        NetWorkEvent.autoRemoveEvent(listener);
    }
}
