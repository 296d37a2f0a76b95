package es.evriria.roomdays;

import com.google.firebase.firestore.DocumentReference;

import tasks.SuccessListener;

/**
 * Success callback that ignores the document reference, for writes whose result is unused.
 */
public final class NoOpSuccessListener implements SuccessListener<DocumentReference> {

    @Override
    public void onSuccess(final DocumentReference documentReference) {
    }
}
