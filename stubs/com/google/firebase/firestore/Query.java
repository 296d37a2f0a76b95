// Stand-in for the Firebase document store (Cloud Firestore client): equality query on a collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.OperationImpl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The documents of a collection whose field at a dotted path equals a value. */
public final class Query {

    /** The collection's documents; lock the map itself to iterate it. */
    private final Map<String, byte[]> docs;
    private final Object value;
    private final String path;

    Query(final Map<String, byte[]> docs, final Object value, final String path) {
        this.docs = docs;
        this.value = value;
        this.path = path;
    }

    public OperationImpl<QuerySnapshot> get() {
        final OperationImpl<QuerySnapshot> task = new OperationImpl<>();
        final Map<String, byte[]> all;
        synchronized (docs) {
            all = new LinkedHashMap<>(docs);
        }
        final List<QueryDocumentSnapshot> found = new ArrayList<>();
        try {
            for (Map.Entry<String, byte[]> doc : all.entrySet()) {
                final Object field = DocumentSnapshot.field(DocumentSnapshot.read(doc.getValue()), path);
                // Uses equals, so an Integer never matches a Long or Double of the same value,
                // whereas Firestore compares numbers by value.
                if (field != null && field.equals(value)) {
                    found.add(new QueryDocumentSnapshot(doc.getKey(), doc.getValue()));
                }
            }
        } catch (RuntimeException e) {
            task.setException(e);
            return task;
        }
        task.setResult(new QuerySnapshot(found));
        return task;
    }
}
