package com.ironsource.adqualitysdk.sdk.adapters;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the main thread (submit), in order, or on it (post).
 */
public final class TaskExecutor {
    private static final ExecutorService background = Executors.newSingleThreadExecutor();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void submit(Runnable task) {
        background.execute(task);
    }

    public static void post(Runnable task) {
        main.post(task);
    }
}
