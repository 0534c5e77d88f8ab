package com.duowan.fw.util;

import java.util.ArrayList;

/**
 * One page of a paged list, telling whether more pages follow.
 */
public class JEndLessList<T> extends ArrayList<T> {
    private boolean mHasMore;

    public boolean hasMore() {
        return mHasMore;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }
}
