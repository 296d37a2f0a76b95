// Stand-in for the Firebase document store (Cloud Firestore client): a document in a query result.
package n9;

public class p extends d_2 {

    p(final String id, final byte[] data) {
        super(id, data);
    }

    /** A new copy of the stored object. */
    public <T> T c(final Class<T> type) {
        return type.cast(read(data));
    }
}
