package com.duowan.zoe.module.net;

import static org.junit.Assert.assertTrue;

import com.duowan.fw.util.JConfig;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.AppServer;

/** The app server stand-in, started once in-process; the app's server address points at it. */
public class TestAppServer {
    private static AppServer sServer;

    public static AppServer start() throws IOException {
        if (sServer == null) {
            sServer = AppServer.start(0);
        }
        JConfig.setString("__last_valid_server_address", "127.0.0.1:" + sServer.port());
        return sServer;
    }

    /** Runs the main looper, the (simulated) clock going with it, until condition holds, for at most 15 s (slower machines too). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
