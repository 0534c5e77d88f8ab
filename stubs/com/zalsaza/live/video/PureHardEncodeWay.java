/*
 * Stand-in for the YY media SDK's hardware encoding path: only the listener through which the
 * in-tree H264SurfaceEncoder hands on what it encoded.
 */
package com.zalsaza.live.video;

import java.nio.ByteBuffer;

public class PureHardEncodeWay {

    public interface OnHardEncodeWaySyncListener {
        void OnEncodedHeaderAvailable(ByteBuffer buffer, int offset, int size);

        void OnEncodedDataAvailable(ByteBuffer buffer, int offset, int size, long dts, long pts);
    }
}
