package com.duowan.fw;

import android.content.Context;

/**
 * Base of every module: sends events on the app-wide channel with itself as the source.
 */
public class Module {
    /** The Application context; the app sets it before any module is made. */
    public static Context gMainContext;

    public void sendEvent(String event, Object... args) {
        FwEvent.gEvents.send(new FwEvent.EventArg(this, event, args));
    }

    /** Sends from the main thread: at once when already there, else posted to it. */
    public void sendEventMain(final String event, final Object... args) {
        ThreadBus.bus().callThreadSafe(1, new Runnable() {
            @Override
            public void run() {
                sendEvent(event, args);
            }
        });
    }
}
