package com.duowan.zoe.module;

import com.duowan.fw.FwEvent;

/**
 * The app's global E_* events: binds and removes the @FwEventAnnotation handlers of a target.
 */
public class DEvent {

    public static void autoBindingEvent(Object target) {
        FwEvent.autoBindingEvent(target);
    }

    public static void autoRemoveEvent(Object target) {
        FwEvent.autoRemoveEvent(target);
    }
}
