// Stand-in for the task API of the Play services / Firebase client libraries: executors.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    /** Posts the work to the main thread's looper. */
    public static final Executor MAIN_THREAD =
            command -> new Handler(Looper.getMainLooper()).post(command);
}
