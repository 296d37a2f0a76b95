// Stand-in for the Firebase document store (Cloud Firestore client): a document in a query result.
package com.google.firebase.firestore;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(final String id, final byte[] data) {
        super(id, data);
    }

    /** A new copy of the stored object. */
    public <T> T toObject(final Class<T> type) {
        return type.cast(read(data));
    }
}
