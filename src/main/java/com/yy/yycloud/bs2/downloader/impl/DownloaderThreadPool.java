package com.yy.yycloud.bs2.downloader.impl;

import com.yy.yycloud.bs2.BS2Consts;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloaderThreadPool {
    // Sets the amount of time an idle thread will wait for a task before terminating
    private static final int keep_alive_time = 1;

    // Sets the Time Unit to seconds
    private static final TimeUnit keep_alive_time_unit = TimeUnit.SECONDS;

    // Initial thread pool size
    private static final int core_pool_size = 5;

    // Maximum thread pool size
    private static final int max_pool_size = 5;

    // A queue of pending download tasks
    private final BlockingQueue<Runnable> mDownloadWorkQueue =
            new LinkedBlockingQueue<Runnable>();


    private ExecutorService m_executor_server;

    public boolean run()
    {
        if (m_executor_server == null) {
            m_executor_server =  new ThreadPoolExecutor(
                    core_pool_size,
                    max_pool_size,
                    keep_alive_time,
                    keep_alive_time_unit,
                    mDownloadWorkQueue);
        }
        return true;
    }
    public synchronized boolean addTask(DownloadTask r)
    {
        if (m_executor_server == null) {
            return false;
        }
        m_executor_server.execute(r);
        return true;
    }
    public boolean pauseTask(DownloadTask task)
    {
        // The task stops at its next read once its downloader is paused, releasing what it holds;
        // a suspended thread would keep its locks. No pool lock is taken here, as resume holds
        // the downloader's lock while it takes the pool's.
        return task.getDownloader().pause() == BS2Consts.RES.success;
    }
    public boolean resumeTask(DownloadTask task)
    {
        // Starts the task again from what its file holds, unless it is still running.
        return task.getDownloader().resume() == BS2Consts.RES.success;
    }
    public boolean stopTask(DownloadTask task)
    {
        synchronized (this) {
            Thread t = task.getThread();
            if (t != null) {
                t.interrupt();
            }
            mDownloadWorkQueue.remove(task);
            return true;
        }
    }

    public boolean cancelAll() {
        synchronized (this) {
            DownloadTask[] taskArray = new DownloadTask[mDownloadWorkQueue.size()];
            mDownloadWorkQueue.toArray(taskArray);
            int taskArraylen = taskArray.length;
            for (int taskArrayIndex = 0; taskArrayIndex < taskArraylen; taskArrayIndex++) {
                Thread thread = taskArray[taskArrayIndex].getThread();
                if (null != thread) {
                    thread.interrupt();
                }
            }
            if (m_executor_server != null) {
                m_executor_server.shutdownNow();
                m_executor_server = null;
                run();
            }
        }
        return true;
    }
}
