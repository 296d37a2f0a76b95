/*
 * Turns a Kotlin Sequence into a List by reading it fully into an ArrayList, then choosing the
 * returned list by its size.
 */
package app.lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.Sequence;

public final class ListUtil extends ListBase {
    public static final List toList(Sequence sequence) {
        List result;
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            list.add(item);
        }
        // Zero items return the shared EmptyList, one item returns a listOf copy, and two or more
        // return the ArrayList itself.
        switch(list.size()) {
            case 0:
                result = (List)EmptyList.INSTANCE;
                break;
            case 1:
                result = CollectionsKt.listOf(list.get(0));
                break;
            default:
                result = (List)list;
        }
        return result;
    }
}
