package com.duowan.zoe.module.http;

import com.duowan.fw.ModuleData;

/**
 * Holds the callback interfaces the HTTP module uses to report download progress, download results
 * and upload results.
 */
public class HttpModuleData extends ModuleData {
    public interface DownloadHandler {
        /**
         * 下载结果回调
         *
         * @param result 成功、失败标志
         * @param localAddr 下载成功后存放的地址
         */
        public void onResult(boolean result, String localAddr);
    }

    /**
     * Gets byte counts while a download is running, and isCompleted once it has finished.
     */
    public interface DownloadProgressHandler {
        /**
         * 下载进度回调
         *
         * @param downloadBytes 下载的bytes数
         * @param totalBytes 总bytes数
         * @param isCompleted 是否下载完毕
         */
        public void onProgress(long downloadBytes, long totalBytes, boolean isCompleted);
    }

    public interface UploadHandler {
        /**
         * 上传结果回调
         *
         * @param result 成功、失败标志
         * @param remoteAddr 上传成功后存放的Url
         * @param serverRetJson 服务器返回的json串
         */
        public void onResult(boolean result, String remoteAddr, String serverRetJson);
    }
}
