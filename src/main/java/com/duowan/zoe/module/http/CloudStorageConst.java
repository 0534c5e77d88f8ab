/*
 * Fixed app id, bucket name and URL roots for the image host and for the bucket's download and
 * upload hosts, built by string concatenation at class load.
 */
package com.duowan.zoe.module.http;

public class CloudStorageConst {

    public static final String APPID = "YOUR_APP_ID";
    public static final String BUCKET_NAME = "weplay";
    public static final String HOST_IMAGE = "http://images.cloud-a.example/";
    public static final String IMAGE_URL = HOST_IMAGE + BUCKET_NAME + "/";
    public static final String URL_DOWNLOAD = "http://" + BUCKET_NAME +".dl.cloud-a.example/";
    public static final String URL_UPLOAD = "http://" + BUCKET_NAME +".ul.cloud-a.example/";

}
