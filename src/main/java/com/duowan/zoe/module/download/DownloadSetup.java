package com.duowan.zoe.module.download;

/**
 * The states of a download task and the record of one task.
 */
public class DownloadSetup {
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_SUCCESSFUL = 3;
    public static final int STATE_FAILED = 4;

    public static class JDownloadInfo {
        public long id;
        public String url;
        public String userAgent;
        public String filePath;
        public volatile int state;
    }
}
