// Stand-in for the Firebase document store (Cloud Firestore client): query result.
package n9;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The matched documents; {@code l.b.k} is their list. */
public class q_2 implements Iterable<p> {

    public final View l;

    q_2(final List<p> docs) {
        this.l = new View(new Documents(docs));
    }

    @Override
    public Iterator<p> iterator() {
        return l.b.k.iterator();
    }

    public static final class View {

        public final Documents b;

        private View(final Documents b) {
            this.b = b;
        }
    }

    public static final class Documents {

        public final List<p> k;

        private Documents(final List<p> docs) {
            this.k = Collections.unmodifiableList(docs);
        }
    }
}
