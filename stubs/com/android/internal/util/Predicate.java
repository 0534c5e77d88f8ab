/*
 * Stand-in for the hidden framework interface that Fresco's image pipeline names and that
 * android-all 15 no longer holds.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
