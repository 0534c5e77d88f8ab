package com.duowan.zoe.module.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.login.QQSignIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import standin.HttpStandIn;
import standin.StorageServer;

@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    @After
    public void tearDown() {
        QQSignIn.signOut();
    }

    @Test
    public void uploadedImageIsServedFromItsUrl() throws Exception {
        QQSignIn.signIn();
        StorageServer.start();
        HttpStandIn.get().useAsProxy();
        byte[] content = "a small portrait".getBytes();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        Files.write(file.toPath(), content);
        final AtomicReference<String> uploaded = new AtomicReference<>();
        final AtomicReference<String> failed = new AtomicReference<>();
        final AtomicReference<String> again = new AtomicReference<>();
        final AtomicReference<String> againFailed = new AtomicReference<>();

        HttpHelper.uploadImage(file.getPath(), listener(uploaded, failed));
        // the same portrait again while the first upload runs: each upload reports to its own listener
        HttpHelper.uploadImage(file.getPath(), listener(again, againFailed));

        TestAppServer.waitFor(() -> (uploaded.get() != null || failed.get() != null)
                && (again.get() != null || againFailed.get() != null));
        assertNull(failed.get());
        assertNull(againFailed.get());
        assertEquals(HttpHelper.generateFileName(file), uploaded.get());
        assertEquals(uploaded.get(), again.get());
        try (InputStream in = new URL(HttpHelper.getImageUrl(uploaded.get())).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    private static HttpHelper.UploadListener listener(final AtomicReference<String> uploaded, final AtomicReference<String> failed) {
        return new HttpHelper.UploadListener() {
            @Override
            public void onProgress(String key, long total, long current, double percent) {
            }

            @Override
            public void onUploadSucceed(String key) {
                uploaded.set(key);
            }

            @Override
            public void onUploadFailed(String key, String msg) {
                failed.set(msg);
            }

            @Override
            public void onUserCanceled(String key) {
                failed.set("canceled");
            }

            @Override
            public void onError(String key, HttpHelper.BS2UploadException e) {
                failed.set(e.getMessage());
            }
        };
    }
}
