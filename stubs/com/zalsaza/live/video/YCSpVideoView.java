/*
 * Stand-in for the YY media SDK's view that shows one remote video stream. No media is received,
 * so it draws nothing; it only keeps whether it was released.
 */
package com.zalsaza.live.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalsaza.live.YCConstant;

public class YCSpVideoView extends View {

    private boolean mReleased;

    public YCSpVideoView(Context context) {
        super(context);
    }

    public void setScaleMode(YCConstant.ScaleMode mode) {
        // no frames to scale
    }

    public void linkToStream(long userGroupId, long streamId) {
        // no frames to receive
    }

    public void unLinkFromStream(long userGroupId, long streamId) {
    }

    /** The frame on screen; no media arrives, so it is the view as drawn. */
    public Bitmap getVideoScreenshot() {
        Bitmap bmp = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bmp));
        return bmp;
    }

    public void release() {
        mReleased = true;
    }

    public boolean isReleased() {
        return mReleased;
    }
}
