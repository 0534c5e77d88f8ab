/*
 * Holds MIME types, file suffixes, three bucket names, and the download, upload and image URL
 * roots for cloud storage. getSuffix maps a MIME type to a suffix through TYPE_MAP, which
 * BS2Uploader's generateKey uses. getBucketByType and prefixForBucket each pick one of the bucket
 * names. isValidVideoUrl passes the URL with each video download root to StartShell.A and is true
 * if any call is.
 */
package com.duowan.zoe.module.http;

import android.support.annotation.NonNull;

import com.yysec.shell.StartShell;

import java.util.HashMap;
import java.util.Map;

public class HttpConst {

    public static final String MIME_TYPE_TEXT = "text/plain";
    public static final String MIME_TYPE_IMAGE = "image/jpeg";
    public static final String MIME_TYPE_AUDIO = "audio/mpeg";
    public static final String MIME_TYPE_VIDEO = "video/mp4";
    public static final String MIME_TYPE_ZIP = "application/x-zip-compressed";
    public static final String MIME_TYPE_APK = "application/vnd.android.package-archive";
    public static final String SUFFIX_TEXT = ".txt";
    public static final String SUFFIX_IMAGE = ".jpg";
    public static final String SUFFIX_AUDIO = ".mp3";
    public static final String SUFFIX_VIDEO = ".mp4";
    public static final String SUFFIX_ZIP = ".zip";
    public static final String SUFFIX_APK = ".apk";
    public static final String BUCKET_DEFAULT = "ada";
    public static final String BUCKET_IMAGE = "adaimg";
    public static final String BUCKET_MISC = "adamisc";
    /**
     * Holds six MIME-to-suffix pairs filled once in the static block; any other type gives null.
     */
    private static final Map<String, String> TYPE_MAP = new HashMap<>(8);

    static {
        TYPE_MAP.put(MIME_TYPE_TEXT, SUFFIX_TEXT);
        TYPE_MAP.put(MIME_TYPE_IMAGE, SUFFIX_IMAGE);
        TYPE_MAP.put(MIME_TYPE_AUDIO, SUFFIX_AUDIO);
        TYPE_MAP.put(MIME_TYPE_VIDEO, SUFFIX_VIDEO);
        TYPE_MAP.put(MIME_TYPE_ZIP, SUFFIX_ZIP);
        TYPE_MAP.put(MIME_TYPE_APK, SUFFIX_APK);
    }

    /**
     * For example "video/mp4" gives ".mp4", while "image/png" or null gives null, which
     * generateKey turns into an empty suffix.
     */
    public static String getSuffix(String mineType) {
        return mineType != null ? TYPE_MAP.get(mineType) : null;
    }

    /**
     * Returns BUCKET_DEFAULT when the first StartShell.A check passes, BUCKET_IMAGE when only the
     * second does, and BUCKET_MISC otherwise. BS2Uploader uses the result as the upload bucket.
     */
    public static String getBucketByType(@NonNull String mimeType) {
        if (StartShell.A(354, MIME_TYPE_VIDEO, mimeType)) {
            return BUCKET_DEFAULT;
        } else if (StartShell.A(355, MIME_TYPE_IMAGE, mimeType)) {
            return BUCKET_IMAGE;
        } else {
            return BUCKET_MISC;
        }
    }


    //当前空间域名
    public static final String HOST_BS2 = ".dl.cloud-b.example/";
    /**
     * Each download root joins a bucket name with HOST_BS2, one root per bucket.
     */
    public static final String URL_DOWNLOAD = "http://" + BUCKET_DEFAULT + HOST_BS2;
    public static final String URL_DOWNLOADIMG = "http://" + BUCKET_IMAGE + HOST_BS2;
    public static final String URL_DOWNLOADMISC = "http://" + BUCKET_MISC + HOST_BS2;
    public static final String URL_DL_YY = "http://ada.dl.cloud-a.example";
    public static final String URL_DL_HJY_SSL = "https://ada.dl-ssl.cloud-b.example";
    public static final String URL_DL_YY_SSL = "https://ada.dl-ssl.cloud-a.example";

    public static final String APPID = "YOUR_APP_ID";

    public static final String HOST_BS2_UPLOAD = ".ul.cloud-b.example/";
    public static final String URL_UPLOAD = "http://" + BUCKET_DEFAULT + HOST_BS2_UPLOAD;

    public static final String HOST_IMAGE = "https://images.cloud-a.example/";
    public static final String IMAGE_URL = HOST_IMAGE + BUCKET_IMAGE + "/";

    public static String urlDownloadImage() {
        return URL_DOWNLOADIMG;
    }

    /**
     * Voice files are served from the misc bucket's root.
     */
    public static String urlDownloadVoice() {
        return URL_DOWNLOADMISC;
    }

    public static String urlDownloadVideo() {
        return URL_DOWNLOAD;
    }

    public static final int BS2BUCKET_IMAGE = 0;
    public static final int BS2BUCKET_VOICE = 1;
    public static final int BS2BUCKET_VIDEO = 2;

    public static boolean isValidVideoUrl(@NonNull String url) {
        // Checks stop at the first StartShell.A call that returns true, taken in the order
        // written.
        return StartShell.A(356, url, URL_DOWNLOAD)
                || StartShell.A(357, url, URL_DL_YY)
                || StartShell.A(358, url, URL_DL_YY_SSL)
                || StartShell.A(359, url, URL_DL_HJY_SSL);
    }


    /**
     * The image code gives BUCKET_IMAGE. Voice, video and any unknown code all give
     * BUCKET_DEFAULT, so 1, 2 and 7 each yield "ada".
     */
    public static String prefixForBucket(int bkcBucket) {
        if (bkcBucket == BS2BUCKET_IMAGE)
            return BUCKET_IMAGE;
        if (bkcBucket == BS2BUCKET_VOICE)
            return BUCKET_DEFAULT;
        if (bkcBucket == BS2BUCKET_VIDEO)
            return BUCKET_DEFAULT;
        return BUCKET_DEFAULT;
    }

}
