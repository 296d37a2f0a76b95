// Stand-in for Firebase internals: clock.
package time;

public class Clock {
}
