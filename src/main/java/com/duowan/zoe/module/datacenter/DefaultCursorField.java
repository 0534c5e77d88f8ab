package com.duowan.zoe.module.datacenter;

public class DefaultCursorField extends CursorField {

    public DefaultCursorField() {

    }

    public Object get(Object object) throws IllegalAccessException {
        return field.get(object);
    }

    public void set(Object object, Object value) throws IllegalAccessException {
        field.set(object, value);
    }

}
