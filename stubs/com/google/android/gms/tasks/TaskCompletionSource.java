// Stand-in for the task API of the Play services / Firebase client libraries: a task's producer.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    /**
     * Exposed as a field in this stub instead of the library's getTask().
     */
    public final OperationImpl<T> task = new OperationImpl<>();

    public void setResult(final T value) {
        task.setResult(value);
    }
}
