package com.duowan.fw;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * One handler method of one target, bound under a key (an event or a Kvo name) in a list owned by
 * an event channel or a Kvo source. fire() calls it on its ThreadBus thread while it is bound.
 */
public final class MethodBinding {
    public final Object target;
    public final Method method;
    public final String key;
    public final int thread;
    public final int order;

    private List<MethodBinding> mList;
    private volatile boolean mBound;

    public MethodBinding(Object target, Method method, String key, int thread, int order) {
        this.target = target;
        this.method = method;
        this.key = key;
        this.thread = thread;
        this.order = order;
        method.setAccessible(true);
    }

    /** Adds this binding to list, after every binding of a lower or equal order. */
    public void addTo(List<MethodBinding> list) {
        synchronized (list) {
            int i = list.size();
            while (i > 0 && list.get(i - 1).order > order) {
                i--;
            }
            mList = list;
            mBound = true;
            list.add(i, this);
        }
    }

    public void remove() {
        mBound = false;
        if (mList != null) {
            synchronized (mList) {
                mList.remove(this);
            }
        }
    }

    /** Calls method(arg) on the binding's thread; a binding removed before then is skipped. */
    public void fire(final Object arg) {
        ThreadBus.bus().callThreadSafe(thread, new Runnable() {
            @Override
            public void run() {
                if (mBound) {
                    invoke(arg);
                }
            }
        });
    }

    private void invoke(Object arg) {
        try {
            method.invoke(target, arg);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
