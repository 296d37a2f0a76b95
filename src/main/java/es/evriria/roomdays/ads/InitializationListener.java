/*
 * Provides the listener that MyApplication passes to ads initialization; its one override does
 * nothing.
 */
package es.evriria.roomdays.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void a() {
    }
}
