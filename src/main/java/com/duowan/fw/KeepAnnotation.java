package com.duowan.fw;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Tells the shrinker to keep a class or field that is only reached by reflection (Gson).
 */
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface KeepAnnotation {
}
