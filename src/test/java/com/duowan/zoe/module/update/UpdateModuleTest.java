package com.duowan.zoe.module.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.duowan.fw.FwEvent;
import com.duowan.fw.FwEventAnnotation;
import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;
import com.duowan.zoe.R;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.net.TestAppServer;
import com.duowan.zoe.ui.base.GActivity;
import com.duowan.zoe.ui.setting.UpdateDialog;
import com.duowan.zoe.ui.setting.UpdateHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.sigpipe.jbsdiff.Diff;
import standin.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateModuleTest {

    private final BlockingQueue<Object> mEvents = new LinkedBlockingQueue<Object>();
    private volatile String mJson;
    private volatile byte[] mPatch;
    private UpdateHandler mHandler;

    @Before
    public void setUp() {
        Module.gMainContext = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's application; each test has its own
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<String, Object>());
        HttpStandIn.get().register("h5.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/app/zoeupdate.json") && mJson != null) {
                HttpStandIn.send(exchange, 200, "application/json", mJson);
            } else if (path.equals("/app/zoe.apk")) {
                HttpStandIn.send(exchange, 200, "application/vnd.android.package-archive", "package");
            } else if (path.equals("/app/zoe_1_2.patch") && mPatch != null) {
                HttpStandIn.send(exchange, 200, "application/octet-stream", mPatch);
            } else {
                HttpStandIn.send(exchange, 404, "text/plain", "not found");
            }
        });
        HttpStandIn.get().useAsProxy();
        UpdateEvent.autoBindingEvent(this);
    }

    @After
    public void tearDown() {
        UpdateEvent.autoRemoveEvent(this);
        if (mHandler != null) {
            mHandler.removeUpdateEvent();
        }
    }

    @FwEventAnnotation(event = "update_event_check_update")
    public void onCheck(FwEvent.EventArg arg) {
        mEvents.add(arg.arg0(Integer.class));
    }

    @FwEventAnnotation(event = "update_event_download")
    public void onDownload(FwEvent.EventArg arg) {
        mEvents.add(arg.arg0(Long.class));
    }

    @FwEventAnnotation(event = "update_event_apply")
    public void onApply(FwEvent.EventArg arg) {
        mEvents.add("apply " + arg.arg0(Integer.class));
    }

    private Object check(UpdateModule module) throws InterruptedException {
        module.updateVersionData(false);
        assertEquals(1, mEvents.poll(5, TimeUnit.SECONDS));
        return mEvents.poll(10, TimeUnit.SECONDS);
    }

    private static void waitForIo() throws InterruptedException {
        final CountDownLatch done = new CountDownLatch(1);
        ThreadBus.bus().post(3, new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void checkReportsLatestOrNewVersionAndInstallsTheNewPackage() throws Exception {
        UpdateModule module = new UpdateModule();
        assertEquals(2, check(module));

        String url = "\"url\":\"http://h5.example/app/zoe.apk\"";
        mJson = "{\"versionName\":\"" + DConst.KC_VersionName + "\",\"versionCode\":" + DConst.KC_VersionCode + "," + url + "}";
        assertEquals(3, check(module));

        mJson = "{\"versionName\":\"9.9.9\",\"versionCode\":" + (DConst.KC_VersionCode + 1) + "," + url
                + ",\"md5\":\"e4b2a1c0dd8ffd6a93d3a23c27d2c5e0\",\"desc\":\"notes\"}";
        assertEquals(4, check(module));
        assertEquals("9.9.9\nnotes", module.newVersionText());

        // The package's md5 differs from the one offered: nothing is installed.
        module.fullDownload();
        assertEquals(1L, mEvents.poll(5, TimeUnit.SECONDS));
        assertEquals(-1L, mEvents.poll(10, TimeUnit.SECONDS));

        mJson = mJson.replace("e4b2a1c0dd8ffd6a93d3a23c27d2c5e0", md5("package"));
        assertEquals(4, check(module));
        module.fullDownload();
        assertEquals(1L, mEvents.poll(5, TimeUnit.SECONDS));
        waitForIo();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    /** A new version whose package has md5, with a patch from the installed version. */
    private static String patchOffer(String md5) {
        return "{\"versionName\":\"9.9.9\",\"versionCode\":" + (DConst.KC_VersionCode + 1) + ",\"url\":\"http://h5.example/app/zoe.apk\""
                + ",\"md5\":\"" + md5 + "\",\"patchFrom\":" + DConst.KC_VersionCode + ",\"patchUrl\":\"http://h5.example/app/zoe_1_2.patch\"}";
    }

    @Test
    public void aPatchFromTheInstalledPackageIsAppliedCheckedAndInstalled() throws Exception {
        byte[] installed = Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getPackageCodePath()).toPath());
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        Diff.diff(installed, "patched package".getBytes("UTF-8"), patch);
        mPatch = patch.toByteArray();
        // the whole package ("package") differs from the offered md5: only the patched one passes
        mJson = patchOffer(md5("patched package"));
        UpdateModule module = new UpdateModule();
        assertEquals(4, check(module));
        module.download();
        assertEquals(1L, mEvents.poll(5, TimeUnit.SECONDS));
        assertEquals("apply 1", mEvents.poll(10, TimeUnit.SECONDS));
        assertEquals("apply 2", mEvents.poll(10, TimeUnit.SECONDS));
        waitForIo();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aBadPatchEndsInTheFailureDialogWhoseConfirmDownloadsTheWholePackage() throws Exception {
        GActivity activity = Robolectric.buildActivity(GActivity.class).setup().get();
        // the modules outlive a test's application, so the app module is told the activity in front
        ReflectionHelpers.setField(DModule.ModuleApp.module(), "mCurrentActivity", new WeakReference<Activity>(activity));
        mHandler = new UpdateHandler(activity);
        mHandler.addUpdateEvent();
        mPatch = "not a patch".getBytes("UTF-8");
        mJson = patchOffer(md5("package"));

        DModule.ModuleUpdate.cast(UpdateInterface.class).updateVersionData(false);
        TestAppServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the progress dialog (apply 1) gives way to the failure dialog (apply 3)
        TestAppServer.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.ds_right) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.ds_right).performClick();
        waitForIo();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
