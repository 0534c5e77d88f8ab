/*
 * Stand-in for the BS2 SDK's download interface (implemented by the in-tree DownloaderImpl), with
 * the progress record it keeps.
 */
package com.yy.yycloud.bs2.downloader;

public interface IDownloader {

    interface IDownloaderEventListener {
        void onStart(IDownloader downloader);

        void onProcess(IDownloader downloader, float percent, long current, long total);

        void onComplete(IDownloader downloader, String path);

        void onError(IDownloader downloader, int error);
    }

    class ProgressInfo {
        private long progress;
        private long total;

        public ProgressInfo(long progress, long total) {
            this.progress = progress;
            this.total = total;
        }

        public void setProgress(long progress) {
            this.progress = progress;
        }

        public void setTotal(long total) {
            this.total = total;
        }

        public long getProgress() {
            return progress;
        }

        public long getTotal() {
            return total;
        }

        public float getPercent() {
            return total <= 0 ? 0f : (float) progress / total;
        }
    }

    int init(String bucket, String key);

    String getBucket();

    String getFileKey();

    int setToken(String token);

    String getToken();

    int start();

    int pause();

    int resume();

    int stop();

    int deleteTempFile();

    String getDownloadFile();

    int addEventListener(IDownloaderEventListener listener);

    int removeEventListener(IDownloaderEventListener listener);
}
