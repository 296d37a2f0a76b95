// Stand-in for the Firebase document store (Cloud Firestore client): document reference.
package com.google.firebase.firestore;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

import n9.DocumentKey;
import tasks.OperationImpl;
import tasks.Task;

/** A document id within a collection. Its tasks are complete when returned. */
public class DocumentReference {

    /** {@code a.k.l()} is the document id. */
    public final DocumentKey a;

    private final Map<String, byte[]> docs;

    public DocumentReference(final Map<String, byte[]> docs, final DocumentKey a) {
        this.docs = docs;
        this.a = a;
    }

    /** Replaces the document with a serialized copy of pojo; fails if pojo cannot be serialized. */
    public Task<Void> set(final Object pojo) {
        final OperationImpl<Void> task = new OperationImpl<>();
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(pojo);
            }
            docs.put(a.k.l(), bytes.toByteArray());
        } catch (Exception e) {
            task.setException(e);
            return task;
        }
        task.setResult(null);
        return task;
    }

    /** Deletes the document; a missing one is no error. */
    public Task<Void> a() {
        docs.remove(a.k.l());
        final OperationImpl<Void> task = new OperationImpl<>();
        task.setResult(null);
        return task;
    }
}
