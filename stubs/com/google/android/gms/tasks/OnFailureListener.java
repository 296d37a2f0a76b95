// Stand-in for the task API of the Play services / Firebase client libraries: failure callback.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
