/*
 * Holds the share module's runtime state, plus the value types and fixed channel lists that the
 * share code uses. mInfos maps a transaction string to the ShareInfo waiting for a result, and the
 * two QQ listeners are single instances reused for every QQ and QZone share. ShareContent
 * describes what to share in a JSON-readable form, while ShareInfo is the request for one channel,
 * carrying type, text, link, image and listener. The static holder classes build ordered AppInfo
 * lists once, at class load, and each AppInfo pairs a name and icon resource with a preset
 * ShareInfo.
 */
package com.duowan.zoe.module.share;

import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.duowan.fw.KeepAnnotation;
import com.duowan.fw.ModuleData;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.R;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareModuleData extends ModuleData {
    /**
     * ShareModule.share adds entries and notifyResult removes them after the listener runs; they
     * are keyed by transaction, so a repeated transaction overwrites the earlier entry.
     */
    public HashMap<String, ShareInfo> mInfos = new HashMap<String, ShareInfo>();

    /**
     * maxSize 8 with the default sizeOf counts entries, not bytes, so up to 8 image arrays of any
     * length are kept and the least recently used one is evicted first.
     */
    public LruCache<String, byte[]> shareImageDataCache = new LruCache<String, byte[]>(8);

    /**
     * The string argument labels the channel; one instance per channel is shared by all shares to
     * it.
     */
    public QQShareUIListener shareToQQListener = new QQShareUIListener("QQ");
    public QQShareUIListener shareToQZoneListener = new QQShareUIListener("QZone");

    /**
     * Field names are the JSON keys that fromJson reads, e.g. {"title":"t","url":"u"} fills title
     * and url and leaves the other fields null.
     */
    @KeepAnnotation
    public static class ShareContent {
        @KeepAnnotation
        public String content;

        @KeepAnnotation
        public String title;

        @KeepAnnotation
        public String url;

        @KeepAnnotation
        public String image_local;
        @KeepAnnotation
        public String image_remote;

        @KeepAnnotation
        public String description;

        @KeepAnnotation
        public String audio_url;

        /**
         * Malformed JSON is logged and yields null; Gson also returns null for a null or empty
         * string, so callers must handle null either way.
         */
        public static ShareContent fromJson(String str) {
            try {
                return new Gson().fromJson(str, ShareContent.class);
            } catch (JsonSyntaxException e) {
                JLog.error("ShareContent", "fromJson JsonSyntaxException json:" + str);
                return null;
            }
        }
    }

    /**
     * Carries either resource ids or an already-loaded name and icon; every holder below sets only
     * appNameResId and iconResId.
     */
    public static class AppInfo {
        public int appNameResId;
        public String appName;
        public Drawable icon;
        public int iconResId;
        public ShareInfo shareInfo;
    }

    public static class ShareInfo {
        public static final int TYPE_UNKNOWN            = 0;
        public static final int TYPE_WEIXIN             = 1;
        public static final int TYPE_WEIXIN_TIMELINE    = 2;
        public static final int TYPE_WEIBO              = 3;
        public static final int TYPE_QQ                 = 4;
        public static final int TYPE_QZONE              = 5;
        /**
         * TYPE_PURETEXT is routed by pkgName and clsName rather than by a channel SDK.
         */
        public static final int TYPE_PURETEXT           = 99;

        /**
         * Key into mInfos and the id returned in Weixin responses; it must be non-empty for the
         * SDK channels to proceed.
         */
        public String transaction;

        public int type;

        // package name
        public String pkgName;

        // class name
        public String clsName;

        public String title;

        public String content;

        public String url;

        /**
         * Replaces the title on Weixin timeline shares when it is not empty.
         */
        public String urlDescription;

        public String imageUrl;

        /**
         * Sent as the Weixin thumbnail, while QQ and QZone use imageUrl instead.
         */
        public byte[] imageData;

        /**
         * When set, Weixin sends a music object and QQ sends req_type 2; QZone does not use it.
         */
        public String audioUrl;

        public IShareResult listener;

        /**
         * Copies every field except transaction and listener, so the copy needs both set before
         * share(); imageData is copied as a reference to the same array.
         */
        public static ShareInfo copyFrom(ShareInfo info) {
            ShareInfo copyInfo = new ShareInfo();
            copyInfo.type = info.type;
            copyInfo.pkgName = info.pkgName;
            copyInfo.clsName = info.clsName;
            copyInfo.title = info.title;
            copyInfo.content = info.content;
            copyInfo.url = info.url;
            copyInfo.urlDescription = info.urlDescription;
            copyInfo.imageUrl = info.imageUrl;
            copyInfo.imageData = info.imageData;
            copyInfo.audioUrl = info.audioUrl;
            return copyInfo;
        }
    }

    public static final String SHARE_PACKAGENAME_WEIXIN = "com.tencent.mm";
    public static final String SHARE_CLASSNAME_WEIXIN = "com.tencent.mm.ui.tools.ShareImgUI";
    /**
     * Used as both pkgName and clsName of the timeline entry in TextOnlyInviteInfos, and passed
     * with pkgName to the StartShell.A check in ShareModule.sharePureText.
     */
    public static final String SHARE_PACKAGENAME_WEIXINTIMELINE = "WXTimeLine";
    public static final String SHARE_CLASSNAME_WEIXINTIMELINE = "WXTimeLine";
    public static final String SHARE_PACKAGENAME_QQ = "com.tencent.mobileqq";
    public static final String SHARE_CLASSNAME_QQ = "com.tencent.mobileqq.activity.JumpActivity";

    /**
     * Text-only picker list, Weixin then QQ, both TYPE_PURETEXT with explicit component names for
     * the ACTION_SEND Intent.
     */
    public static class TextOnlyInfos {
        public static final List<AppInfo> sHolder = new ArrayList<AppInfo>();
        static {
            AppInfo weixinInfo = new AppInfo();
            weixinInfo.appNameResId = R.string.weixin;
            weixinInfo.iconResId = R.drawable.icon_share_weixin;
            weixinInfo.shareInfo = new ShareInfo();
            weixinInfo.shareInfo.type = ShareInfo.TYPE_PURETEXT;
            weixinInfo.shareInfo.pkgName = SHARE_PACKAGENAME_WEIXIN;
            weixinInfo.shareInfo.clsName = SHARE_CLASSNAME_WEIXIN;
            sHolder.add(weixinInfo);

            AppInfo qqInfo = new AppInfo();
            qqInfo.appNameResId = R.string.qq;
            qqInfo.iconResId = R.drawable.icon_share_qq;
            qqInfo.shareInfo = new ShareInfo();
            qqInfo.shareInfo.type = ShareInfo.TYPE_PURETEXT;
            qqInfo.shareInfo.pkgName = SHARE_PACKAGENAME_QQ;
            qqInfo.shareInfo.clsName = SHARE_CLASSNAME_QQ;
            sHolder.add(qqInfo);
        }
    }

    /**
     * Same as TextOnlyInfos, with a Weixin timeline entry placed first.
     */
    public static class TextOnlyInviteInfos {
        public static final List<AppInfo> sHolder = new ArrayList<AppInfo>();
        static {
            AppInfo weixinTimeLineInfo = new AppInfo();
            weixinTimeLineInfo.appNameResId = R.string.weixin_timeline;
            weixinTimeLineInfo.iconResId = R.drawable.icon_share_weixin_timeline;
            weixinTimeLineInfo.shareInfo = new ShareInfo();
            weixinTimeLineInfo.shareInfo.type = ShareInfo.TYPE_PURETEXT;
            weixinTimeLineInfo.shareInfo.pkgName = SHARE_PACKAGENAME_WEIXINTIMELINE;
            weixinTimeLineInfo.shareInfo.clsName = SHARE_CLASSNAME_WEIXINTIMELINE;
            sHolder.add(weixinTimeLineInfo);

            AppInfo weixinInfo = new AppInfo();
            weixinInfo.appNameResId = R.string.weixin;
            weixinInfo.iconResId = R.drawable.icon_share_weixin;
            weixinInfo.shareInfo = new ShareInfo();
            weixinInfo.shareInfo.type = ShareInfo.TYPE_PURETEXT;
            weixinInfo.shareInfo.pkgName = SHARE_PACKAGENAME_WEIXIN;
            weixinInfo.shareInfo.clsName = SHARE_CLASSNAME_WEIXIN;
            sHolder.add(weixinInfo);

            AppInfo qqInfo = new AppInfo();
            qqInfo.appNameResId = R.string.qq;
            qqInfo.iconResId = R.drawable.icon_share_qq;
            qqInfo.shareInfo = new ShareInfo();
            qqInfo.shareInfo.type = ShareInfo.TYPE_PURETEXT;
            qqInfo.shareInfo.pkgName = SHARE_PACKAGENAME_QQ;
            qqInfo.shareInfo.clsName = SHARE_CLASSNAME_QQ;
            sHolder.add(qqInfo);
        }
    }

    /**
     * sHolder lists every SDK channel plus a trailing TYPE_UNKNOWN placeholder. sQQHolder holds
     * the very same QQ and QZone AppInfo objects, so a change to one of them shows in both lists.
     */
    public static class DefaultInfos {
        public static final List<AppInfo> sHolder = new ArrayList<AppInfo>();
        public static final List<AppInfo> sQQHolder = new ArrayList<AppInfo>();

        static {
            AppInfo weixinInfo = new AppInfo();
            weixinInfo.appNameResId = R.string.weixin;
            weixinInfo.iconResId = R.drawable.icon_share_weixin;
            weixinInfo.shareInfo = new ShareInfo();
            weixinInfo.shareInfo.type = ShareInfo.TYPE_WEIXIN;
            sHolder.add(weixinInfo);

            AppInfo weixinTimeLineInfo = new AppInfo();
            weixinTimeLineInfo.appNameResId = R.string.weixin_timeline;
            weixinTimeLineInfo.iconResId = R.drawable.icon_share_weixin_timeline;
            weixinTimeLineInfo.shareInfo = new ShareInfo();
            weixinTimeLineInfo.shareInfo.type = ShareInfo.TYPE_WEIXIN_TIMELINE;
            sHolder.add(weixinTimeLineInfo);

            AppInfo qqInfo = new AppInfo();
            qqInfo.appNameResId = R.string.qq;
            qqInfo.iconResId = R.drawable.icon_share_qq;
            qqInfo.shareInfo = new ShareInfo();
            qqInfo.shareInfo.type = ShareInfo.TYPE_QQ;
            sHolder.add(qqInfo);
            sQQHolder.add(qqInfo);

            AppInfo qzoneInfo = new AppInfo();
            qzoneInfo.appNameResId = R.string.qzone;
            qzoneInfo.iconResId = R.drawable.icon_share_qzone;
            qzoneInfo.shareInfo = new ShareInfo();
            qzoneInfo.shareInfo.type = ShareInfo.TYPE_QZONE;
            sHolder.add(qzoneInfo);
            sQQHolder.add(qzoneInfo);

            AppInfo weiboInfo = new AppInfo();
            weiboInfo.appNameResId = R.string.weibo;
            weiboInfo.iconResId = R.drawable.icon_share_weibo;
            weiboInfo.shareInfo = new ShareInfo();
            weiboInfo.shareInfo.type = ShareInfo.TYPE_WEIBO;
            sHolder.add(weiboInfo);

            // Has an empty name and icon; sharing it reaches the default branch of
            // ShareModule.share and reports fail.
            AppInfo weixinEmpty = new AppInfo();
            weixinEmpty.appNameResId = R.string.empty_str;
            weixinEmpty.iconResId = R.drawable.icon_share_empty;
            weixinEmpty.shareInfo = new ShareInfo();
            weixinEmpty.shareInfo.type = ShareInfo.TYPE_UNKNOWN;
            sHolder.add(weixinEmpty);
        }
    }

    /**
     * The outcome passed to IShareResult; the dialog callbacks map each value to a toast.
     */
    public enum Result {
        ok,
        user_cancel,
        fail,
        not_install_app
    }

    public interface IShareResult {
        void onResult(Result result, ShareInfo info);
    }

}
