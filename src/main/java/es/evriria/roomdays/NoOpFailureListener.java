package es.evriria.roomdays;

import n7.e_2;

/**
 * Failure callback that ignores the exception, for writes needing no handling.
 */
public final class NoOpFailureListener implements e_2 {

    @Override
    public void j(final Exception e) {
    }
}
