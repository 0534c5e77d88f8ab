package com.duowan.zoe.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class ZoeConfigTest {

    @Test
    public void loadTakesTheServersConfigAndKeepsItWhenTheNextLoadFails() throws Exception {
        // a test server address selects the test web host, which the stand-in answers
        JConfig.setString("__last_valid_server_address", "127.0.0.1:7100");
        final String[] body = {"{\"shareLevel\":1}"};
        HttpStandIn.get().register("203.0.113.10:8001", exchange -> {
            assertEquals("/" + URLHelper.CONFIG, exchange.getRequestURI().getPath());
            byte[] b = body[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, b.length);
            exchange.getResponseBody().write(b);
        });
        HttpStandIn.get().useAsProxy();
        assertEquals(0, ZoeConfig.config.shareLevel);

        ZoeConfig.load();
        awaitWorker();
        assertEquals(1, ZoeConfig.config.shareLevel);

        body[0] = "not json";
        ZoeConfig.load();
        awaitWorker();
        assertEquals(1, ZoeConfig.config.shareLevel);
    }

    private static void awaitWorker() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ThreadBus.bus().post(2, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
