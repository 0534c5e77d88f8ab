package com.duowan.fw;

/**
 * Sends events that come from no module.
 */
public class ModuleCenter extends Module {
    public static final ModuleCenter gCenter = new ModuleCenter();

    public static void sendEventTo(String event, Object... args) {
        gCenter.sendEvent(event, args);
    }

    public static void sendEvent(FwEvent.EventArg arg) {
        FwEvent.gEvents.send(arg);
    }
}
