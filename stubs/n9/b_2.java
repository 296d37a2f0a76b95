// Stand-in for the Firebase document store (Cloud Firestore client): collection reference.
package n9;

import com.google.firebase.firestore.DocumentReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import tasks.OperationImpl;
import tasks.Task;

/** Serialized documents by id, in the order they were first written. Its tasks are complete when returned. */
public class b_2 {

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** Lock the map itself to iterate it. */
    private final Map<String, byte[]> docs = Collections.synchronizedMap(new LinkedHashMap<>());

    /** Adds a copy of pojo under a new random id; the result is its reference. */
    public Task<DocumentReference> f(final Object pojo) {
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
            task.setException(write.i());
        }
        return task;
    }

    public DocumentReference document(final String id) {
        return new DocumentReference(docs, new DocumentKey(id));
    }

    /** The documents whose field at fieldPath (dotted) equals value. */
    public Query e(final Object value, final String fieldPath) {
        return new Query(value, fieldPath);
    }

    public final class Query {

        private final Object value;
        private final String path;

        private Query(final Object value, final String path) {
            this.value = value;
            this.path = path;
        }

        public OperationImpl<q_2> a() {
            final OperationImpl<q_2> task = new OperationImpl<>();
            final Map<String, byte[]> all;
            synchronized (docs) {
                all = new LinkedHashMap<>(docs);
            }
            final List<p> found = new ArrayList<>();
            try {
                for (Map.Entry<String, byte[]> doc : all.entrySet()) {
                    final Object field = d_2.field(d_2.read(doc.getValue()), path);
                    if (field != null && field.equals(value)) {
                        found.add(new p(doc.getKey(), doc.getValue()));
                    }
                }
            } catch (RuntimeException e) {
                task.setException(e);
                return task;
            }
            task.setResult(new q_2(found));
            return task;
        }
    }
}
