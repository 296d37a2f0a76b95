// Stand-in for the task API of the Play services / Firebase client libraries: the abstract task.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * Lacks the library's isComplete, isCanceled and continuation methods.
 */
public abstract class Task<T> {

    public abstract boolean isSuccessful();

    /** The result, or null while pending or after a failure. */
    public abstract T getResult();

    /** The failure cause, or null. */
    public abstract Exception getException();

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener);

    public abstract Task<T> addOnFailureListener(OnFailureListener listener);

    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    public abstract Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener);
}
