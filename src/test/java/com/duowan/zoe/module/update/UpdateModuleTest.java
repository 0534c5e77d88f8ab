package com.duowan.zoe.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DConst;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateModuleTest {

    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<Object>();
    private volatile String mJson;

    @Before
    public void setUp() {
        Module.gMainContext = RuntimeEnvironment.getApplication();
        HttpStandIn.get().register("h5.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/app/zoeupdate.json") && mJson != null) {
                HttpStandIn.send(exchange, 200, "application/json", mJson);
            } else if (path.equals("/app/zoe.apk")) {
                HttpStandIn.send(exchange, 200, "application/vnd.android.package-archive", "package");
            } else {
                HttpStandIn.send(exchange, 404, "text/plain", "not found");
            }
        });
        HttpStandIn.get().useAsProxy();
        UpdateEvent.autoBindingEvent(this);
    }

    @After
    public void tearDown() {
        UpdateEvent.autoRemoveEvent(this);
    }

    @FwEventAnnotation(event = "update_event_check_update")
    public void onCheck(FwEvent.EventArg arg) {
        mEvents.add(arg.arg0(Integer.class));
    }

    @FwEventAnnotation(event = "update_event_download")
    public void onDownload(FwEvent.EventArg arg) {
        mEvents.add(arg.arg0(Long.class));
    }

    private Object check(UpdateModule module) throws InterruptedException {
        module.updateVersionData(false);
        assertEquals(1, mEvents.poll(5, TimeUnit.SECONDS));
        return mEvents.poll(10, TimeUnit.SECONDS);
    }

    private static void waitForIo() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ThreadBus.bus().post(3, new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void checkReportsLatestOrNewVersionAndInstallsTheNewPackage() throws Exception {
        UpdateModule module = new UpdateModule();
        assertEquals(2, check(module));

        String url = "\"url\":\"http://h5.example/app/zoe.apk\"";
        mJson = "{\"versionName\":\"" + DConst.KC_VersionName + "\",\"versionCode\":" + DConst.KC_VersionCode + "," + url + "}";
        assertEquals(3, check(module));

        mJson = "{\"versionName\":\"9.9.9\",\"versionCode\":" + (DConst.KC_VersionCode + 1) + "," + url
                + ",\"md5\":\"e4b2a1c0dd8ffd6a93d3a23c27d2c5e0\",\"desc\":\"notes\"}";
        assertEquals(4, check(module));
        assertEquals("9.9.9\nnotes", module.newVersionText());

        // The package's md5 differs from the one offered: nothing is installed.
        module.fullDownload();
        assertEquals(1L, mEvents.poll(5, TimeUnit.SECONDS));
        assertEquals(-1L, mEvents.poll(10, TimeUnit.SECONDS));

        mJson = mJson.replace("e4b2a1c0dd8ffd6a93d3a23c27d2c5e0", md5("package"));
        assertEquals(4, check(module));
        module.fullDownload();
        assertEquals(1L, mEvents.poll(5, TimeUnit.SECONDS));
        waitForIo();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
