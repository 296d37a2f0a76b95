package es.evriria.roomdays;

import tasks.FailureListener;

/**
 * Failure callback that ignores the exception, for writes needing no handling.
 */
public final class NoOpFailureListener implements FailureListener {

    @Override
    public void onFailure(final Exception e) {
    }
}
