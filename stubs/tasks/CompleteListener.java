// Stand-in for the task API of the Play services / Firebase client libraries: completion callback.
package tasks;

public interface CompleteListener<T> {
    void onComplete(Task<T> task);
}
