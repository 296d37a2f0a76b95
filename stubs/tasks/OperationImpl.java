// Stand-in for the task API of the Play services / Firebase client libraries: the concrete task.
package tasks;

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
    public synchronized T j() {
        return result;
    }

    @Override
    public synchronized Exception i() {
        return exception;
    }

    @Override
    public Task<T> addSuccessListener(final Executor executor, final SuccessListener<? super T> listener) {
        return whenComplete(executor, () -> {
            if (isSuccessful()) {
                listener.onSuccess(j());
            }
        });
    }

    @Override
    public Task<T> addSuccessListener(final SuccessListener<? super T> listener) {
        return addSuccessListener(OperationExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<T> addFailureListener(final FailureListener listener) {
        return whenComplete(OperationExecutors.MAIN_THREAD, () -> {
            if (i() != null) {
                listener.onFailure(i());
            }
        });
    }

    @Override
    public Task<T> addCompletionListener(final CompleteListener<T> listener) {
        return whenComplete(OperationExecutors.MAIN_THREAD, () -> listener.onComplete(this));
    }

    @Override
    public Task<T> addCompletionListener(final Activity activity, final CompleteListener<T> listener) {
        // Scoped to the activity: a listener whose activity is finishing is dropped.
        return whenComplete(OperationExecutors.MAIN_THREAD, () -> {
            if (!activity.isFinishing()) {
                listener.onComplete(this);
            }
        });
    }
}
