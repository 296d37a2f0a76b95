// Stand-in for the Firebase document store (Cloud Firestore client): document reference.
package com.google.firebase.firestore;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import com.google.android.gms.tasks.OperationImpl;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.model.DocumentKey;

/** A document id within a collection. Its tasks are complete when returned. */
public class DocumentReference {

    /** {@code key.path.getLastSegment()} is the document id. */
    public final DocumentKey key;

    private final Map<String, byte[]> docs;

    public DocumentReference(final Map<String, byte[]> docs, final DocumentKey key) {
        this.docs = docs;
        this.key = key;
    }

    /** Replaces the document with a serialized copy of pojo; fails if pojo cannot be serialized. */
    public Task<Void> set(final Object pojo) {
        final OperationImpl<Void> task = new OperationImpl<>();
        // Firestore maps an object through its public fields and getters; this stub
        // Java-serializes it, so a non-Serializable class fails the task here.
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(pojo);
            }
            docs.put(key.path.getLastSegment(), bytes.toByteArray());
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        task.setResult(null);
        return task;
    }

    /** Deletes the document; a missing one is no error. */
    public Task<Void> delete() {
        docs.remove(key.path.getLastSegment());
        final OperationImpl<Void> task = new OperationImpl<>();
        task.setResult(null);
        return task;
    }
}
