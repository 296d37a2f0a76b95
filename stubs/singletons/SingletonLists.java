// Stand-in for library internals: one-element lists.
package singletons;

import java.util.Collections;
import java.util.List;

public final class SingletonLists {
    private SingletonLists() {
    }

    public static List<Object> of(final Object item) {
        return Collections.singletonList(item);
    }
}
