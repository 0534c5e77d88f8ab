/*
 * Routes a ShareInfo to one of several share channels and reports the outcome to the ShareInfo's
 * listener. share() first records the info in mData.mInfos under its transaction, then dispatches
 * on info.type to a channel method. Each channel either reports fail or not_install_app at once
 * through notifyResult, or hands the request to an SDK or an Intent and lets the result arrive
 * later. Weixin responses come back through onWeixinResp, which finds the info again by the
 * transaction on the response, so the transaction set on a request must equal the map key. The
 * dialog builders fill a ShareContent with title, text, logo and link, and pass it to
 * ShareHelper.showShareDialog with a callback that shows toasts.
 */
package com.duowan.zoe.module.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.fw.ModuleCenter;
import com.duowan.fw.root.BaseContext;
import com.duowan.fw.util.JLog;
import com.duowan.fw.util.JStringUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DEvent;
import com.duowan.zoe.module.URLHelper;
import com.duowan.zoe.module.live.LiveHelper;
import com.duowan.zoe.module.login.LoginHelper;
import com.duowan.zoe.module.net.NetHelper;
import com.duowan.zoe.ui.base.GToast;
import com.duowan.zoe.ui.dialog.ShareDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;
import com.yysec.shell.StartShell;

import java.util.ArrayList;
import java.util.Random;

public class ShareModule extends com.duowan.fw.Module implements ShareInterface {
    private static final String SHARE_LOGO_URL = "http://share.example/img/logo.png";
    /**
     * Used instead of SHARE_APP_URL when URLHelper.isTestHostURL() is true; in both cases the
     * logged-in uid is appended after u=.
     */
    private static final String SHARE_APP_URL_TEST = "http://share-test.example:8001/app/share.html?u=";
    private static final String SHARE_APP_URL = "http://share.example/app/share.html?u=";
    private static final String SHARE_URL = "http://share.example/m/?f=share";
    private static final String SHARE_TAG_URL = "http://share.example/app/tag.html?t=";

    /**
     * Candidate texts for the no-argument shareDialog; the randomly chosen index plus one is
     * written into the link's w parameter.
     */
    private int[] shareContents = {
            R.string.text_share_content,
            R.string.text_share_content1,
            R.string.text_share_content2
    };

    private ShareModuleData mData;
    /**
     * mTencent and mWeixinApi are fetched from ThirdParty.INSTANCE on the first share that needs
     * each one, then reused for later shares.
     */
    private Tencent mTencent;
    private IWXAPI mWeixinApi;

    /**
     * Links mData through DData.shareData and registers protocol and event bindings; the mInfos
     * map that every share path uses lives in mData, so it must exist before any share.
     */
    public ShareModule() {
        mData = new ShareModuleData();
        DData.shareData.link(this, mData);

        NetHelper.autoBindingProto(this);
        DEvent.autoBindingEvent(this);
    }

    @Override
    public void onWeixinResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                notifyResult(resp.transaction, ShareModuleData.Result.ok);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                notifyResult(resp.transaction, ShareModuleData.Result.user_cancel);
                break;
            default:
                notifyResult(resp.transaction, ShareModuleData.Result.fail);
                break;
        }
    }

    @Override
    public void notifyResult(String transaction, ShareModuleData.Result result) {
        // A transaction that was never registered, or was already reported, yields null, and the
        // private overload then does nothing.
        ShareModuleData.ShareInfo info = mData.mInfos.get(transaction);
        notifyResult(info, result);
    }

    private void notifyResult(ShareModuleData.ShareInfo info, ShareModuleData.Result result) {
        // With no listener the method returns before the removal below, so the entry stays in
        // mInfos.
        if (info == null || info.listener == null)
            return;
        info.listener.onResult(result, info);
        // Removal happens after the callback, so a second response with the same transaction finds
        // nothing and is ignored.
        mData.mInfos.remove(info.transaction);
    }

    @Override
    public String getShareTransaction() {
        // Builds appName_millis, e.g. with gAppName "app" at 12345 ms the result is "app_12345";
        // two calls in the same millisecond return the same string.
        return JStringUtils.combineStr(BaseContext.gAppName, "_", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void share(Context context, ShareModuleData.ShareInfo info) {
        // Registered before dispatch so that both immediate and later results can find the info by
        // transaction; an entry with the same transaction is replaced.
        mData.mInfos.put(info.transaction, info);
        switch (info.type) {
            case ShareModuleData.ShareInfo.TYPE_WEIXIN:
                shareToWeixin(info, SendMessageToWX.Req.WXSceneSession);
                break;
            case ShareModuleData.ShareInfo.TYPE_WEIXIN_TIMELINE:
                shareToWeixin(info, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case ShareModuleData.ShareInfo.TYPE_WEIBO:
                shareToWeibo(context, info);
                break;
            case ShareModuleData.ShareInfo.TYPE_QQ:
                shareToQQ(context, info);
                break;
            case ShareModuleData.ShareInfo.TYPE_QZONE:
                shareToQZone(context, info);
                break;
            case ShareModuleData.ShareInfo.TYPE_PURETEXT:
                sharePureText(context, info);
                break;
            // TYPE_UNKNOWN, which the placeholder entry in DefaultInfos uses, and any other
            // unlisted type report fail at once.
            default:
                notifyResult(info, ShareModuleData.Result.fail);
                break;

        }

    }

    private void sharePureText(Context context, ShareModuleData.ShareInfo info){
        // When StartShell.A(330, ...) returns true for the entry's pkgName and
        // SHARE_PACKAGENAME_WEIXINTIMELINE, the text goes through the Weixin SDK to the timeline;
        // otherwise an ACTION_SEND Intent sends it to the entry's package and class.
        if (StartShell.A(330, info.pkgName, ShareModuleData.SHARE_PACKAGENAME_WEIXINTIMELINE)){
            shareToWeiXinTimeLine(info);
        } else {
            shareText(context, info);
        }
    }

    @Override
    public void shareReport(long gid) {

    }

    @Override
    public ShareDialog inviteFriendShareDialog(Context context) {
        // The invite link carries the uid, e.g. uid 42 on the production host gives SHARE_APP_URL
        // followed by "42". image_local and image_remote both hold the remote logo URL.
        ShareModuleData.ShareContent mcontent = new ShareModuleData.ShareContent();
        mcontent.title = context.getString(R.string.text_share_title);
        mcontent.content = context.getString(R.string.text_share_content);
        mcontent.description = mcontent.title + mcontent.content;
        mcontent.image_local = SHARE_LOGO_URL;
        mcontent.image_remote = SHARE_LOGO_URL;
        if ( URLHelper.isTestHostURL() ){
            mcontent.url = SHARE_APP_URL_TEST + LoginHelper.getUid();
        } else {
            mcontent.url = SHARE_APP_URL + LoginHelper.getUid();
        }
        // The callback ignores a null info, shows a toast for each result, and on ok also reports
        // the share against the current live room's gid.
        return ShareHelper.showShareDialog(context, mcontent, new ShareModuleData.IShareResult() {
            @Override
            public void onResult(ShareModuleData.Result result, ShareModuleData.ShareInfo info) {
                if (info!= null){
                    JLog.debug("ShowShareHelper", "Share onResult " + result +"; " + info.url+"; "+ info.transaction);
                } else {
                    return;
                }

                switch (result){
                    case ok:
                        GToast.show(R.string.share_result_success);
                        ShareHelper.ReportShare(LiveHelper.currentLiveRoom().gid);
                        break;
                    case fail:
                        GToast.show(R.string.share_result_failed);
                        break;
                    case user_cancel:
                        GToast.show(R.string.share_result_cancel);
                        break;
                    case not_install_app:
                        // The channel type picks which app name appears in the not-installed
                        // toast.
                        notifyNotInstallApp(info.type);
                        break;
                }
            }
        });
    }

    @Override
    public ShareDialog shareDialog(Context context) {
        ShareModuleData.ShareContent mcontent = new ShareModuleData.ShareContent();
        mcontent.title = context.getString(R.string.text_share_title);
        Random random = new Random();
        // nextInt(3) returns 0 to 2, so w runs from 1 to 3; e.g. ran 1 picks text_share_content1
        // and the link ends with &w=2.
        int ran = random.nextInt(shareContents.length);
        mcontent.content = context.getString(shareContents[ran]);
        mcontent.description = mcontent.title + mcontent.content;
        mcontent.image_local = SHARE_LOGO_URL;
        mcontent.image_remote = SHARE_LOGO_URL;
        mcontent.url = SHARE_URL+"&w="+(ran+1);
        return ShareHelper.showShareDialog(context, mcontent, new ShareModuleData.IShareResult() {
            @Override
            public void onResult(ShareModuleData.Result result, ShareModuleData.ShareInfo info) {
                if (info!= null){
                    JLog.debug("ShowShareHelper", "Share onResult " + result +"; " + info.url+"; "+ info.transaction);
                } else {
                    return;
                }

                switch (result){
                    case ok:
                        GToast.show(R.string.share_result_success);
                        ShareHelper.ReportShare(LiveHelper.currentLiveRoom().gid);
                        break;
                    case fail:
                        GToast.show(R.string.share_result_failed);
                        break;
                    case user_cancel:
                        GToast.show(R.string.share_result_cancel);
                        break;
                    case not_install_app:
                        notifyNotInstallApp(info.type);
                        break;
                }
            }
        });
    }

    @Override
    public ShareDialog shareDialog(Context context, long likecount, final ShareModuleData.IShareResult iShareResult) {
        ShareModuleData.ShareContent mcontent = new ShareModuleData.ShareContent();
        mcontent.title = context.getString(R.string.text_share_title);
        // At 100 likes or more the count is formatted into text_share_qqlike_2, e.g. 250; below
        // 100 a fixed text without the count is used.
        if (likecount >= 100) {
            mcontent.content = String.format(context.getString(R.string.text_share_qqlike_2), likecount);
        } else {
            mcontent.content = context.getString(R.string.text_share_qqlike_1);
        }
        mcontent.description = mcontent.title + mcontent.content;
        mcontent.image_local = SHARE_LOGO_URL;
        mcontent.image_remote = SHARE_LOGO_URL;
        mcontent.url = SHARE_URL;
        return ShareHelper.showShareDialog(context, mcontent, new ShareModuleData.IShareResult() {
            @Override
            public void onResult(ShareModuleData.Result result, ShareModuleData.ShareInfo info) {
                if (iShareResult != null) {
                    iShareResult.onResult(result, info);
                }
            }
        });
    }

    @Override
    public ShareDialog shareTagDialog(Context context, String tag) {
        ShareModuleData.ShareContent mcontent = new ShareModuleData.ShareContent();
        mcontent.title = context.getString(R.string.text_share_title);
        mcontent.content =  String.format(context.getString(R.string.text_share_tag), tag);
        mcontent.description = mcontent.title + mcontent.content;
        mcontent.image_local = SHARE_LOGO_URL;
        mcontent.image_remote = SHARE_LOGO_URL;
        // Uri.encode percent-escapes the tag so spaces or & cannot break the query, e.g. "a b"
        // becomes "a%20b".
        mcontent.url = SHARE_TAG_URL+Uri.encode(tag);
        // Shows the same toasts as the other dialogs, but makes no share report on ok.
        return ShareHelper.showShareDialog(context, mcontent, new ShareModuleData.IShareResult() {
            @Override
            public void onResult(ShareModuleData.Result result, ShareModuleData.ShareInfo info) {
                if (info!= null){
                    JLog.debug("ShowShareHelper", "Share onResult " + result +"; " + info.url+"; "+ info.transaction);
                } else {
                    return;
                }

                switch (result){
                    case ok:
                        GToast.show(R.string.share_result_success);
                        break;
                    case fail:
                        GToast.show(R.string.share_result_failed);
                        break;
                    case user_cancel:
                        GToast.show(R.string.share_result_cancel);
                        break;
                    case not_install_app:
                        notifyNotInstallApp(info.type);
                        break;
                }
            }
        });
    }

    /**
     * Appends the app name for the channel to the not-installed text: Weixin and its timeline
     * share one name, QQ and QZone another, and any other type shows the base text alone. Being
     * static and using ModuleCenter.gMainContext, it needs no Context from the caller.
     */
    public static void notifyNotInstallApp(int type){
        String txt = ModuleCenter.gMainContext.getString(R.string.not_install_yet);
        switch (type){
            case ShareModuleData.ShareInfo.TYPE_WEIXIN:
            case ShareModuleData.ShareInfo.TYPE_WEIXIN_TIMELINE:
                txt += ModuleCenter.gMainContext.getString(R.string.wechat);
                break;
            case ShareModuleData.ShareInfo.TYPE_QQ:
            case ShareModuleData.ShareInfo.TYPE_QZONE:
                txt += ModuleCenter.gMainContext.getString(R.string.qq);
                break;
            case ShareModuleData.ShareInfo.TYPE_WEIBO:
                txt += ModuleCenter.gMainContext.getString(R.string.weibo);
                break;
        }
        GToast.show(txt);
    }

    private void shareToWeixin(ShareModuleData.ShareInfo info, int scene) {
        // Title, url and transaction are required; a null info still reaches notifyResult, which
        // returns at once.
        if (info == null || TextUtils.isEmpty(info.title) ||
                TextUtils.isEmpty(info.url) ||
                TextUtils.isEmpty(info.transaction)) {
            notifyResult(info, ShareModuleData.Result.fail);
            return;
        }

        if (mWeixinApi == null) {
            mWeixinApi = ThirdParty.INSTANCE.getWeixinApi();
        }

        // Checked before the message is built, so a missing client reports not_install_app rather
        // than fail.
        if (!mWeixinApi.isWXAppInstalled()) {
            notifyResult(info, ShareModuleData.Result.not_install_app);
            return;
        }

        WXMediaMessage.IMediaObject mediaObject = null;
        // With an audioUrl, the page url becomes musicUrl and the audio stream becomes
        // musicDataUrl; without one, a plain webpage object is sent.
        if (TextUtils.isEmpty(info.audioUrl)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = info.url;
            mediaObject = webpage;
        } else {
            WXMusicObject musicObject = new WXMusicObject();
            musicObject.musicUrl = info.url;
            musicObject.musicDataUrl = info.audioUrl;
            mediaObject = musicObject;
        }

        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = info.title;
        // Timeline posts use urlDescription as the title when it is set; chat shares always keep
        // info.title.
        if (scene == SendMessageToWX.Req.WXSceneTimeline && !TextUtils.isEmpty(info.urlDescription)) {
            msg.title = info.urlDescription;
        }

        if (info.content != null) {
            msg.description = info.content;
        }

        if (info.imageData != null) {
            msg.thumbData = info.imageData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The SDK returns this transaction on the BaseResp, which is how onWeixinResp finds the
        // info in mInfos.
        req.transaction = info.transaction;
        req.message = msg;
        req.scene = scene;
        JLog.info(this, "ShareModule shareToWeixin scene:" + req.scene + "; url:" + info.url +
                "; title:" + msg.title + "; desc:" + (msg.description != null ? msg.description : "") +
                "; transaction:" + req.transaction);

        // True only means the request was handed to the SDK; the final result arrives later
        // through onWeixinResp and the info stays registered until then.
        if (mWeixinApi.sendReq(req)) {
            return;
        }
        notifyResult(info, ShareModuleData.Result.fail);
    }

    private void shareToQQ(Context context, ShareModuleData.ShareInfo info) {
        if (info == null || TextUtils.isEmpty(info.title) ||
                TextUtils.isEmpty(info.url) ||
                TextUtils.isEmpty(info.transaction)) {
            notifyResult(info, ShareModuleData.Result.fail);
            return;
        }

        if (mTencent == null) {
            mTencent = ThirdParty.INSTANCE.getTencent();
        }

        Bundle params = new Bundle();
        // req_type is 1 without audioUrl and 2 with it, and audio_url is added only in the second
        // case.
        if (TextUtils.isEmpty(info.audioUrl)) {
            params.putInt("req_type", 1);
        } else {
            params.putInt("req_type", 2);
            params.putString("audio_url", info.audioUrl);
        }
        params.putString("targetUrl", info.url);
        params.putString("title", info.title);
        if (info.content != null) {
            params.putString("summary", info.content);
        }

        if (info.imageUrl != null) {
            params.putString("imageUrl", info.imageUrl);
        }

        // The SDK call needs an Activity. The single shareToQQListener in mData is given this info
        // before each call; any other context reports fail.
        if (context instanceof Activity) {
            mData.shareToQQListener.setShareInfo(info);
            mTencent.shareToQQ((Activity) context, params, mData.shareToQQListener);
            return;
        }
        JLog.info(this, "ShareModule shareToQQ context:" + context + "; is not an Activity!");
        notifyResult(info, ShareModuleData.Result.fail);
    }

    private void shareToQZone(Context context, ShareModuleData.ShareInfo info) {
        if (info == null || TextUtils.isEmpty(info.title) ||
                TextUtils.isEmpty(info.url) ||
                TextUtils.isEmpty(info.transaction)) {
            notifyResult(info, ShareModuleData.Result.fail);
            return;
        }

        if (mTencent == null) {
            mTencent = ThirdParty.INSTANCE.getTencent();
        }

        Bundle params = new Bundle();
        // QZone always sends req_type 1, and any audioUrl is not passed on.
        params.putInt("req_type", 1);
        params.putString("title", info.title);
        params.putString("targetUrl", info.url);
        if (info.content != null) {
            params.putString("summary", info.content);
        }

        if (info.imageUrl != null) {
            // QZone takes images as a string list, so the single imageUrl is wrapped in a
            // one-element list.
            ArrayList<String> selectedImageUrls = new ArrayList<String>();
            selectedImageUrls.add(info.imageUrl);
            params.putStringArrayList("imageUrl", selectedImageUrls);
        }

        if (context instanceof Activity) {
            mData.shareToQZoneListener.setShareInfo(info);
            mTencent.shareToQzone((Activity)context, params, mData.shareToQZoneListener);
            return;
        }
        JLog.info(this, "ShareModule shareToQZone context:" + context + "; is not an Activity!");
        notifyResult(info, ShareModuleData.Result.fail);
    }

    private void shareToWeibo(Context context, ShareModuleData.ShareInfo info) {
        // Besides the three required fields, Weibo also needs an Activity context; if any check
        // fails it reports fail.
        if (info == null || TextUtils.isEmpty(info.title) ||
                TextUtils.isEmpty(info.url) ||
                TextUtils.isEmpty(info.transaction) ||
                !(context instanceof Activity)) {
            notifyResult(info, ShareModuleData.Result.fail);
            return;
        }

        JLog.debug("ShareModule", "shareToWeibo: " + "fail");
    }

    // 分享给没有在微信本地 API 的应用
    private boolean shareText(Context context, ShareModuleData.ShareInfo info) {
        // Sends info.content as text/plain to the exact package and class in info.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it. Returns whether
        // startActivity succeeded.
        boolean shareResult = false;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setComponent(new ComponentName(info.pkgName, info.clsName));
        shareIntent.setType("text/plain");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        shareIntent.putExtra(Intent.EXTRA_TEXT, info.content);
        try {
            context.startActivity(shareIntent);
            shareResult = true;
        } catch (ActivityNotFoundException error) {
            // When no activity matches, StartShell.A checks decide which toast to show, first
            // against the QQ package constant and then against the Weixin one; any other package
            // shows no toast.
            if (StartShell.A(331, ShareModuleData.SHARE_PACKAGENAME_QQ, info.pkgName)) {
                GToast.show(R.string.not_install_qq);
            } else if (StartShell.A(332, ShareModuleData.SHARE_PACKAGENAME_WEIXIN, info.pkgName)) {
                GToast.show(R.string.not_install_weixin);
            }
        }
        return shareResult;
    }

    // 分享到微信朋友圈
    private void shareToWeiXinTimeLine(ShareModuleData.ShareInfo info) {
        boolean flag = false;
        // A null info or empty content skips to the share_fail toast. Outcomes on this path are
        // shown as toasts rather than passed to notifyResult.
        if (info != null && !TextUtils.isEmpty(info.content)) {
            if (mWeixinApi == null) {
                mWeixinApi = ThirdParty.INSTANCE.getWeixinApi();
            }

            if (!mWeixinApi.isWXAppInstalled()) {
                GToast.show(R.string.not_install_weixin);
                return;
            }
            WXTextObject wxTextObject = new WXTextObject();
            wxTextObject.text = info.content;
            WXMediaMessage msg = new WXMediaMessage(wxTextObject);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction is set as in shareToWeixin, so an SDK response for this request can
            // still reach onWeixinResp.
            req.transaction = info.transaction;
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneTimeline;

            flag = mWeixinApi.sendReq(req);
            if (flag) {
                return;
            }
        }
        GToast.show(R.string.share_fail);
    }
}
