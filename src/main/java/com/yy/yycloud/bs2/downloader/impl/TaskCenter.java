/*
 * Tracks downloads in flight by their target file and forwards start, stop, pause and resume to
 * one DownloaderThreadPool. Worker code reports through handleState, which posts to a Handler on
 * the main looper, so DownloaderImpl callbacks run on the UI thread. mSetTask keeps a file from
 * being queued twice: startTask adds the key, and the handler removes it when a failed, complete
 * or unrecognized state arrives.
 */
package com.yy.yycloud.bs2.downloader.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yy.yycloud.bs2.BS2Consts;

import java.util.HashSet;
import java.util.Set;

public class TaskCenter {

    /**
     * These codes serve as Message.what values and as the state passed to
     * DownloaderImpl.handleState; any other code, including TASK_COMPLETE, reaches the default
     * branch and is reported as UNKNOW.
     */
    static final int UNKNOW = 255;
    static final int DOWNLOAD_FAILED = -1;
    static final int DOWNLOAD_STARTED = 1;
    static final int DOWNLOAD_COMPLETE = 2;
    static final int DOWNLOAD_PROCESS = 3;
    static final int TASK_COMPLETE = 4;

    private DownloaderThreadPool m_threadPool;
    /**
     * Created eagerly when the class loads, which also starts the pool and builds the Handler.
     */
    private static TaskCenter ourInstance = new TaskCenter();
    /**
     * Keys are download file paths; the set is read and written both by startTask callers and by
     * the main-thread handler.
     */
    private final Set<String> mSetTask = new HashSet<String>();

    private Handler mHandler;

    public static TaskCenter getInstance() {
        return ourInstance;
    }

    public int startTask(final DownloaderImpl downloader) {

        int result = BS2Consts.RES.error;

        final String fileKeyPath = downloader.getDownloadFile();
        // A file already in the set returns success without queuing again, so duplicate starts are
        // silent.
        if (mSetTask.contains(fileKeyPath)) {
            return BS2Consts.RES.success;
        } else {
            mSetTask.add(fileKeyPath);
            // 交给线程去处理
            boolean ret = m_threadPool.addTask(downloader.getDownloadTask());
            if (!ret) {
                // Undoes the reservation when the pool rejects the task, so a later start can
                // retry.
                mSetTask.remove(fileKeyPath);
                return BS2Consts.RES.error;
            } else {
                result = BS2Consts.RES.success;
            }
        }
        return result;
    }

    public int stopTask(final DownloaderImpl downloader) {
        // mSetTask is not changed here; the key stays until the handler gets a terminal state for
        // this downloader.
        boolean ret = m_threadPool.stopTask(downloader.getDownloadTask());
        if (!ret) {
            return BS2Consts.RES.error;
        }
        return BS2Consts.RES.success;
    }

    public int pauseTask(final DownloaderImpl downloader) {
        boolean ret = m_threadPool.pauseTask(downloader.getDownloadTask());
        if (!ret) {
            return BS2Consts.RES.error;
        }
        return BS2Consts.RES.success;
    }

    /**
     * The downloader resumes through startTask, so a task that is still running is not queued twice.
     */
    public int resumeTask(DownloaderImpl downloader) {
        // Passes straight to the pool's resumeTask and neither checks nor changes mSetTask.
        boolean ret = m_threadPool.resumeTask(downloader.getDownloadTask());
        if (!ret) {
            return BS2Consts.RES.error;
        }
        return BS2Consts.RES.success;
    }

    public void handleState(int state, DownloaderImpl downloader) {
        // obtainMessage sets what to state and obj to the downloader.
        mHandler.obtainMessage(state, downloader).sendToTarget();
    }

    public TaskCenter() {
        m_threadPool = new DownloaderThreadPool();
        m_threadPool.run();
        mHandler = new Handler(Looper.getMainLooper()) {
            /*
             * handleMessage() defines the operations to perform when the Handler receives a new Message to process.
             */
            @Override
            public void handleMessage(Message inputMessage) {
                DownloaderImpl downloader = (DownloaderImpl) inputMessage.obj;
                // Read when the main thread handles the message, not when it was posted, so it
                // reflects the downloader's latest error code.
                int errcode = downloader.getErrorCode();
                switch (inputMessage.what) {
                    case DOWNLOAD_STARTED:
                        downloader.handleState(DOWNLOAD_STARTED, errcode);
                        break;
                    case DOWNLOAD_FAILED:
                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(DOWNLOAD_FAILED, errcode);
                        break;
                    case DOWNLOAD_COMPLETE:
                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(DOWNLOAD_COMPLETE, errcode);
                        break;
                    case DOWNLOAD_PROCESS:
                        // Progress messages leave mSetTask untouched.
                        downloader.handleProcess(downloader.getPercent(), downloader.getTotal(),
                                downloader.getProgress());
                        break;
                    default:
                        mSetTask.remove(downloader.getDownloadFile());
                        downloader.handleState(UNKNOW, errcode);
                        break;
                }
            }
        };
    }
}
