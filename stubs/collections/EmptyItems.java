// Stand-in for library internals: the shared empty list.
package collections;

import java.util.AbstractList;

public final class EmptyItems extends AbstractList<Object> {
    public static final EmptyItems INSTANCE = new EmptyItems();

    private EmptyItems() {
    }

    @Override
    public Object get(final int index) {
        throw new IndexOutOfBoundsException("Empty list: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
