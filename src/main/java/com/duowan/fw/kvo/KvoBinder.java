package com.duowan.fw.kvo;

import com.duowan.fw.MethodBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Connects the @KvoAnnotation observers of one target: to one source per key (singleBind*, which
 * replaces the key's earlier source) or to every source of their targetClass (bindKvo).
 */
public class KvoBinder {
    private final Object mTarget;
    private final Map<Object, List<MethodBinding>> mBindings = new HashMap<Object, List<MethodBinding>>();

    public KvoBinder(Object target) {
        mTarget = target;
    }

    public synchronized void singleBindSourceTo(String key, Object source) {
        bind(key, source);
    }

    /** Binds source under its own class as the key. */
    public synchronized void singleBindSourceToClassObj(Object source) {
        bind(source.getClass(), source);
    }

    public synchronized void bindKvo() {
        unbind(KvoBinder.class);
        mBindings.put(KvoBinder.class, Kvo.bindClasses(mTarget));
    }

    public synchronized void clearAllKvoConnections() {
        for (Object key : mBindings.keySet().toArray()) {
            unbind(key);
        }
    }

    public void detach() {
        clearAllKvoConnections();
    }

    private void bind(Object key, Object source) {
        unbind(key);
        mBindings.put(key, Kvo.bindSource(mTarget, (Kvo.KvoSource) source));
    }

    private void unbind(Object key) {
        List<MethodBinding> old = mBindings.remove(key);
        if (old != null) {
            for (MethodBinding b : old) {
                b.remove();
            }
        }
    }
}
