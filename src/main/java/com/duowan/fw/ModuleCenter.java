package com.duowan.fw;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registered modules and sends events that come from no module.
 */
public class ModuleCenter extends Module {
    public static final ModuleCenter gCenter = new ModuleCenter();

    private static final List<Module> sModules = new CopyOnWriteArrayList<Module>();

    /** Keeps module for the life of the app and hands it back. */
    public static <T extends Module> T register(T module) {
        sModules.add(module);
        return module;
    }

    public static void sendEventTo(String event, Object... args) {
        gCenter.sendEvent(event, args);
    }

    public static void sendEvent(FwEvent.EventArg arg) {
        FwEvent.gEvents.send(arg);
    }
}
