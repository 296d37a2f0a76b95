// Stand-in for Facebook login: the callback manager that routes activity results.
package y3;

import android.content.Intent;

import i4.y;

import java.util.HashMap;
import java.util.Map;

public final class d_2 implements j3.n_2 {

    /** Callbacks by request code. */
    public final Map<Integer, y> a = new HashMap<>();

    /** Hands the answer to the callback of that request code; an unknown code does nothing. */
    public void a(final int requestCode, final int resultCode, final Intent data) {
        final y callback = a.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        }
    }

    /** Request codes. */
    public enum c_2 {
        Login(0xFACE);

        private final int code;

        c_2(final int code) {
            this.code = code;
        }

        public int d() {
            return code;
        }
    }
}
