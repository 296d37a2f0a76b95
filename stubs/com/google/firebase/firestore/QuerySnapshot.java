// Stand-in for the Firebase document store (Cloud Firestore client): query result.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The matched documents; {@code snapshot.documents.list} is their list. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    /**
     * The library's getDocuments, size and isEmpty are missing here; use snapshot.documents.list
     * instead.
     */
    public final ViewSnapshot snapshot;

    QuerySnapshot(final List<QueryDocumentSnapshot> docs) {
        this.snapshot = new ViewSnapshot(new DocumentSet(docs));
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return snapshot.documents.list.iterator();
    }

    public static final class ViewSnapshot {

        public final DocumentSet documents;

        private ViewSnapshot(final DocumentSet documents) {
            this.documents = documents;
        }
    }

    public static final class DocumentSet {

        public final List<QueryDocumentSnapshot> list;

        private DocumentSet(final List<QueryDocumentSnapshot> docs) {
            this.list = Collections.unmodifiableList(docs);
        }
    }
}
