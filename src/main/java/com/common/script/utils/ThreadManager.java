/*
 * Keeps named thread pools in a map, creating each one lazily on first use with the same bounded
 * settings. Tasks are added to or removed from a pool by name, and a null or empty name means the
 * default "seaScript" pool. exitThreadPool shuts a pool down and drops it from the map, so the
 * next use of that name starts a fresh pool.
 */
package com.common.script.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    private static final String AUTO_POOL = "seaScript";
    private static volatile ThreadManager threadManager = null;
    private final Map<String, ThreadPoolExecutor> threadPoolMap;

    // 线程池的基本大小
    private final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors() + 1;
    // 线程池最大数量
    private final int MAXIMUM_POOL_SIZE = Runtime.getRuntime().availableProcessors() * 2 + 1;
    // 线程活动保持时间
    private final long KEEP_ALIVE_TIME = 60;
    // 队列数量
    private final int QUEUE_SIZE = 128;

    private ThreadManager() {
        threadPoolMap = new HashMap<>();
    }

    public static ThreadManager getInstance() {
        if (threadManager == null) {
            threadManager = new ThreadManager();
        }
        return threadManager;
    }

    private ThreadPoolExecutor getThreadPool(String poolName) {
        ThreadPoolExecutor threadPoolExecutor = threadPoolMap.get(poolName);
        if (threadPoolExecutor == null) {
            // With 8 processors this gives 9 core threads, at most 17 threads and 128 queued
            // tasks. Threads beyond the core start only once the queue is full, and a task
            // arriving when 17 threads are busy and the queue is full goes to the rejection
            // handler.
            threadPoolExecutor = new ThreadPoolExecutor(
                    CORE_POOL_SIZE,
                    MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_TIME,
                    TimeUnit.SECONDS,
                    // ArrayBlockingQueue  固定长度
                    new ArrayBlockingQueue<>(QUEUE_SIZE),
                    Executors.defaultThreadFactory(),
                    new RejectedExecutionHandler() {
                        // Rejected tasks are only logged and dropped; the caller is not told and
                        // the Runnable never runs.
                        @Override
                        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
                            // 拒绝执行该任务
                            Log.d("ThreadPoolManager", "$ThreadPoolManager  RejectedExecutionHandler----");
                        }
                    });
            // Lets even core threads end after 60 idle seconds, so an unused pool holds no
            // threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            threadPoolMap.put(poolName, threadPoolExecutor);
        }
        return threadPoolExecutor;
    }

    public void removeTask(String poolName, Runnable runnable) {
        if (TextUtils.isEmpty(poolName)) {
            // Removes the task only while it is still waiting in the queue; a task already running
            // is not affected.
            getThreadPool(AUTO_POOL).getQueue().remove(runnable);
        } else {
            getThreadPool(poolName).getQueue().remove(runnable);
        }
    }

    public void removeTask(Runnable runnable) {
        removeTask(null, runnable);
    }

    public void addTask(String poolName, Runnable runnable) {
        if (TextUtils.isEmpty(poolName)) {
            getThreadPool(AUTO_POOL).execute(runnable);
        } else {
            getThreadPool(poolName).execute(runnable);
        }
    }

    public void addTask(Runnable runnable) {
        addTask(null, runnable);
    }

    public void exitThreadPool(String poolName) {
        // Takes the name exactly as given: unlike addTask and removeTask, a null or empty name is
        // not mapped to the default pool.
        ThreadPoolExecutor threadPoolExecutor = threadPoolMap.get(poolName);
        if (threadPoolExecutor != null) {
            // shutdownNow interrupts running tasks and discards queued ones; removing the entry
            // lets a later addTask with the same name build a new pool.
            threadPoolExecutor.shutdownNow();
            threadPoolMap.remove(poolName);
        }
    }
}
