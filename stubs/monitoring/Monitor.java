// Stand-in for Firebase internals: performance monitor.
package monitoring;

public class Monitor {
    public static Monitor INSTANCE = new Monitor();
    public static boolean enabled;
    public boolean started;

    public void start() {
        started = true;
    }
}
