// Stand-in for androidx.lifecycle (lifecycle-process): ProcessLifecycleOwner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * The app process as a lifecycle owner, fed by AppCompatActivity.onStart/onStop: its
 * DefaultLifecycleObserver observers get onStart when the first activity starts and onStop when
 * the last one stops. An activity of another Application than the last one seen means a new
 * process (a new test under Robolectric, where statics survive): the count starts again from 0
 * and the observers registered before the previous process's last activity start are dropped.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {

    public static final ProcessLifecycleOwner newInstance = new ProcessLifecycleOwner();

    public final LifecycleRegistry registry = new LifecycleRegistry();

    private Application application;
    private int started;
    /** Observers registered before this index belong to the current process's earlier starts. */
    private int seenAtLastStart;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    public void activityStarted(final Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
            registry.observers.subList(0, Math.min(seenAtLastStart, registry.observers.size())).clear();
        }
        seenAtLastStart = registry.observers.size();
        // Observers get only onStart, not the library's onCreate and onResume.
        if (started++ == 0) {
            registry.setCurrentState(Lifecycle.State.STARTED);
            for (LifecycleObserver observer : new ArrayList<>(registry.observers)) {
                if (observer instanceof DefaultLifecycleObserver) {
                    ((DefaultLifecycleObserver) observer).onStart(this);
                }
            }
        }
    }

    public void activityStopped(final Activity activity) {
        if (activity.getApplication() != application || started == 0) {
            return;
        }
        // Stops as soon as the count reaches 0; the library waits 700 ms so that a rotation does
        // not stop the process.
        if (--started == 0) {
            registry.setCurrentState(Lifecycle.State.CREATED);
            for (LifecycleObserver observer : new ArrayList<>(registry.observers)) {
                if (observer instanceof DefaultLifecycleObserver) {
                    ((DefaultLifecycleObserver) observer).onStop(this);
                }
            }
        }
    }
}
