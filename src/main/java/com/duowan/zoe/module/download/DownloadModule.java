package com.duowan.zoe.module.download;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.duowan.fw.Module;
import com.duowan.fw.ThreadBus;
import com.duowan.fw.util.JLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Plain HTTP downloads, one after another on the I/O thread. The tasks are kept in memory.
 */
public class DownloadModule extends Module implements DownloadInterface, IDownloadServiceWrapper {

    private static final String TAG = "DownloadModule";

    private final Map<Long, DownloadSetup.JDownloadInfo> mInfos = new ConcurrentHashMap<Long, DownloadSetup.JDownloadInfo>();
    private final AtomicLong mNextId = new AtomicLong(1);

    @Override
    public long add(DownloadRequestInfo task) {
        if (task == null) {
            return DownloadRequestInfo.RESULT_TASK_NULL;
        }
        if (TextUtils.isEmpty(task.url)) {
            return DownloadRequestInfo.RESULT_URL_EMPTY;
        }
        String scheme = Uri.parse(task.url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return DownloadRequestInfo.RESULT_URL_SCHEME_NOT_MATCHED;
        }
        File folder = new File(task.folderPath != null ? task.folderPath
                : Environment.getExternalStorageDirectory() + DownloadRequestInfo.DEFAULT_PATH);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return DownloadRequestInfo.RESULT_FOLDER_NONEXISTENT;
        }
        DownloadSetup.JDownloadInfo info = new DownloadSetup.JDownloadInfo();
        info.id = mNextId.getAndIncrement();
        info.url = task.url;
        info.userAgent = task.userAgent;
        info.filePath = new File(folder, task.fileName).getPath();
        mInfos.put(info.id, info);
        start(info.id);
        return info.id;
    }

    @Override
    public boolean start(long taskId) {
        final DownloadSetup.JDownloadInfo info = mInfos.get(taskId);
        if (info == null || info.state == DownloadSetup.STATE_RUNNING) {
            return false;
        }
        info.state = DownloadSetup.STATE_RUNNING;
        ThreadBus.bus().post(3, new Runnable() {
            @Override
            public void run() {
                if (info.state != DownloadSetup.STATE_RUNNING) {
                    return;
                }
                try {
                    if (DownloadHelper.download(info.url, info.userAgent, new File(info.filePath), info)) {
                        info.state = DownloadSetup.STATE_SUCCESSFUL;
                    }
                } catch (IOException e) {
                    JLog.error(TAG, "download %s failed: %s", info.url, e);
                    info.state = DownloadSetup.STATE_FAILED;
                }
            }
        });
        return true;
    }

    @Override
    public void restart(long taskId) {
        pause(taskId);
        start(taskId);
    }

    @Override
    public void pause(long taskId) {
        DownloadSetup.JDownloadInfo info = mInfos.get(taskId);
        if (info != null && info.state == DownloadSetup.STATE_RUNNING) {
            info.state = DownloadSetup.STATE_PAUSED;
        }
    }

    /** Downloads a paused task again from its start. */
    @Override
    public void resume(long taskId) {
        DownloadSetup.JDownloadInfo info = mInfos.get(taskId);
        if (info != null && info.state == DownloadSetup.STATE_PAUSED) {
            start(taskId);
        }
    }

    @Override
    public boolean remove(long taskId, boolean deleteFile) {
        DownloadSetup.JDownloadInfo info = mInfos.remove(taskId);
        if (info == null) {
            return false;
        }
        info.state = DownloadSetup.STATE_PAUSED;
        if (deleteFile) {
            new File(info.filePath).delete();
        }
        return true;
    }

    /** The list lives in this module only, so there is nothing to sync with. */
    @Override
    public void tryStopSyncList() {
    }

    @Override
    public void syncDownloadList() {
    }

    @Override
    public DownloadSetup.JDownloadInfo getInfo(long id) {
        return mInfos.get(id);
    }

    @Override
    public long getRequestIDByUrl(String url) {
        for (DownloadSetup.JDownloadInfo info : mInfos.values()) {
            if (info.url.equals(url)) {
                return info.id;
            }
        }
        return DownloadRequestInfo.RESULT_TASK_NULL;
    }

    @Override
    public List<DownloadSetup.JDownloadInfo> allDownloadInfos() {
        return new ArrayList<DownloadSetup.JDownloadInfo>(mInfos.values());
    }
}
