package com.duowan.zoe.module.download;

import android.webkit.URLUtil;

import com.duowan.zoe.module.DModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadHelper {
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * Downloads url into folderPath (null: the default folder) as fileName (null: the name that
     * contentDisposition or the url gives). Returns the task id, or a DownloadRequestInfo.RESULT_*
     * value below 0.
     */
    public static long addDownloadTask(String url, String fileName, String folderPath, String contentDisposition,
                                       String mimeType, String userAgent, Boolean showNotification) {
        DownloadRequestInfo task = new DownloadRequestInfo();
        task.url = url;
        task.fileName = fileName != null ? fileName : URLUtil.guessFileName(url, contentDisposition, mimeType);
        task.folderPath = folderPath;
        task.mimeType = mimeType;
        task.userAgent = userAgent;
        task.showNotification = showNotification != null && showNotification;
        return DModule.ModuleDownload.cast(DownloadInterface.class).add(task);
    }

    /**
     * Writes what url answers into file. With info, stops, returning false, once its state is no
     * longer running.
     */
    public static boolean download(String url, String userAgent, File file, DownloadSetup.JDownloadInfo info)
            throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        Response response = sClient.newCall(request.build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (info != null && info.state != DownloadSetup.STATE_RUNNING) {
                        return false;
                    }
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
            return true;
        } finally {
            response.close();
        }
    }
}
