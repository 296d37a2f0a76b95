package es.evriria.roomdays.ads;

import o5.c_2;

/**
 * This callback does nothing, so ad loading does not wait for initialization to finish.
 */
public final class InitializationListener implements c_2 {
    @Override
    public final void a() {
    }
}
