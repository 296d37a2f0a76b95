// Stand-in for androidx.activity: ActivityResultLauncher.
package androidx.activity.result;

/**
 * Here launch(input) is abstract; in androidx it calls launch(input, null).
 */
public abstract class ActivityResultLauncher<I> {

    /** Starts the activity described by the input; its result reaches the registered callback. */
    public abstract void launch(I input);
}
