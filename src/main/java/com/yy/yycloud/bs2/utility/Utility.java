/*
 * Holds static helpers for argument checks, map copying, stack-trace capture, string joining and
 * request-id generation.
 */
package com.yy.yycloud.bs2.utility;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Utility {
    public static void rejectNull(Object value, String errorMessage) {
        if (value == null) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void rejectEmptyValue(String value, String errorMessage) {
        // A null value fails with NullPointerException from length() rather than
        // IllegalArgumentException.
        if (value.length() == 0) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void rejectEmptyValue(Long value, String errorMessage) {
        // Unboxing a null Long throws NullPointerException before the zero check.
        if (value.longValue() == 0) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static Map<String, String> copyMap(Map<String, String> src) {
        if (src == null) {
            return null;
        }

        // Makes a shallow copy: keys and values are shared, but later changes to either map do not
        // affect the other; null stays null.
        return new HashMap<String, String>(src);
    }

    public static String getStackTrace(Throwable e) {
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        try {
            e.printStackTrace(printWriter);
            return writer.toString();
        } finally {
            printWriter.close();
        }
    }

    public static String joinString(String separater, List<String> strlist) {
        String tmp = "";
        for (String str : strlist) {
            tmp = tmp + str + separater;
        }
        // Appends the separator after every item and then trims the last one: with "," and
        // ["a","b"] it builds "a,b," and returns "a,b"; an empty list with a non-empty separator
        // makes the end index negative and throws StringIndexOutOfBoundsException.
        return tmp.substring(0, tmp.length() - separater.length());
    }

    public static String generateRequestId() {
        // Drops the minus sign so the id holds only decimal digits, at most 19 of them; a new
        // Random is created on each call.
        return String.valueOf(new Random().nextLong()).replace("-", "");
    }
}
