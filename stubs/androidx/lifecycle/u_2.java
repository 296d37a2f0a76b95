// Stand-in for androidx.lifecycle: ProcessLifecycleOwner.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The app process as a lifecycle owner, fed by AppCompatActivity.onStart/onStop: its d_2
 * observers get onStart when the first activity starts and onStop when the last one stops.
 * An activity of another Application than the last one seen means a new process (a new test
 * under Robolectric, where statics survive): the count starts again from 0 and the observers
 * registered before the previous process's last activity start are dropped.
 */
public class u_2 implements l_2 {

    public static final u_2 s = new u_2();

    public final Observers p = new Observers();

    private Application application;
    private int started;
    /** Observers registered before this index belong to the current process's earlier starts. */
    private int seenAtLastStart;

    public void activityStarted(final Activity activity) {
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
            p.list.subList(0, Math.min(seenAtLastStart, p.list.size())).clear();
        }
        seenAtLastStart = p.list.size();
        if (started++ == 0) {
            for (k_2 observer : new ArrayList<>(p.list)) {
                if (observer instanceof d_2) {
                    ((d_2) observer).onStart(this);
                }
            }
        }
    }

    public void activityStopped(final Activity activity) {
        if (activity.getApplication() != application || started == 0) {
            return;
        }
        if (--started == 0) {
            for (k_2 observer : new ArrayList<>(p.list)) {
                if (observer instanceof d_2) {
                    ((d_2) observer).onStop(this);
                }
            }
        }
    }

    public static final class Observers {

        private final List<k_2> list = new ArrayList<>();

        public void a(final k_2 observer) {
            list.add(observer);
        }
    }
}
