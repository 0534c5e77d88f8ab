package com.duowan.fw;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An event channel. Binding scans a target for @FwEventAnnotation methods m(EventArg); send calls
 * each method bound to the event, in order, on its thread, until the target is removed.
 * gEvents is the app-wide channel that modules send on; other channels are new FwEvent().
 */
public class FwEvent {
    public static final FwEvent gEvents = new FwEvent();

    private final Map<String, List<MethodBinding>> mBindings = new ConcurrentHashMap<String, List<MethodBinding>>();

    public static void autoBindingEvent(Object target) {
        gEvents.bindEvent(target);
    }

    public static void autoRemoveEvent(Object target) {
        gEvents.removeEvent(target);
    }

    /** Binds every annotated method of target; a method already bound stays bound once. */
    public synchronized void bindEvent(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                FwEventAnnotation a = m.getAnnotation(FwEventAnnotation.class);
                if (a == null || isBound(target, m, a.event())) {
                    continue;
                }
                List<MethodBinding> list = mBindings.get(a.event());
                if (list == null) {
                    mBindings.put(a.event(), list = new ArrayList<MethodBinding>());
                }
                new MethodBinding(target, m, a.event(), a.thread(), a.order()).addTo(list);
            }
        }
    }

    public synchronized void removeEvent(Object target) {
        for (List<MethodBinding> list : mBindings.values()) {
            for (MethodBinding b : snapshot(list)) {
                if (b.target == target) {
                    b.remove();
                }
            }
        }
    }

    public void send(EventArg arg) {
        List<MethodBinding> list = mBindings.get(arg.event);
        if (list != null) {
            for (MethodBinding b : snapshot(list)) {
                b.fire(arg);
            }
        }
    }

    private boolean isBound(Object target, Method m, String event) {
        List<MethodBinding> list = mBindings.get(event);
        if (list != null) {
            for (MethodBinding b : snapshot(list)) {
                if (b.target == target && b.method.equals(m)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<MethodBinding> snapshot(List<MethodBinding> list) {
        synchronized (list) {
            return new ArrayList<MethodBinding>(list);
        }
    }

    /** One event: its sender, name and arguments. */
    public static class EventArg {
        public final Object source;
        public final String event;
        public final Object[] args;

        public EventArg(Object source, String event, Object[] args) {
            this.source = source;
            this.event = event;
            this.args = args != null ? args : new Object[0];
        }

        public static EventArg buildEventWithArg(Object source, String event, Object... args) {
            return new EventArg(source, event, args);
        }

        public static Object[] vars(EventArg arg) {
            return arg.args;
        }

        /** The first argument, or null when the sender gave none. */
        public <T> T arg0(Class<T> type) {
            return arg(0, type);
        }

        public <T> T arg1(Class<T> type) {
            return arg(1, type);
        }

        private <T> T arg(int i, Class<T> type) {
            return i < args.length ? type.cast(args[i]) : null;
        }
    }
}
