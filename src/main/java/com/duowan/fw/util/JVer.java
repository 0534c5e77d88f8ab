package com.duowan.fw.util;

/**
 * A version of the app, shown as its version name.
 */
public class JVer {
    private final String mName;

    public JVer(String name) {
        mName = name;
    }

    @Override
    public String toString() {
        return mName;
    }
}
