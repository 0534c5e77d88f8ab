/*
 * Stand-in for the crash reporter's record of recently shown activities. The app never starts
 * the crash reporter, so nothing is recorded and the history is empty.
 */
package com.yy.sdk.crashreport;

public enum ActivityHistory {
    INSTANCE;

    public String getHistory() {
        return "";
    }
}
