// Stand-in for the Firebase document store (Cloud Firestore client): document key and path.
package com.google.firebase.firestore.model;

/** {@code key.path.getLastSegment()} is the document id. */
public final class DocumentKey {

    public final ResourcePath path;

    public DocumentKey(final String id) {
        this.path = new ResourcePath(id);
    }

    /** The document's path; only its last segment, the id, is kept. */
    public static final class ResourcePath {

        private final String id;

        private ResourcePath(final String id) {
            this.id = id;
        }

        public String getLastSegment() {
            return id;
        }
    }
}
