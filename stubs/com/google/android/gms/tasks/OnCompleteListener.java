// Stand-in for the task API of the Play services / Firebase client libraries: completion callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
