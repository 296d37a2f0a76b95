// Stand-in for the task API of the Play services / Firebase client libraries: success callback.
package tasks;

public interface SuccessListener<T> {
    void onSuccess(T result);
}
