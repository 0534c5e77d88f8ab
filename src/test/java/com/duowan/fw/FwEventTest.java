package com.duowan.fw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FwEventTest {

    public static class Receiver {
        final List<String> calls = new ArrayList<String>();
        Thread mainThread;
        Thread workerThread;
        CountDownLatch worker = new CountDownLatch(1);

        @FwEventAnnotation(event = "E_Test", thread = 1, order = 2)
        public void late(FwEvent.EventArg arg) {
            mainThread = Thread.currentThread();
            calls.add("late " + arg.arg0(String.class) + " " + arg.arg1(Integer.class));
        }

        @FwEventAnnotation(event = "E_Test", thread = 1, order = 1)
        public void early(FwEvent.EventArg arg) {
            calls.add("early");
        }

        @FwEventAnnotation(event = "E_Test", thread = 2)
        public void onWorker(FwEvent.EventArg arg) {
            workerThread = Thread.currentThread();
            worker.countDown();
        }
    }

    @Test
    public void eventReachesHandlersOnTheirThreadsInOrderUntilRemoved() throws Exception {
        Receiver r = new Receiver();
        FwEvent.autoBindingEvent(r);

        ModuleCenter.gCenter.sendEvent("E_Test", "a");
        assertEquals("[early, late a null]", r.calls.toString());
        assertSame(Looper.getMainLooper().getThread(), r.mainThread);
        assertTrue(r.worker.await(5, TimeUnit.SECONDS));
        assertNotSame(r.mainThread, r.workerThread);

        FwEvent.autoRemoveEvent(r);
        r.worker = new CountDownLatch(1);
        ModuleCenter.sendEventTo("E_Test", "b");
        ShadowLooper.idleMainLooper();
        assertEquals(2, r.calls.size());
        assertEquals(1, r.worker.getCount());
    }

    @Test
    public void eventPendingOnItsThreadIsDroppedWhenTheTargetIsRemoved() throws Exception {
        Receiver r = new Receiver();
        FwEvent.autoBindingEvent(r);
        // Sent from another thread, the main-thread handlers are queued, not run at once.
        Thread sender = new Thread(new Runnable() {
            @Override
            public void run() {
                new Module().sendEvent("E_Test");
            }
        });
        sender.start();
        sender.join();
        FwEvent.autoRemoveEvent(r);
        ShadowLooper.idleMainLooper();
        assertTrue(r.calls.isEmpty());
    }
}
