// Stand-in for the Firebase document store (Cloud Firestore client): collection reference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** Serialized documents by id, in the order they were first written. Its tasks are complete when returned. */
public class CollectionReference {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Lock the map itself to iterate it. */
    private final Map<String, byte[]> docs = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Adds a copy of pojo under a new random id; the result is its reference. */
    public Task<DocumentReference> add(final Object pojo) {
        final OperationImpl<DocumentReference> task = new OperationImpl<>();
        String id;
        do {
            final StringBuilder chars = new StringBuilder();
            while (chars.length() < 20) {
                chars.append(ID_CHARS.charAt(ThreadLocalRandom.current().nextInt(ID_CHARS.length())));
            }
            id = chars.toString();
        } while (docs.containsKey(id));
        final DocumentReference ref = document(id);
        final Task<Void> write = ref.set(pojo);
        if (write.isSuccessful()) {
            task.setResult(ref);
        } else {
            task.setException(write.getException());
        }
        return task;
    }

    public DocumentReference document(final String id) {
        return new DocumentReference(docs, new DocumentKey(id));
    }

    /** The documents whose field at fieldPath (dotted) equals value (whereEqualTo with the value first). */
    public Query whereValueEquals(final Object value, final String fieldPath) {
        return new Query(docs, value, fieldPath);
    }
}
