/*
 * Holds the state of one download and turns the public IDownloader calls into state codes that its
 * DownloadTask reads. That state covers bucket, key, token, local path, listeners, progress, and
 * the error and timing data the task records. init must come first, since start refuses a null
 * bucket. start and resume both pass this downloader to TaskCenter.startTask, while pause and stop
 * only set the state the running task polls between reads. Most accessors are synchronized because
 * the task writes these fields from a pool thread.
 */
package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.downloader.IDownloader;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;

public class DownloaderImpl implements IDownloader
{
    private String m_bucket;
    private String m_token;
    private String m_file_key;
    private String m_local_file_path;
    /**
     * 1 started, 2 paused, 3 resumed, 4 stopped; DownloadTask.readBodyToFile acts only on 2 and 4.
     */
    private int m_down_state;
    /**
     * A copy-on-write set lets listeners be added or removed while events are being delivered,
     * without locking, and rejects duplicates, which addEventListener reports as an error.
     */
    private Set<IDownloaderEventListener> m_downloader_listener_set = new CopyOnWriteArraySet<IDownloaderEventListener>();
    private String m_exception = "";
    /**
     * DownloadTask.run resets this to success at the start of each run and sets the final code at
     * its end.
     */
    private int m_error_code = BS2Consts.RES.error;
    private DownloadTask downloadTask;
    private ProgressInfo m_cur_progress;
    private String m_path;
    private Integer m_retry_times;
    private long m_dns_time;
    private long m_request_time;

    public DownloaderImpl()
    {
        // The task is created once and reused, so the same DownloadTask object runs again on each
        // start or resume.
        downloadTask = new DownloadTask(this);
        m_cur_progress = new ProgressInfo(0, 1);
    }

    @Override
    public synchronized int init(String bucket_name,
                    String key_name)
    {
        int ret = BS2Consts.RES.error;
        // Nothing is stored for a null name, so a later start still fails with e_param_error.
        if(bucket_name == null || key_name == null) {
            ret = BS2Consts.RES.e_param_error;
        } else {
            m_bucket = bucket_name;
            m_file_key = key_name;
            DownloaderVerify verify = new DownloaderVerify();
            // The temporary path depends only on bucket and key, so the same object always maps to
            // the same file, which is what lets a later run resume it.
            m_local_file_path = verify.genDownloadUrlFile("://" + m_bucket + "/" + m_file_key);
            ret = BS2Consts.RES.success;
        }

        return ret;
    }

    @Override
    public synchronized String getBucket()
    {
        return m_bucket;
    }

    @Override
    public synchronized String getFileKey()
    {
        return m_file_key;
    }

    @Override
    public synchronized int setToken(String token)
    {
        int ret;
        if(token == null) {
            ret = BS2Consts.RES.e_param_error;
        } else {
            m_token = token;
            ret = BS2Consts.RES.e_not_implement;
        }

        return ret;
    }

    @Override
    public synchronized String getToken()
    {
        return m_token;
    }

    @Override
    public synchronized int start()
    {
        int ret;
        if(m_bucket == null) {
            ret = BS2Consts.RES.e_param_error;
        } else {
            // Only the bucket is checked here; a null key or token shows up later as a failed
            // request.
            m_down_state = 1;
            ret = TaskCenter.getInstance().startTask(this);
        }

        return ret;
    }

    @Override
    public synchronized int pause()
    {
        m_down_state = 2;
        return BS2Consts.RES.success;
    }

    @Override
    public synchronized int resume()
    {
        // Resuming is a new run of the task, which finds the partial file and continues from its
        // length after a HEAD check.
        m_down_state = 3;
        return TaskCenter.getInstance().startTask(this);
    }

    @Override
    public synchronized int stop()
    {
        // Only flags the state; the running task deletes the temporary file at its next read.
        m_down_state = 4;
        return BS2Consts.RES.success;
    }

    @Override
    public synchronized int deleteTempFile()
    {
        // Setting stop first makes a running task quit at its next read; the delete result decides
        // the code, so a missing file gives error.
        m_down_state = 4;
        File tmpFile = new File(m_local_file_path);
        return  tmpFile.delete() ? BS2Consts.RES.success : BS2Consts.RES.error ;
    }

    @Override
    public synchronized String getDownloadFile()
    {
        return m_local_file_path;
    }

    @Override
    public int addEventListener(IDownloaderEventListener e)
    {
        return m_downloader_listener_set.add(e) ? BS2Consts.RES.success : BS2Consts.RES.error;
    }

    @Override
    public int removeEventListener(IDownloaderEventListener e)
    {
        return m_downloader_listener_set.remove(e) ? BS2Consts.RES.success : BS2Consts.RES.error;
    }

    public synchronized DownloadTask getDownloadTask()
    {
        return downloadTask;
    }

    public synchronized int getDownloadState()
    {
        return m_down_state;
    }

    /**
     * Not synchronized; every listener is called on the caller's thread.
     */
    public void handleProcess(float percent, long current_size, long total_size)
    {
        for (IDownloaderEventListener i : m_downloader_listener_set) {
            i.onProcess(this, percent, current_size, total_size);
        }
    }
    /**
     * Any state other than failed, started or complete reaches onError.
     */
    public void handleState(int state, int error_code) {
        for (IDownloaderEventListener i : m_downloader_listener_set) {
            switch (state) {
                case TaskCenter.DOWNLOAD_FAILED:
                    i.onError(this, error_code);
                    break;
                case TaskCenter.DOWNLOAD_STARTED:
                    i.onStart(this);
                    break;
                case TaskCenter.DOWNLOAD_COMPLETE:
                    i.onComplete(this, m_local_file_path);
                    break;
                default:
                    i.onError(this, error_code);
                    break;
            }
        }
    }

    public synchronized String getPath() {
        return m_path;
    }

    public synchronized void setPath(String path) {
        this.m_path = path;
    }

    protected synchronized void setExceptionStr(String estr) {
        m_exception = estr;
    }

    protected synchronized String getExceptionStr() {
        return m_exception;
    }

    protected synchronized void setErrorCode(int err) {
        m_error_code = err;
    }

    protected synchronized int getErrorCode() {
        return m_error_code;
    }

    protected synchronized void setProgress(long progress, long total) {
        m_cur_progress.setProgress(progress);
        m_cur_progress.setTotal(total);
    }

    protected synchronized long getProgress() {
        return m_cur_progress.getProgress();
    }

    protected synchronized long getTotal() {
        return m_cur_progress.getTotal();
    }

    protected synchronized float getPercent() {
        return m_cur_progress.getPercent();
    }

    public synchronized Integer getRetryTimes() {
        return m_retry_times;
    }

    public synchronized void setRetryTimes(Integer m_retry_times) {
        this.m_retry_times = m_retry_times;
    }


    public synchronized long getDNSTime() {
        return m_dns_time;
    }

    public synchronized void setDNSTime(long m_dns_time) {
        this.m_dns_time = m_dns_time;
    }

    public synchronized long getRequestTime() {
        return m_request_time;
    }

    public synchronized void setRequestTime(long m_request_time) {
        this.m_request_time = m_request_time;
    }

}
