/*
 * Builds a ShareInfo and hands it to the share module. showShareDialog and showShareTextDialog
 * show a ShareDialog of target apps. When the user picks one, that app's ShareInfo is passed
 * through copyFrom, filled from the ShareContent and given a transaction id from the module. For
 * the two Weixin types and Weibo without image bytes, startLoadShareImageTask first gets a
 * thumbnail from the shared cache, a Fresco download or the launcher icon, and only then calls
 * share. Downloaded bytes are stored in shareImageDataCache keyed by URL, so a later share of the
 * same image skips the download.
 */
package com.duowan.zoe.module.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.duowan.fw.util.JImageUtils;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DData;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.ZoeConfig;
import com.duowan.zoe.ui.dialog.ShareDialog;
import com.duowan.zoe.ui.main.QQLikeActivity;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.yysec.shell.StartShell;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ShareHelper {

    public static final String TYPE_WXTIMELINE_INVITE = "wxTimeLine_invite"; //微信朋友圈邀请
    public static final String TYPE_PRIVATEROOM = "privateRoom"; //私有房间

    /**
     * 分享
     * @param context
     * @param shareInfo
     */
    public static void share(final Context context, ShareModuleData.ShareInfo shareInfo)
    {
        // Every path in this class that sends a share ends here, delegating to the module's
        // ShareInterface implementation.
        DModule.ModuleShare.cast(ShareInterface.class).share(context, shareInfo);
    }

    /**
     * 显示分享对话框
     * @param context
     * @param content
     * @param iResult
     */
    public static ShareDialog showShareDialog(final Context context, final ShareModuleData.ShareContent content, final ShareModuleData.IShareResult iResult)
    {
        ShareDialog.IShareDialogListener listener = new ShareDialog.IShareDialogListener() {
            @Override
            public void onItemClicked(ShareModuleData.AppInfo appInfo) {
                // Works on what copyFrom returns and overwrites the content fields with the
                // caller's ShareContent; fields not set here, such as type and imageData, come
                // from that result.
                final ShareModuleData.ShareInfo shareInfo = ShareModuleData.ShareInfo.copyFrom(appInfo.shareInfo);
                shareInfo.title = content.title;
                shareInfo.content = content.content;
                shareInfo.urlDescription = content.description;
                shareInfo.url = content.url;
                shareInfo.imageUrl = content.image_remote;
                shareInfo.transaction = getTransaction();
                shareInfo.listener = iResult;
                shareInfo.audioUrl = content.audio_url;

                //微信和微博需要图片数据
                switch (shareInfo.type) {
                    // Weixin and Weibo shares need thumbnail bytes. If the entry carries none, the
                    // share waits until startLoadShareImageTask supplies them, loading from
                    // content.image_local rather than image_remote.
                    case ShareConst.TYPE_WEIXIN_FRIEND:
                    case ShareConst.TYPE_WEIXIN_TIMELINE:
                    case ShareConst.TYPE_WEIBO:
                        if (shareInfo.imageData != null) {
                            share(context, shareInfo);
                        } else {
                            //需要先加载图片
                            startLoadShareImageTask(context, content.image_local, shareInfo);
                        }
                        break;
                   // QQ, Qzone, text and any other type are shared at once, with only the remote
                   // image URL set.
                   default:
                       //其他
                       share(context, shareInfo);
                       break;
                }
            }

            @Override
            public void onCancel() {
                // Dismissing the dialog reports user_cancel with null data; a null iResult skips
                // the report.
                if (iResult != null)
                {
                    iResult.onResult(ShareModuleData.Result.user_cancel, null);
                }
            }
        };

        // Both branches use the same app list: the default list when shareLevel is 0, otherwise
        // the QQ list. Inside a QQLikeActivity the extra true argument is passed as well. Wrapping
        // the list in a new ArrayList gives the dialog its own list object, not the static holder.
        ShareDialog dialog;
        if (context instanceof QQLikeActivity){
            dialog = new ShareDialog(context, null, new ArrayList<>(ZoeConfig.config.shareLevel == 0 ?
                    ShareModuleData.DefaultInfos.sHolder : ShareModuleData.DefaultInfos.sQQHolder), listener, true);
        }else{
            dialog = new ShareDialog(context, null, new ArrayList<>(ZoeConfig.config.shareLevel == 0 ?
                    ShareModuleData.DefaultInfos.sHolder : ShareModuleData.DefaultInfos.sQQHolder), listener);
        }
        dialog.show();
        // Returned already shown, so the caller can keep a handle to it.
        return dialog;
    }

    /**
     * 显示纯文字分享对话框
     */
    public static void showShareTextDialog(final Context context, final ShareModuleData.ShareContent content, String shareType)
    {
        // Only content and transaction are filled in, no result listener is assigned here, and
        // cancel does nothing, so the caller hears nothing back from this dialog.
        ShareDialog.IShareDialogListener listener = new ShareDialog.IShareDialogListener() {
            @Override
            public void onItemClicked(ShareModuleData.AppInfo appInfo) {
                final ShareModuleData.ShareInfo shareInfo = ShareModuleData.ShareInfo.copyFrom(appInfo.shareInfo);
                shareInfo.content = content.content;
                shareInfo.transaction = getTransaction();
                share(context, shareInfo);
            }

            @Override
            public void onCancel() {

            }
        };

        // Takes the invite text list when StartShell.A(327, TYPE_WXTIMELINE_INVITE, shareType)
        // returns true, otherwise the plain text list; if the chosen list is empty, no dialog is
        // shown.
        ArrayList<ShareModuleData.AppInfo> optShareAppInfos = StartShell.A(327, TYPE_WXTIMELINE_INVITE, shareType) ? new ArrayList<>(ShareModuleData.TextOnlyInviteInfos.sHolder) : new ArrayList<>(ShareModuleData.TextOnlyInfos.sHolder);
        if (optShareAppInfos == null || optShareAppInfos.size() == 0)
            return;
        ShareDialog dialog = new ShareDialog(context, null, optShareAppInfos, listener);
        dialog.show();
    }


    /**
     * 获取transaction identifier
     * @return
     */
    public static String getTransaction() {
        return DModule.ModuleShare.cast(ShareInterface.class).getShareTransaction();
    }

    public static void ReportShare(long liveId)
    {
        DModule.ModuleShare.cast(ShareInterface.class).shareReport(liveId);
    }


    /**
     *图片转byte
     * @param bmp
     * @param needRecycle
     * @return
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        // Encodes as JPEG at quality 50, so the result is lossy and smaller than the PNG
        // thumbnails made by the download path.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 50, output);
        // Recycling happens after compress has read the pixels; with needRecycle true the caller
        // must not touch bmp afterwards.
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //下载分享图片的任务
    private static void startLoadShareImageTask(final Context mContext, String imgUrl, ShareModuleData.ShareInfo shareInfo) {

        if (imgUrl == null || !StartShell.A(328, imgUrl, "http://")){
            shareUrlWithDefaultIcon(mContext, shareInfo);
            return;
        }

        // Cached bytes for this URL are reused without any request; an empty array counts as a
        // miss and triggers a new download.
        byte[] cache = DData.shareData.cast(ShareModuleData.class).shareImageDataCache.get(imgUrl);
        if (cache != null && cache.length > 0)
        {
            shareInfo.imageData = cache;
            share(mContext, shareInfo);
            return;
        }

        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(imgUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, with
        // no switch to the main thread, so share may be called from there.
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, mContext);
        dataSource.subscribe(new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
            public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                // Progressive rendering can deliver intermediate results; only the finished one is
                // converted, so the share is sent once.
                if (!dataSource.isFinished()) {
                    return;
                }

                CloseableReference<CloseableImage> imageReference = dataSource.getResult();
                // If the finished result is null or is not a CloseableBitmap, no share is sent and
                // no fallback icon is used.
                if (imageReference != null) {

                    try{

                        Bitmap cachedImage = null;
                        Bitmap resize = null;
                        boolean needRecycle = false;
                        if (imageReference.get() instanceof CloseableBitmap) {
                            cachedImage = ((CloseableBitmap) imageReference.get()).getUnderlyingBitmap();
                        }

                        if (cachedImage != null) {
                            // Images wider or taller than 324 pixels are passed to resizeBitmap
                            // with 324. For example, a 648x400 image is resized, while a 300x324
                            // one is used as is.
                            if (cachedImage.getWidth() > 324 || cachedImage.getHeight() > 324)
                            {
                                resize = JImageUtils.resizeBitmap(cachedImage, 324, true);
                                // Only a resized copy belongs to this code; the original bitmap
                                // stays owned by imageReference and is released by closing it.
                                needRecycle = true;
                            }else{
                                resize = cachedImage;
                            }

                            if (resize != null)
                            {
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                // PNG ignores the quality argument, so these bytes are lossless.
                                resize.compress(Bitmap.CompressFormat.PNG, 100, output);
                                byte[] result = output.toByteArray();
                                try {
                                    output.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                shareInfo.imageData = result;

                                //图片已经下载成功, 缓存后分享
                                DData.shareData.cast(ShareModuleData.class).shareImageDataCache.put(imgUrl, result);
                                share(mContext, shareInfo);
                            }

                        }

                        //resize出来的才需要recycle
                        if (resize != null && !resize.isRecycled() && needRecycle)
                        {
                            resize.recycle();
                        }


                    }finally {

                        // Closing in finally releases the Fresco reference even if resizing or
                        // compressing throws.
                        imageReference.close();
                    }
                }
            }

            public void onFailureImpl(DataSource dataSource) {
                dataSource.getFailureCause();
                // A failed download falls back to the launcher icon, so the share still goes
                // ahead.
                shareUrlWithDefaultIcon(mContext, shareInfo);
            }
        }, CallerThreadExecutor.getInstance());
    }


    //直接使用默认的图片来做分享
    private static void shareUrlWithDefaultIcon(Context mContext, ShareModuleData.ShareInfo shareInfo)
    {
        // The icon is decoded fresh for each call and recycled right after encoding, since nothing
        // else holds this bitmap.
        shareInfo.imageData = bmpToByteArray(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher), true);
        share(mContext, shareInfo);
    }
}
