/*
 * Attached after Firestore writes in ContractActivity; its empty body means a failed task shows no
 * message and leaves the activity open.
 */
package es.evriria.roomdays;

import com.google.android.gms.tasks.OnFailureListener;

// Ignores failures of the contract update
public final class EmptyFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(final Exception exception) {
    }
}
