package com.duowan.zoe.module.http;

import com.duowan.fw.util.JMD5Utils;

import java.io.File;

/**
 * Image uploads to BS2 and the addresses they are served from.
 */
public class HttpHelper {

    /** The key is the file's MD5 with the image suffix. */
    public static void uploadImage(String filePath, UploadListener listener) {
        uploadImage(new File(filePath), null, listener);
    }

    public static void uploadImage(File file, String key, UploadListener listener) {
        BS2Uploader.getInstance().uploadFile(file, HttpConst.MIME_TYPE_IMAGE, key, listener);
    }

    /** Images go to the image bucket, which the image host serves under its name. */
    public static String getImageUrl(String key) {
        return CloudStorageConst.HOST_IMAGE + HttpConst.BUCKET_IMAGE + "/" + key;
    }

    public static String generateFileName(File file) {
        return JMD5Utils.md5(file) + HttpConst.SUFFIX_IMAGE;
    }

    public interface UploadListener {
        void onProgress(String key, long total, long current, double percent);

        void onUploadSucceed(String key);

        void onUploadFailed(String key, String msg);

        void onUserCanceled(String key);

        void onError(String key, BS2UploadException e);
    }

    public interface OperationListener {
        void onResult(String key, boolean ok, String msg);
    }

    public static class BS2UploadException extends Exception {
        public final int code;

        public BS2UploadException(String msg, int code) {
            super(msg);
            this.code = code;
        }
    }
}
