/*
 * Stand-in for the signal SDK's platform worker pool (the SDK is not served).
 */
package com.privonix.platform;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ThreadPool sInstance = new ThreadPool();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "platform-pool");
        t.setDaemon(true);
        return t;
    });

    public static ThreadPool getInstance() {
        return sInstance;
    }

    public void addTask(Runnable task) {
        mExecutor.execute(task);
    }
}
