// Stand-in for Facebook login: the callback manager that routes activity results.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.login.LoginActivityResultCallback;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    /** Callbacks by request code. */
    public final Map<Integer, LoginActivityResultCallback> a = new HashMap<>();

    /** Hands the answer to the callback of that request code; an unknown code does nothing. */
    public void a(final int requestCode, final int resultCode, final Intent data) {
        final LoginActivityResultCallback callback = a.get(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, data);
        }
    }

    /** Request codes. */
    public enum RequestCodeOffset {
        Login(0xFACE);

        private final int code;

        RequestCodeOffset(final int code) {
            this.code = code;
        }

        public int toRequestCode() {
            // A fixed code; the library adds this offset to the SDK's configurable request-code
            // offset.
            return code;
        }
    }
}
