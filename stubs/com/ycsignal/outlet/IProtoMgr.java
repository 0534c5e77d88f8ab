/*
 * Stand-in for the YY signal SDK's connection (the SDK and its servers are not served): it plays
 * the signal server in process. A LoginByUidReq is answered on every watching YYHandler with a
 * login result event (message 1): res 200 for a uid with a token of hex bytes (the room token as
 * LiveController writes it), 401 otherwise. A LoginoutReq is taken and needs no answer. As over
 * the network, the answer is not given within the call: the server's own thread (a HandlerThread)
 * sends it ROUND_TRIP_MS later, to the handlers that watch then.
 */
package com.ycsignal.outlet;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.privonix.SDKParam.SDKParam;
import com.ycsignal.base.YYHandler;
import com.zalsaza.live.yyproto.ProtoEvent;
import com.zalsaza.live.yyproto.ProtoReq;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IProtoMgr {

    private static final IProtoMgr sInstance = new IProtoMgr();
    /** 127.0.0.1, the address the in-process server sees the client at. */
    private static final int LOOPBACK_IP = 0x7f000001;
    /** How long the server takes to answer a request. */
    private static final long ROUND_TRIP_MS = 100;

    private final List<YYHandler> mWatchers = new CopyOnWriteArrayList<>();
    private volatile boolean mInited;
    private final Handler mServer;

    private IProtoMgr() {
        HandlerThread server = new HandlerThread("IProtoMgr-server");
        server.start();
        mServer = new Handler(server.getLooper());
    }

    public static IProtoMgr instance() {
        return sInstance;
    }

    /** handler: a first watcher, or null. */
    public boolean init(Context context, SDKParam.AppInfo appInfo, YYHandler handler) {
        mInited = true;
        if (handler != null) {
            addHandlerWatcher(handler);
        }
        return true;
    }

    public void addHandlerWatcher(YYHandler handler) {
        mWatchers.add(handler);
    }

    public void removeHandlerWatcher(YYHandler handler) {
        mWatchers.remove(handler);
    }

    /** 0 when the request was taken; -1 before init or for bytes that are no request. */
    public int sendRequest(byte[] data) {
        JSONObject req;
        try {
            req = new JSONObject(new String(data));
        } catch (JSONException e) {
            return -1;
        }
        if (!mInited) {
            return -1;
        }
        switch (req.optInt("reqType")) {
            case ProtoReq.REQ_LOGIN_BY_UID:
                long uid = req.optLong("uid");
                ProtoEvent.ProtoEvtLoginRes res = new ProtoEvent.ProtoEvtLoginRes();
                res.res = uid > 0 && req.optString("token").matches("([0-9a-f]{2} )+") ? 200 : 401;
                res.uClientIp = LOOPBACK_IP;
                mServer.postDelayed(() -> {
                    for (YYHandler watcher : mWatchers) {
                        watcher.obtainMessage(ProtoEvent.EVENT_LOGIN_RES, res.getBytes()).sendToTarget();
                    }
                }, ROUND_TRIP_MS);
                return 0;
            case ProtoReq.REQ_LOGOUT:
                return 0;
            default:
                return -1;
        }
    }
}
