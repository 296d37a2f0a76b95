// Stand-in for the task API of the Play services / Firebase client libraries: a task's producer.
package tasks;

public class TaskSource<T> {
    public final OperationImpl<T> task = new OperationImpl<>();

    public void setResult(final T value) {
        task.setResult(value);
    }
}
