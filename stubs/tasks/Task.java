// Stand-in for the task API of the Play services / Firebase client libraries: the abstract task.
package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {

    public abstract boolean isSuccessful();

    /** The result, or null while pending or after a failure. */
    public abstract T j();

    /** The failure cause, or null. */
    public abstract Exception i();

    public abstract Task<T> addSuccessListener(Executor executor, SuccessListener<? super T> listener);

    public abstract Task<T> addSuccessListener(SuccessListener<? super T> listener);

    public abstract Task<T> addFailureListener(FailureListener listener);

    public abstract Task<T> addCompletionListener(CompleteListener<T> listener);

    public abstract Task<T> addCompletionListener(Activity activity, CompleteListener<T> listener);
}
