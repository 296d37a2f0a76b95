// Stand-in for the task API of the Play services / Firebase client libraries: success callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
