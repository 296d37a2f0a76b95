package es.evriria.roomdays;

import n7.e_2;

// Ignores failures of the contract update
public final class EmptyFailureListener implements e_2 {
    @Override
    public final void j(final Exception exception) {
    }
}
