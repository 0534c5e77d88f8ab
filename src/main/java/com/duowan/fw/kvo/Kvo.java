package com.duowan.fw.kvo;

import com.duowan.fw.MethodBinding;
import com.duowan.fw.kvo.databinding.JDatabindingObservable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Key-value observing: a KvoSource's @KvoAnnotation fields change through setValue, and every
 * observer bound to that (source, name) gets a KvoEvent on its own thread.
 * Rule: binding one given source (addKvoBinding, KvoBinder.singleBind*) delivers its current
 * values once at bind time; class-wide observers (KvoBinder.bindKvo) see only later changes.
 */
public class Kvo {
    /** Class-wide observers: targetClass -> bindings, fired for every source of that class. */
    static final Map<Class<?>, List<MethodBinding>> sClassBindings = new ConcurrentHashMap<Class<?>, List<MethodBinding>>();

    /** Binds target.method(KvoEvent) to property name of src, on the method's annotated thread. */
    public static void addKvoBinding(Object src, String name, Object target, String method) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == 1
                        && m.getParameterTypes()[0] == KvoEvent.class) {
                    KvoAnnotation a = m.getAnnotation(KvoAnnotation.class);
                    ((KvoSource) src).bind(new MethodBinding(target, m, name, a != null ? a.thread() : 0, 0));
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no " + method + "(Kvo.KvoEvent) in " + target.getClass());
    }

    public static void removeKvoBinding(Object src, String name, Object target, String method) {
        for (MethodBinding b : ((KvoSource) src).mKvoBindings) {
            if (b.target == target && b.key.equals(name) && b.method.getName().equals(method)) {
                b.remove();
            }
        }
    }

    /** Binds each annotated observer of target whose targetClass src belongs to; returns them. */
    static List<MethodBinding> bindSource(Object target, KvoSource src) {
        List<MethodBinding> out = new ArrayList<MethodBinding>();
        for (Method m : observers(target)) {
            KvoAnnotation a = m.getAnnotation(KvoAnnotation.class);
            if (a.targetClass().isInstance(src)) {
                MethodBinding b = new MethodBinding(target, m, a.name(), a.thread(), a.order());
                out.add(b);
                src.bind(b);
            }
        }
        return out;
    }

    /** Binds each annotated observer of target to every source of its targetClass. */
    static List<MethodBinding> bindClasses(Object target) {
        List<MethodBinding> out = new ArrayList<MethodBinding>();
        for (Method m : observers(target)) {
            KvoAnnotation a = m.getAnnotation(KvoAnnotation.class);
            List<MethodBinding> list = sClassBindings.get(a.targetClass());
            if (list == null) {
                sClassBindings.putIfAbsent(a.targetClass(), new CopyOnWriteArrayList<MethodBinding>());
                list = sClassBindings.get(a.targetClass());
            }
            MethodBinding b = new MethodBinding(target, m, a.name(), a.thread(), a.order());
            b.addTo(list);
            out.add(b);
        }
        return out;
    }

    private static List<Method> observers(Object target) {
        List<Method> out = new ArrayList<Method>();
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(KvoAnnotation.class)) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** One change of one property. data is the source. */
    public static class KvoEvent {
        public String event;
        public String name;
        public Object source;
        public Object from;
        public Object oldValue;
        public Object newValue;
        public Object data;

        public <T> T caseNewValue(Class<T> type) {
            return type.cast(newValue);
        }

        public <T> T caseNewValue(Class<T> type, T def) {
            return newValue != null ? type.cast(newValue) : def;
        }
    }

    /** An object whose @KvoAnnotation fields can be observed. */
    public static class KvoSource {
        final transient List<MethodBinding> mKvoBindings = new CopyOnWriteArrayList<MethodBinding>();

        /** Sets the property name; when the value changed, notifies its observers. */
        public void setValue(String name, Object value) {
            Field f = kvoField(name);
            Object old;
            synchronized (this) {
                old = read(f);
                if (old == value || (old != null && old.equals(value))) {
                    return;
                }
                write(f, value);
            }
            notifyKvoEvent(event(name, old, value));
        }

        public void notifyKvoEvent(KvoEvent ev) {
            if (ev.data == null) {
                ev.data = this;
            }
            for (MethodBinding b : mKvoBindings) {
                if (b.key.equals(ev.name)) {
                    b.fire(ev);
                }
            }
            for (Map.Entry<Class<?>, List<MethodBinding>> e : sClassBindings.entrySet()) {
                if (e.getKey().isInstance(this)) {
                    for (MethodBinding b : e.getValue()) {
                        if (b.key.equals(ev.name)) {
                            b.fire(ev);
                        }
                    }
                }
            }
        }

        /** Adds b and hands it the current value of its property. */
        void bind(MethodBinding b) {
            Field f = kvoField(b.key);
            b.addTo(mKvoBindings);
            Object value;
            synchronized (this) {
                value = read(f);
            }
            b.fire(event(b.key, null, value));
        }

        private KvoEvent event(String name, Object oldValue, Object newValue) {
            KvoEvent ev = new KvoEvent();
            ev.event = name;
            ev.name = name;
            ev.source = this;
            ev.from = this;
            ev.data = this;
            ev.oldValue = oldValue;
            ev.newValue = newValue;
            return ev;
        }

        private Field kvoField(String name) {
            for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    KvoAnnotation a = f.getAnnotation(KvoAnnotation.class);
                    if (a != null && a.name().equals(name)) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
            throw new IllegalArgumentException("no Kvo property " + name + " in " + getClass());
        }

        private Object read(Field f) {
            try {
                Object v = f.get(this);
                return v instanceof JDatabindingObservable ? ((JDatabindingObservable<?>) v).getValue() : v;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        @SuppressWarnings("unchecked")
        private void write(Field f, Object value) {
            try {
                if (JDatabindingObservable.class.isAssignableFrom(f.getType())) {
                    ((JDatabindingObservable<Object>) f.get(this)).setValue(value);
                } else {
                    f.set(this, value);
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
