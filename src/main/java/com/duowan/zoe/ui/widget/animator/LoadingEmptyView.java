package com.duowan.zoe.ui.widget.animator;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner in the middle of the area it covers, shown while content loads.
 */
public class LoadingEmptyView extends FrameLayout {

    public LoadingEmptyView(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
