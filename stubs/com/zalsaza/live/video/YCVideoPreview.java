/*
 * Stand-in for the YY media SDK's camera preview view. The stand-in opens no camera, so the
 * surface stays empty.
 */
package com.zalsaza.live.video;

import android.content.Context;
import android.view.SurfaceView;

import com.zalsaza.live.YCConstant;

public class YCVideoPreview extends SurfaceView {

    public YCVideoPreview(Context context) {
        super(context);
    }

    public void setScaleMode(YCConstant.ScaleMode mode) {
        // no frames to scale
    }
}
