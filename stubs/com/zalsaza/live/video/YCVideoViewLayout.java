/*
 * Stand-in for the YY media SDK's container of the remote video view: holds one YCSpVideoView at
 * a time.
 */
package com.zalsaza.live.video;

import android.content.Context;
import android.widget.FrameLayout;

public class YCVideoViewLayout extends FrameLayout {

    private YCSpVideoView mView;

    public YCVideoViewLayout(Context context) {
        super(context);
    }

    /** Replaces the view with a new one and returns it. */
    public YCSpVideoView clearAndCreateNewView() {
        removeAllViews();
        mView = new YCSpVideoView(getContext());
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return mView;
    }

    /** The view that clearAndCreateNewView made last, released or not. */
    public YCSpVideoView getExistingView() {
        return mView;
    }
}
