/*
 * Stand-in for the YY media SDK's constants (the SDK is not served).
 */
package com.zalsaza.live;

public class YCConstant {

    public enum ScaleMode {
        ClipToBounds
    }
}
