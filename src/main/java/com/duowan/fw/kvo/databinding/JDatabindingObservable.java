package com.duowan.fw.kvo.databinding;

import android.databinding.ObservableField;

/**
 * A data-binding value cell that can also stand as a Kvo property (KvoSource.setValue sets it).
 */
public class JDatabindingObservable<T> extends ObservableField<T> {
    public JDatabindingObservable() {
    }

    public JDatabindingObservable(T value) {
        super(value);
    }

    public T getValue() {
        return get();
    }

    public void setValue(T value) {
        set(value);
    }
}
