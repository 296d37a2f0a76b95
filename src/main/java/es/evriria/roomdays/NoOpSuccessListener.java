package es.evriria.roomdays;

import com.google.firebase.firestore.DocumentReference;

import n7.f_2;

/**
 * Success callback that ignores the document reference, for writes whose result is unused.
 */
public final class NoOpSuccessListener implements f_2<DocumentReference> {

    @Override
    public void c(final DocumentReference documentReference) {
    }
}
