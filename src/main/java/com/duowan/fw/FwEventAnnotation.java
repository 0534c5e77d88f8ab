package com.duowan.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method m(FwEvent.EventArg) that receives the event named by event, on ThreadBus thread
 * thread (0 = inline in the sender), before handlers of a higher order.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface FwEventAnnotation {
    String event();

    int thread() default 0;

    int order() default 0;
}
