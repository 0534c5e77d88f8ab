package com.duowan.fw.util;

import java.util.Collection;
import java.util.Map;

/**
 * Null-or-empty tests.
 */
public class JFP {
    public static boolean empty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean empty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }
}
