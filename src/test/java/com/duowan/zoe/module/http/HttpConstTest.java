package com.duowan.zoe.module.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpConstTest {

    @Test
    public void bucketFollowsTheMimeType() {
        assertEquals(HttpConst.BUCKET_IMAGE, HttpConst.getBucketByType(HttpConst.MIME_TYPE_IMAGE));
        assertEquals(HttpConst.BUCKET_DEFAULT, HttpConst.getBucketByType(HttpConst.MIME_TYPE_VIDEO));
        assertEquals(HttpConst.BUCKET_MISC, HttpConst.getBucketByType(HttpConst.MIME_TYPE_AUDIO));
    }

    @Test
    public void videoUrlMustStartWithADownloadHost() {
        assertTrue(HttpConst.isValidVideoUrl(HttpConst.URL_DOWNLOAD + "ZOE_1.mp4"));
        assertTrue(HttpConst.isValidVideoUrl(HttpConst.URL_DL_YY_SSL + "/ZOE_1.mp4"));
        assertFalse(HttpConst.isValidVideoUrl("http://other.example/?u=" + HttpConst.URL_DOWNLOAD));
    }
}
