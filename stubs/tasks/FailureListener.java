// Stand-in for the task API of the Play services / Firebase client libraries: failure callback.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
