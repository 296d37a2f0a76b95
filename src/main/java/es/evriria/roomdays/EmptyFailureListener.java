package es.evriria.roomdays;

import tasks.FailureListener;

// Ignores failures of the contract update
public final class EmptyFailureListener implements FailureListener {
    @Override
    public final void onFailure(final Exception exception) {
    }
}
