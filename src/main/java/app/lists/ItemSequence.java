package app.lists;

import java.util.Iterator;

/**
 * A sequence of items that ListUtil copies into a list.
 */
public interface ItemSequence {
    Iterator iterator();
}
