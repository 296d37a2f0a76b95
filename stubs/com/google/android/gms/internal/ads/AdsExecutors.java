// Stand-in for the mobile ads SDK: background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class AdsExecutors {
    public static final Executor a = command -> new Thread(command, "ads-a").start();
    public static final Executor b = command -> new Thread(command, "ads-b").start();
}
