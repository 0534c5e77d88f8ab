package com.duowan.zoe.module.qzonelike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.datacenter.tables.JQZoneLikeItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.HttpStandIn;
import standin.QZoneServer;

@RunWith(RobolectricTestRunner.class)
public class QQLikeModuleTest {

    private final CountDownLatch mLoginFailed = new CountDownLatch(1);
    private QQLikeInterface mModule;
    private QZoneServer mServer;

    @Before
    public void setUp() {
        mServer = QZoneServer.start();
        HttpStandIn.get().useAsProxy();
        // the module that the Application made
        mModule = DModule.ModuleQQLike.cast(QQLikeInterface.class);
        DEvent.autoBindingEvent(this);
    }

    @After
    public void tearDown() {
        mModule.stopAutoLike(false);
        DEvent.autoRemoveEvent(this);
    }

    @FwEventAnnotation(event = "E_QzoneLoginFailed")
    public void onQzoneLoginFailed(FwEvent.EventArg arg) {
        mLoginFailed.countDown();
    }

    private static long likeCount() {
        return DData.qqLikeData.cast(QQLikeModuleData.class).likeCount;
    }

    private static void waitForLikes(long count) throws InterruptedException {
        for (int i = 0; i < 200 && likeCount() != count; i++) {
            Thread.sleep(50);
        }
        assertEquals(count, likeCount());
    }

    /** The pause between rounds passes; returns when the worker has run what was due. */
    private static void nextRound() throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        final CountDownLatch done = new CountDownLatch(1);
        ThreadBus.bus().post(2, new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void autoLikeRecordsEachLikeAndStopsOnStop() throws Exception {
        mServer.addAccount("10001", "skey-a");
        mServer.addFeed("10001", "20001", "Amy", "http://qzone.example/amy.png", 1000);
        mServer.addFeed("10001", "20002", "Bob", "http://qzone.example/bob.png", 2000);
        mModule.saveCookies("uin=o0010001; skey=skey-a");
        mModule.startAutoLike();
        assertTrue(mModule.isLikeRunning());

        waitForLikes(2);
        List<JQZoneLikeItem> likes = JQZoneLikeItem.query("10001");
        assertEquals(2, likes.size());
        JQZoneLikeItem amy = likes.get(0).peerQQID.equals("20001") ? likes.get(0) : likes.get(1);
        assertEquals("Amy", amy.name);
        assertEquals(1000, amy.time);
        assertEquals("http://qzone.example/amy.png", amy.logo);

        // the next round likes only what is new
        mServer.addFeed("10001", "20003", "Cat", "http://qzone.example/cat.png", 3000);
        nextRound();
        waitForLikes(3);

        mModule.stopAutoLike(false);
        assertFalse(mModule.isLikeRunning());
        mServer.addFeed("10001", "20004", "Dan", "http://qzone.example/dan.png", 4000);
        nextRound();
        assertEquals(3, JQZoneLikeItem.query("10001").size());
    }

    @Test
    public void refusedCookiesStopAndSendQzoneLoginFailed() throws Exception {
        mServer.addAccount("10002", "skey-b");
        mServer.addFeed("10002", "20001", "Amy", "http://qzone.example/amy.png", 1000);
        mModule.saveCookies("uin=o0010002; skey=old");
        mModule.startAutoLike();

        assertTrue(mLoginFailed.await(10, TimeUnit.SECONDS));
        assertFalse(mModule.isLikeRunning());
        assertEquals(0, JQZoneLikeItem.query("10002").size());
    }
}
