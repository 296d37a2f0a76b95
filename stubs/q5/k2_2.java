// Stand-in for the mobile ads SDK: runs the initialisation on the second executor.
package q5;

import android.content.Context;

import o5.c_2;

public final class k2_2 extends j2_2 {
    public k2_2(final n2_2 manager, final Context context, final c_2 listener) {
        super(manager, context, listener);
    }
}
