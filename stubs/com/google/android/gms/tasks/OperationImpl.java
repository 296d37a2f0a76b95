// Stand-in for the task API of the Play services / Firebase client libraries: the concrete task.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes once, with a result or an exception. Listeners added before completion wait for it;
 * those added after run at once. Without an executor they run on the main thread.
 */
public class OperationImpl<T> extends Task<T> {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public void setResult(final T value) {
        finish(value, null);
    }

    public void setException(final Exception e) {
        finish(null, e);
    }

    private void finish(final T value, final Exception e) {
        final List<Runnable> ready;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = e;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : ready) {
            action.run();
        }
    }

    private Task<T> whenComplete(final Executor executor, final Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        // Gives null while pending or after failure, whereas Play services throws
        // IllegalStateException or RuntimeExecutionException.
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }

    @Override
    public Task<T> addOnSuccessListener(final Executor executor, final OnSuccessListener<? super T> listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        });
    }

    @Override
    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            if (getException() != null) {
                listener.onFailure(getException());
            }
        });
    }

    @Override
    public Task<T> addOnCompleteListener(final OnCompleteListener<T> listener) {
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
    }

    @Override
    public Task<T> addOnCompleteListener(final Activity activity, final OnCompleteListener<T> listener) {
        // Scoped to the activity: a listener whose activity is finishing is dropped.
        return whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            // Play services removes such listeners when the activity stops, while here only a
            // finishing activity skips the call.
            if (!activity.isFinishing()) {
                listener.onComplete(this);
            }
        });
    }
}
