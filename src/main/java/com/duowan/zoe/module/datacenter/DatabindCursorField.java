package com.duowan.zoe.module.datacenter;

import com.duowan.fw.kvo.databinding.JDatabindingObservable;

public class DatabindCursorField extends CursorField {

    public DatabindCursorField() {

    }

    public Object get(Object object) throws IllegalAccessException {
        return ((JDatabindingObservable) field.get(object)).getValue();
    }

    @SuppressWarnings("unchecked")
    public void set(Object object, Object value) throws IllegalAccessException {
        ((JDatabindingObservable<Object>) field.get(object)).setValue(value);
    }
}
