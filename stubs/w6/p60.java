// Stand-in for the mobile ads SDK: background executors.
package w6;

import java.util.concurrent.Executor;

public final class p60 {
    public static final Executor a = command -> new Thread(command, "ads-a").start();
    public static final Executor b = command -> new Thread(command, "ads-b").start();
}
