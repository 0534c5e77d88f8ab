/*
 * Contract for automatic liking: start, stop, query running state, store non-null cookies and
 * check for a valid share.
 */
package com.duowan.zoe.module.qzonelike;

import android.support.annotation.NonNull;

/**
 * 点赞功能接口
 */
public interface QQLikeInterface {

    boolean isLikeRunning();

    void startAutoLike();

    void stopAutoLike(boolean notify);

    void saveCookies(@NonNull String cookies);

    boolean hasValidShare();

}
