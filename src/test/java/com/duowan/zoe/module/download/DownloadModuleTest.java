package com.duowan.zoe.module.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;
import com.duowan.zoe.module.DModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class DownloadModuleTest {

    @Test
    public void aPageDownloadLandsInTheDefaultFolder() throws Exception {
        Module.gMainContext = RuntimeEnvironment.getApplication();
        DownloadModule module = new DownloadModule();
        ReflectionHelpers.setField(DModule.ModuleDownload, "mModule", module);
        final String[] agent = new String[1];
        HttpStandIn.get().register("share.example", exchange -> {
            agent[0] = exchange.getRequestHeaders().getFirst("User-Agent");
            HttpStandIn.send(exchange, 200, "text/plain", "file body");
        });
        HttpStandIn.get().useAsProxy();

        assertEquals(DownloadRequestInfo.RESULT_URL_SCHEME_NOT_MATCHED,
                DownloadHelper.addDownloadTask("ftp://share.example/x", null, null, null, null, null, null));
        long id = DownloadHelper.addDownloadTask("http://share.example/get?id=1", null, null,
                "attachment; filename=\"notes.txt\"", "text/plain", "test-agent", null);
        final CountDownLatch done = new CountDownLatch(1);
        ThreadBus.bus().post(3, new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));

        DownloadSetup.JDownloadInfo info = module.getInfo(id);
        assertEquals(DownloadSetup.STATE_SUCCESSFUL, info.state);
        File file = new File(Environment.getExternalStorageDirectory() + DownloadRequestInfo.DEFAULT_PATH, "notes.txt");
        assertEquals(file.getPath(), info.filePath);
        assertEquals("file body", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("test-agent", agent[0]);
        assertEquals(id, module.getRequestIDByUrl("http://share.example/get?id=1"));
    }
}
