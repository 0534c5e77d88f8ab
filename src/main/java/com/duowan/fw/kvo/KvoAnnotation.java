package com.duowan.fw.kvo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On a field of a Kvo.KvoSource: the property name (order and flag describe its DB column).
 * On a method m(Kvo.KvoEvent): an observer of property name on sources of targetClass, called on
 * ThreadBus thread thread.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface KvoAnnotation {
    String name();

    Class<?> targetClass() default Object.class;

    int thread() default 0;

    int order() default 0;

    int flag() default 0;
}
