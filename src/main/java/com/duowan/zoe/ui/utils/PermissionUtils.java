/*
 * Checks Android runtime permissions and, when some are missing, hands them to
 * PermissionRequestActivity for the user to grant or deny. On API 23 and above the check is a
 * synchronous permission query. Below 23 it instead opens the camera or records audio on a worker
 * looper and reports back on the main thread. Pending request lists are parked in a static
 * LongSparseArray under a unique long key that travels in the launch Bundle, and
 * getPermissionRequests removes the list when it is read. A last group of helpers opens a
 * manufacturer-specific permission screen chosen from Build.MANUFACTURER, and falls back to the
 * standard app-details settings page.
 */
package com.duowan.zoe.ui.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.PermissionChecker;
import android.util.LongSparseArray;

import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;
import com.duowan.zoe.module.DConst;
import com.duowan.zoe.module.DModule;
import com.duowan.zoe.module.app.AppInterface;
import com.duowan.zoe.ui.main.PermissionRequestActivity;
import com.yysec.shell.StartShell;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限有关的工具类
 */

public class PermissionUtils {
    private static final String TAG = "PermissionUtils";
    /**
     * 权限list key 唯一
     */
    private static LongSparseArray<List<PermissionRequest>> allPermissionRequests = new LongSparseArray<List<PermissionRequest>>();


    public static final int GROUP_STORAGE = 15638529;
    public static final int GROUP_PHONE = 15638530;
    public static final int GROUP_LOCATION = 15638531;
    public static final int GROUP_CAMERA = 15638532;
    public static final int GROUP_PHONE_STORAGE = 15638534;

    public static final int STATE_NO_PERMISSION = -2;
    public static final int STATE_RECORDING = -1;
    public static final int STATE_SUCCESS = 1;

    /**
     * 专门给{@link com.duowan.zoe.ui.main.PermissionRequestActivity}使用的接口
     *
     * @param key 权限列表key
     * @return
     */
    public static List<PermissionRequest> getPermissionRequests(long key) {
        // The entry is deleted as it is read, so each key gives its list exactly once; an unknown
        // or already-consumed key yields null.
        List<PermissionRequest> result = allPermissionRequests.get(key);
        allPermissionRequests.delete(key);
        return result;
    }

    /**
     * 推送总开关
     *
     * @return 是否允许推送
     */
    public static boolean areNotificationsEnabled() {
        // This is the app-wide switch from the system's notification settings, read through the
        // global gMainContext, so it needs no Activity.
        return NotificationManagerCompat.from(com.duowan.fw.Module.gMainContext).areNotificationsEnabled();
    }

    /**
     * 校验是否有该权限
     * @return 是否有该权限
     */
    public static boolean hasPermission(String permission) {
        boolean checkSelfPermission;
        // Below API 23 permissions are granted at install time and there is nothing to query, so
        // true is returned without a check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (DConst.KC_targetSdkVersion >= 23) {
                // With DConst.KC_targetSdkVersion at 23 or above, the plain Context check is used.
                checkSelfPermission = ((com.duowan.fw.Module.gMainContext.checkSelfPermission(permission)) == PackageManager.PERMISSION_GRANTED);
            } else {
                // Otherwise PermissionChecker is used; it reports GRANTED only when both the
                // permission and its app-op allow it, so a permission switched off in settings
                // counts as missing.
                checkSelfPermission = (PermissionChecker.checkSelfPermission(com.duowan.fw.Module.gMainContext, permission) == PackageManager.PERMISSION_GRANTED);
            }
        } else {
            checkSelfPermission = true;
        }
        return checkSelfPermission;
    }


    /**
     * Checks the camera first and the microphone second, then calls onPermissionResult once with
     * both flags filled in; the microphone check is started from inside either camera callback, so
     * the two never overlap.
     */
    public static void hasPermission(CameraRecordPermListener listener) {
        PermissionUtils.PermissionListener micListener = new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionDenied() {
                listener.hasRecordPermission = false;
                listener.onPermissionResult();
            }

            @Override
            public void onPermissionGranted() {
                listener.hasRecordPermission = true;
                listener.onPermissionResult();
            }
        };
        PermissionUtils.PermissionListener cameraListener = new PermissionUtils.PermissionListener() {
            @Override
            public void onPermissionGranted() {
                listener.hasCameraPermission = true;
                // The microphone check runs whether or not the camera was granted, so the listener
                // always learns both results.
                hasPermission(Manifest.permission.RECORD_AUDIO, micListener);
            }

            @Override
            public void onPermissionDenied() {
                listener.hasCameraPermission = false;
                hasPermission(Manifest.permission.RECORD_AUDIO, micListener);
            }
        };
        hasPermission(Manifest.permission.CAMERA, cameraListener);
    }

    /**
     * 校验是否有该权限,支持异步调用
     * @param permission 权限
     * @param listener 如果有，则同步回调，已经有了该权限
     */
    public static void hasPermission(String permission, final PermissionListener listener) {
        // On API 23 and above the listener is called synchronously on the caller's thread; the
        // branch below calls it later on the main thread, so callers must not depend on which
        // thread runs the callback.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean checkSelfPermission = hasPermission(permission);
            if (listener != null) {
                if (checkSelfPermission) {
                    listener.onPermissionGranted();
                } else {
                    listener.onPermissionDenied();
                }
            }
        } else {//检查结果需要异步处理
            // Below 23 hasPermission(String) is always true, so the only real signal is trying the
            // hardware. That probe runs on the looper of ThreadBus handler 7, off the caller's
            // thread, and the result is observed on the main thread.
            Observable.just(permission)
                      .map(new Function<String, Boolean>() {
                          @Override
                          public Boolean apply(@NonNull String s) throws Exception {
                              // If StartShell.A(432, s, CAMERA) holds, the camera probe decides.
                              // Otherwise, if StartShell.A(433, s, RECORD_AUDIO) holds, the audio
                              // probe decides.
                              if (StartShell.A(432, s, Manifest.permission.CAMERA)) {
                                  return detectCameraOpened();
                              } else if (StartShell.A(433, s, Manifest.permission.RECORD_AUDIO)) {
                                  return getRecordState();
                              }
                              // Any other permission is reported as granted on these old API
                              // levels.
                              return true;
                          }
                      }).subscribeOn(AndroidSchedulers.from(ThreadBus.bus().getHandler(7).getLooper()))/*子线程运行*/
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Consumer<Boolean>() {
                          @Override
                          public void accept(@NonNull Boolean aBoolean) throws Exception {
                              if (listener != null) {
                                  if (aBoolean) {
                                      listener.onPermissionGranted();
                                  } else {
                                      listener.onPermissionDenied();
                                  }
                              }
                          }
                      });
        }
    }

    /**
     * One permission per request, built by chaining create, description and listener. A list of
     * these goes to checkPermissionOrRequest, and unmet entries end up in allPermissionRequests
     * until PermissionRequestActivity collects them.
     */
    public static class PermissionRequest {
        /**
         * 权限名称
         */
        public String permission;
        /**
         * 权限描述文案
         */
        public String description;
        /**
         * 权限结果回调
         */
        public PermissionListener listener;
        /**
         * 暂未使用
         */
        public int count;

        /**
         * 创建
         * @param permission 每次只能申请一个权限，多个权限依赖需要多次申请
         */
        public static PermissionRequest create(@android.support.annotation.NonNull String permission) {
            PermissionRequest result = new PermissionRequest();
            result.permission = permission;
            return result;
        }

        /**
         * 权限描述文案
         * @param description 申请权限用户操作日志
         */
        public PermissionRequest description(String description) {
            this.description = description;
            return this;
        }

        /**
         * 权限申请结果监听
         * @param listener 申请权限监听
         */
        public PermissionRequest listener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }
    }

    /**
     * 判断是否有录音权限
     * @return true表示有录音权限
     */
    public static boolean getRecordState() {
        // Proves microphone access by starting a real recording and reading one buffer. Failing to
        // start, not reaching the recording state, or a read of zero or fewer samples each gives
        // false. Every exit path releases the recorder.
        boolean isHasPermission;
        int minBuffer = 0;
        short[] point = null;
        // Example: if the minimum buffer for 44100 Hz mono 16-bit were 3584, the recorder would
        // get 3584 * 100 = 358400 as its buffer size and one read would ask for up to 3584 shorts.
        minBuffer = AudioRecord.getMinBufferSize(44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, minBuffer * 100);

        point = new short[minBuffer];
        try {
            // startRecording can throw when the recorder could not be initialised; the recorder is
            // still released before false is returned.
            audioRecord.startRecording();//start
        } catch (Exception e) {
            audioRecord.release();
            return false;
        }
        // A recorder that starts without throwing but never enters RECORDSTATE_RECORDING is also
        // treated as having no permission.
        if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            audioRecord.stop();
            audioRecord.release();
            isHasPermission = false;
            return isHasPermission;
        } else {
            // read returns negative error codes on failure, and zero means no data, so both count
            // as denied.
            if (audioRecord.read(point, 0, point.length) <= 0) {
                audioRecord.stop();
                audioRecord.release();
                return false;
            }

            isHasPermission = true;
            // stop and release run on the success path too, so the microphone is free for the
            // caller once true comes back.
            audioRecord.stop();
            audioRecord.release();
        }

        return isHasPermission;
    }

    /**
     * 判断有无摄像头权限
     * @return true表示有摄像头权限
     */
    public static boolean detectCameraOpened() {
        try {
            // Camera.open throws a RuntimeException when it cannot connect; the catch below turns
            // that into false. If open returns null, the later release call throws, which is
            // caught the same way.
            Camera camera = Camera.open();
            boolean result = true;
            String manufacture = Build.MANUFACTURER;
            // 按品牌哈希值匹配后再做字符串比较
            switch (manufacture.hashCode()) {
                // For manufacturers matched first by the hash of Build.MANUFACTURER and then by
                // StartShell.A with the brand literal, a brand-specific reflective check decides
                // the result instead of the successful open alone.
                case 3620012:
                    if (StartShell.A(420, manufacture, "vivo")) {
                        result = checkVivoCameraPermission(camera);
                    }
                    break;
                case 74224812:
                    if (StartShell.A(421, manufacture, "Meizu")) {
                        result = checkMeizuCameraPermission(camera);
                    }
                    break;
                default:
                    break;
            }
            // The camera is released before returning, so the device is free for the caller's real
            // use.
            camera.release();
            return result;
        } catch (Exception e) {
            // Any exception on this path, including a failed open, is logged and reported as no
            // permission.
            JLog.warn(TAG,"PermissionUtils detectCameraOpened exception:" + e.getMessage());
        }
        return false;
    }

    /**
     * vivo获取相机权限
     * @param camera 摄像头对象
     * @return true表示有权限
     */
    private static boolean checkVivoCameraPermission(Camera camera) {
        boolean result = true;
        try {
            // Reads the private Camera field mHasPermission by reflection. If the field is missing
            // or the read throws, result keeps its default of true.
            Field field = Camera.class.getDeclaredField("mHasPermission");
            field.setAccessible(true);
            result = (boolean) field.get(camera);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 魅族获取相机权限
     * @param camera 摄像头对象
     * @return true表示有权限
     */
    private static boolean checkMeizuCameraPermission(Camera camera) {
        boolean result = true;
        try {
            // Here permission means the private mNativeContext long is non-zero. If the field
            // cannot be read, the check again defaults to true.
            Field field = Camera.class.getDeclaredField("mNativeContext");
            field.setAccessible(true);
            result = (field.getLong(camera) != 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 校验列表里面的权限，如果没有权限会自动请求授权
     * 此种场景建议重新构建一个权限list，List<PermissionRequest>,有利于上层主动调用的时候确认参数，位置已经内容
     * @param requests 需要的权限列表,list中必须包含permission；listener以及权限申请描述文案，监听器可以为空，文案必填有利于日志分析
     * @return true 表示该list里面的权限都有，否则没有们请求授权
     */
    public static boolean checkPermissionOrRequest(List<PermissionRequest> requests) {
        // With a null activity, requestPermissions falls back to the app's current activity.
        return checkPermissionOrRequest(null, requests);
    }

    public static boolean checkPermissionOrRequest(Activity activity, List<PermissionRequest> requests) {
        List<PermissionRequest> result = new ArrayList<>();
        // Granted permissions get onPermissionGranted at once, even when others in the same list
        // are missing. Missing ones are only collected here, and their listeners are left for the
        // request flow.
        for (final PermissionRequest request : requests) {
            if (!hasPermission(request.permission)) {
                result.add(request);
                continue;
            }
            //有对应权限的话，立刻回调
            if (request.listener != null) {
                request.listener.onPermissionGranted();
            }
        }
        // Returns false whenever anything is missing, after handing just the missing requests on.
        // An empty list returns true without starting anything.
        if (!result.isEmpty()) {
            requestPermissions(activity, result);
            return false;
        }
        return true;
    }

    /**
     * Callers may get exactly one of these calls per check, either synchronously or later on the
     * main thread, depending on the API level.
     */
    public interface PermissionListener {
        /**
         * 有相应权限时执行逻辑
         */
        void onPermissionGranted();

        /**
         * 没有相应权限时执行逻辑
         */
        void onPermissionDenied();
    }

    /**
     * Both flags are set before onPermissionResult is called, so the subclass reads them there
     * rather than earlier.
     */
    public static abstract class CameraRecordPermListener {
        public boolean hasCameraPermission;
        public boolean hasRecordPermission;

        public abstract void onPermissionResult();
    }

    /**
     * 请求对应权限
     * @param requests 权限列表
     */
    public static void requestPermissions(Activity activity, List<PermissionRequest> requests) {
        //先把Request保存起来,然后启动具体逻辑
        long key = System.currentTimeMillis();
        // Bumps the timestamp until it is unused, so two requests in the same millisecond do not
        // overwrite each other. Example: if 1000 is taken, 1001 is stored.
        while (allPermissionRequests.indexOfKey(key) >= 0) {
            key++;
        }
        // The list must be stored before the activity is launched, because the launched screen
        // looks it up by the key in the Bundle.
        allPermissionRequests.put(key, requests);
        Bundle bundle = new Bundle();
        bundle.putLong("permission_key", key);
        if (activity == null) {
            // A null activity is replaced by AppInterface's current activity. If that is also
            // null, the launch goes through the global context below.
            activity = DModule.ModuleApp.cast(AppInterface.class).getCurrentActivity();
        }
        if (activity != null) {
            ActivityUtils.jump(ActivityUtils.ActivityJumpParams.build(activity,
                    PermissionRequestActivity.class, bundle, 0, 0));
        } else {
            // Starting from gMainContext rather than an Activity, so FLAG_ACTIVITY_NEW_TASK is
            // added for the launch to be allowed.
            Intent intent = new Intent(com.duowan.fw.Module.gMainContext, PermissionRequestActivity.class);
            intent.replaceExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            com.duowan.fw.Module.gMainContext.startActivity(intent);
        }
    }

    /**
     * 打开对应品牌ROM的权限设置界面，未匹配的品牌打开系统设置界面
     * @param activity 传入一个当前页面的activity
     */
    public static void applyBrandStrategy(Activity activity) {
        String manufacture = Build.MANUFACTURER;
        // Each case needs both the hash of Build.MANUFACTURER and a StartShell.A check with the
        // brand literal. A match opens that brand's screen and returns; anything else falls
        // through to openSystemSetting.
        switch (manufacture.hashCode()) {
            // Two spellings of the same brand lead to the same Huawei screen.
            case -2122609145:
                if (StartShell.A(411, manufacture, "Huawei")) {
                    openHuaweiPermSetting(activity);
                    return;
                }
                break;
            case 2141820391:
                if (StartShell.A(412, manufacture, "HUAWEI")) {
                    openHuaweiPermSetting(activity);
                    return;
                }
                break;
            case -1675632421:
                if (StartShell.A(413, manufacture, "Xiaomi")) {
                    openMIUIPermSetting(activity);
                    return;
                }
                break;
            case 74224812:
                if (StartShell.A(414, manufacture, "Meizu")) {
                    openMeizuPermSetting(activity);
                    return;
                }
                break;
            case 2432928:
                if (StartShell.A(415, manufacture, "OPPO")) {
                    openOppoPermSetting(activity);
                    return;
                }
                break;
            case 3620012:
                if (StartShell.A(416, manufacture, "vivo")) {
                    openVivoPermSetting(activity);
                    return;
                }
                break;
            case 2582855:
                if (StartShell.A(417, manufacture, "Sony")) {
                    openSonyPermSetting(activity);
                    return;
                }
                break;
            case 2364891:
                if (StartShell.A(418, manufacture, "Letv")) {
                    openLetvPermSetting(activity);
                    return;
                }
                break;
            case 2427:
                if (StartShell.A(419, manufacture, "LG")) {
                    openLGPermSetting(activity);
                    return;
                }
                break;
            default:
                break;
        }

        // Reached only when no brand case returned. The brand helpers also fall back to this on
        // their own failure, so a settings page is attempted in every path.
        openSystemSetting(activity);
    }

    /**
     * 小米ROM权限申请
     *
     * @param activity 当前activity
     */
    public static boolean openMIUIPermSetting(Activity activity) {
        Intent localIntent;
        // Targets the MIUI security center's per-app permission editor by explicit component, with
        // the value from StartShell.B(425, activity) under extra_pkgname.
        localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");

        ComponentName componentName = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        localIntent.setComponent(componentName);
        //注意每个ROM定制化一些包统一变量
        localIntent.putExtra("extra_pkgname", StartShell.B(425, activity));
        boolean jumpSuccess = false;
        try {
            // If the editor is missing, the system app-details page is opened instead. The return
            // value still reports only whether the MIUI screen itself opened.
            activity.startActivity(localIntent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openMIUIPermSetting jump e:" + e.getMessage());
            openSystemSetting(activity);
        }
        return jumpSuccess;
    }


    /**
     * 魅族ROM权限申请
     *
     * @param activity 当前activity
     */
    public static boolean openMeizuPermSetting(Activity activity) {
        Intent localIntent;
        // Uses an implicit action plus CATEGORY_DEFAULT, so any activity that declares this action
        // and the default category can match.
        localIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        //addCategory 用于配合 action 完成Intent 匹配。
        localIntent.addCategory(Intent.CATEGORY_DEFAULT);
        //注意每个ROM定制化一些包统一变量
        localIntent.putExtra("packageName", StartShell.B(426, activity));

        boolean jumpSuccess = false;
        try {
            activity.startActivity(localIntent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openMeizuPermSetting jump e:" + e.getMessage());
            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    /**
     * 华为ROM权限申请
     *
     * @param activity 当前activity
     */
    public static boolean openHuaweiPermSetting(Activity activity) {
        // Tries the Huawei permission manager's MainActivity first and SingleAppActivity second,
        // reusing the same intent and extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //注意每个ROM定制化一些包统一变量
        intent.putExtra("packageName", StartShell.B(422, activity));

        ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
        intent.setComponent(comp);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            JLog.error(TAG, "openHuaweiPermSetting jump e:" + e.getMessage());
            comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.SingleAppActivity");
            intent.setComponent(comp);

            try {
                activity.startActivity(intent);
            } catch (Exception e1) {
                JLog.error(TAG, "openHuaweiPermSetting jump e1:" + e1.getMessage());

                openSystemSetting(activity);
                // False is returned only after both Huawei components have failed and the system
                // page has been attempted.
                return false;
            }

        }
        return true;
    }

    /**
     * Same shape as the other brand helpers: an explicit component, a packageName extra from
     * StartShell.B, and openSystemSetting on any launch failure. The return value reports only the
     * brand screen.
     */
    public static boolean openOppoPermSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", StartShell.B(427, activity));
        ComponentName comp = new ComponentName("com.oppo.safe", "com.oppo.safe.permission.PermissionSettingsActivity");
        intent.setComponent(comp);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(intent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openOppoPermSetting jump e:" + e.getMessage());

            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    /**
     * Opens the security app's main screen for this brand through an explicit component, with the
     * same fallback and return rule as the OPPO helper.
     */
    public static boolean openVivoPermSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", StartShell.B(430, activity));
        ComponentName comp = new ComponentName("com.iqoo.secure", "com.iqoo.secure.MainActivity");
        intent.setComponent(comp);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(intent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openVivoPermSetting jump e:" + e.getMessage());

            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    /**
     * Opens the brand's CTA main activity, with the same fallback and return rule as the OPPO
     * helper.
     */
    public static boolean openSonyPermSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", StartShell.B(428, activity));
        ComponentName comp = new ComponentName("com.sonymobile.cta", "com.sonymobile.cta.SomcCTAMainActivity");
        intent.setComponent(comp);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(intent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openSonyPermSetting jump e:" + e.getMessage());

            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    public static boolean openLGPermSetting(Activity activity) {
        // Unlike the other helpers, this one uses ACTION_MAIN and a component inside the stock
        // settings package.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", StartShell.B(423, activity));
        ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings$AccessLockSummaryActivity");
        intent.setComponent(comp);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(intent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openLGPermSetting jump e:" + e.getMessage());

            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    /**
     * Opens the brand's permission-and-apps screen, with the same fallback and return rule as the
     * OPPO helper.
     */
    public static boolean openLetvPermSetting(Activity activity) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("packageName", StartShell.B(424, activity));
        ComponentName comp = new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.PermissionAndApps");
        intent.setComponent(comp);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(intent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openLetvPermSetting jump e:" + e.getMessage());

            openSystemSetting(activity);
        }
        return jumpSuccess;
    }

    /**
     * 调用系统界面
     *
     * @param activity
     */
    public static boolean openSystemSetting(Activity activity) {
        // Opens the standard app-details settings page for a package: URI built from
        // StartShell.B(429, activity). This is the last resort, so a failure is only logged and
        // false returned.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", StartShell.B(429, activity), null);
        localIntent.setData(uri);
        boolean jumpSuccess = false;
        try {
            activity.startActivity(localIntent);
            jumpSuccess = true;
        } catch (Exception e) {
            JLog.error(TAG, "openSystemSetting jump e:" + e.getMessage());
        }
        return jumpSuccess;
    }
}
