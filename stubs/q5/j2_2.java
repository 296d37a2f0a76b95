// Stand-in for the mobile ads SDK: runs the initialisation on an executor.
package q5;

import android.content.Context;

import o5.c_2;

public class j2_2 implements Runnable {
    public final n2_2 manager;
    public final Context context;
    public final c_2 listener;

    public j2_2(final n2_2 manager, final Context context, final c_2 listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.d(context);
    }
}
