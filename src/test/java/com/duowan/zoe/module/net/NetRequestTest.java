package com.duowan.zoe.module.net;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import protocol.PType;
import protocol.SPLogin;
import protocol.UserHeartBeatReq;

@RunWith(RobolectricTestRunner.class)
public class NetRequestTest {

    static class Handler implements NetRequest.ProtoHandler {
        volatile Proto responded;
        volatile Proto timedOut;

        @Override
        public void onRespond(Proto proto) {
            responded = proto;
        }

        @Override
        public void onTimeOut(Proto proto) {
            timedOut = proto;
        }
    }

    @Test
    public void requestTheServerLeavesUnansweredTimesOut() throws Exception {
        TestAppServer.start();
        final Handler handler = new Handler();
        // the stand-in answers no heartbeat
        NetRequest.newBuilder(PType.PLogin, SPLogin.PUserHeartBeatReq, SPLogin.PUserHeartBeatRes,
                NetHelper.pbb().userHeartBeatReq(UserHeartBeatReq.newBuilder().flags(1).build()).build())
                .setTimeOut(300L).setHandler(handler).request();

        TestAppServer.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return handler.timedOut != null;
            }
        });
        assertNotNull(handler.timedOut.body.userHeartBeatReq);
        assertNull(handler.responded);
    }
}
