package com.duowan.zoe.ui.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.duowan.zoe.ui.utils.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequestActivityTest {

    @Test
    public void grantedPermissionIsReportedAndDeniedOneIsAskedAgainUntilItCountsAsDenied() {
        final List<String> answers = new ArrayList<>();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtils.PermissionRequest camera = request(Manifest.permission.CAMERA, answers);
        PermissionUtils.PermissionRequest mic = request(Manifest.permission.RECORD_AUDIO, answers);
        assertFalse(PermissionUtils.checkPermissionOrRequest(from, Arrays.asList(camera, mic)));

        PermissionRequestActivity activity = Robolectric.buildActivity(PermissionRequestActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertArrayEquals(new String[]{camera.permission, mic.permission},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        answer(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED);
        assertEquals(Arrays.asList("granted " + camera.permission), answers);
        for (int round = 0; round < 2; round++) {
            assertArrayEquals(new String[]{mic.permission}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertFalse(activity.isFinishing());
            answer(activity, PackageManager.PERMISSION_DENIED);
        }

        assertEquals(Arrays.asList("granted " + camera.permission, "denied " + mic.permission), answers);
        assertTrue(activity.isFinishing());
    }

    /** The system's answer to the last request, delivered as the framework does. */
    private static void answer(Activity activity, int... results) {
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    private static PermissionUtils.PermissionRequest request(final String permission, final List<String> answers) {
        return PermissionUtils.PermissionRequest.create(permission).listener(new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                answers.add("granted " + permission);
            }

            @Override
            public void onPermissionDenied() {
                answers.add("denied " + permission);
            }
        });
    }
}
