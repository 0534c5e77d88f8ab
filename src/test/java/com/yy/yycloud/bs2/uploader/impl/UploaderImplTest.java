package com.yy.yycloud.bs2.uploader.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Looper;

import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2Factory;
import com.yy.yycloud.bs2.downloader.IDownloader;
import com.yy.yycloud.bs2.uploader.IUploader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import standin.HttpStandIn;
import standin.StorageServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploaderImplTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        StorageServer.start();
        HttpStandIn.get().useAsProxy();
    }

    private String upload(String bucket, String key, InputStream content) throws Exception {
        final AtomicReference<String> url = new AtomicReference<>();
        final AtomicReference<Integer> error = new AtomicReference<>();
        IUploader uploader = BS2Factory.getInstance().createUploader(mContext);
        uploader.init(bucket, key, content, (b, k, method) -> "token-of-the-app-server");
        uploader.addEventListener(new IUploader.IUploaderEventListener() {
            public void onStart(IUploader u) {
            }

            public void onProcess(IUploader u, float percent, long total, long done) {
            }

            public void onComplete(IUploader u, String downloadUrl) {
                url.set(downloadUrl);
            }

            public void onError(IUploader u, int code) {
                error.set(code);
            }
        });
        assertEquals(BS2Consts.RES.success, uploader.start());
        waitOnMainLooper(() -> url.get() != null || error.get() != null);
        assertEquals(null, error.get());
        return url.get();
    }

    /** Downloads the object into the downloader's file, which holds {@code held} at the start, if given. */
    private byte[] download(String bucket, String key, byte[] held) throws Exception {
        ShadowStatFs.registerStats(mContext.getCacheDir(), 1000, 1000, 1000);
        final AtomicReference<String> path = new AtomicReference<>();
        final AtomicReference<Integer> error = new AtomicReference<>();
        IDownloader downloader = BS2Factory.getInstance().createDownloader(mContext);
        downloader.init(bucket, key);
        downloader.setToken("token-of-the-app-server");
        if (held != null) {
            Files.write(Paths.get(downloader.getDownloadFile()), held);
        }
        downloader.addEventListener(new IDownloader.IDownloaderEventListener() {
            public void onStart(IDownloader d) {
            }

            public void onProcess(IDownloader d, float percent, long current, long total) {
            }

            public void onComplete(IDownloader d, String file) {
                path.set(file);
            }

            public void onError(IDownloader d, int code) {
                error.set(code);
            }
        });
        downloader.start();
        waitOnMainLooper(() -> path.get() != null || error.get() != null);
        assertEquals(null, error.get());
        return Files.readAllBytes(Paths.get(path.get()));
    }

    @Test
    public void uploadedFileIsDownloadedBack() throws Exception {
        byte[] content = "a small portrait".getBytes();

        String url = upload("adaimg", "ZOE_portrait.jpg", new ByteArrayInputStream(content));

        assertEquals("http://adaimg.dl.cloud-b.example/ZOE_portrait.jpg", url);
        assertArrayEquals(content, download("adaimg", "ZOE_portrait.jpg", null));
    }

    @Test
    public void aStoppedDownloadGoesOnFromTheBytesItHolds() throws Exception {
        byte[] content = new byte[20000];
        new Random(3).nextBytes(content);
        upload("adaimg", "ZOE_resumed.jpg", new ByteArrayInputStream(content));

        assertArrayEquals(content, download("adaimg", "ZOE_resumed.jpg", Arrays.copyOf(content, 7000)));
    }

    @Test
    public void aStreamThatArrivesInPiecesGoesUpWhole() throws Exception {
        byte[] content = "a portrait that arrives in two pieces".getBytes();
        // available() counts only the piece at hand
        InputStream pieces = new SequenceInputStream(new ByteArrayInputStream(content, 0, 10),
                new ByteArrayInputStream(content, 10, content.length - 10));

        String url = upload("adaimg", "ZOE_pieces.jpg", pieces);

        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    @Test
    public void largeFileGoesUpInPartsAndComesBackWhole() throws Exception {
        byte[] content = new byte[1200 * 1024];
        new Random(7).nextBytes(content);

        String url = upload("ada", "ZOE_clip.mp4", new ByteArrayInputStream(content));

        assertEquals("http://ada.dl.cloud-b.example/ZOE_clip.mp4", url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(content, in.readAllBytes());
        }
    }

    private static void waitOnMainLooper(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
