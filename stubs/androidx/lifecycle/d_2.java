// Stand-in for androidx.lifecycle: DefaultLifecycleObserver.
package androidx.lifecycle;

/** The process owner calls onStart and onStop; the other four are never called here. */
public interface d_2 extends k_2 {
    void f();

    void d();

    void b();

    void onStart(l_2 owner);

    void onStop(l_2 owner);

    void onDestroy(l_2 owner);
}
