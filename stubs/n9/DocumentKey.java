// Stand-in for the Firebase document store (Cloud Firestore client): document key and path.
package n9;

/** {@code key.k.l()} is the document id. */
public final class DocumentKey {

    public final Path k;

    DocumentKey(final String id) {
        this.k = new Path(id);
    }

    public static final class Path {

        private final String id;

        private Path(final String id) {
            this.id = id;
        }

        public String l() {
            return id;
        }
    }
}
