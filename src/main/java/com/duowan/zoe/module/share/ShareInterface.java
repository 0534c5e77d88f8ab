package com.duowan.zoe.module.share;

import android.content.Context;

import com.duowan.zoe.ui.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Share module contract, reached through DModule.ModuleShare.cast; transaction strings link share
 * calls to notifyResult.
 */
public interface ShareInterface {

    /**
     * 用户分享
     * @param context
     */
    ShareDialog shareDialog(final Context context);

    /**
     * 用户分享
     * @param context
     */
    ShareDialog shareDialog(final Context context, long likeCount, ShareModuleData.IShareResult iShareResult);

    /**
     * 用户分享
     * @param context
     */
    ShareDialog inviteFriendShareDialog(final Context context);

    /**
     * 用户分享
     * @param context
     */
    ShareDialog shareTagDialog(final Context context, String shareTag);

    /**
     * 直接分享
     * @param context
     * @param shareInfo
     */
    void share(final Context context, ShareModuleData.ShareInfo shareInfo);

    /**
     * 通知分享结果
     * @param transaction
     * @param result
     */
    void notifyResult(String transaction, ShareModuleData.Result result);

    /**
     * 获取唯一标识ID
     * @return
     */
    String getShareTransaction();

    /**
     * 分享上报
     * @param lLiveId
     */
    void shareReport(long lLiveId);

    /**
     * Takes WeChat SDK responses (BaseResp) back into the share module.
     */
    void onWeixinResp(BaseResp baseResp);
}
