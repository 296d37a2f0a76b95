/*
 * Success listener for tasks yielding a Firestore DocumentReference; it ignores the reference, so
 * the caller never reads the new document.
 */
package es.evriria.roomdays;

import com.google.firebase.firestore.DocumentReference;

import com.google.android.gms.tasks.OnSuccessListener;

public final class NoOpSuccessListener implements OnSuccessListener<DocumentReference> {

    @Override
    public void onSuccess(final DocumentReference documentReference) {
    }
}
