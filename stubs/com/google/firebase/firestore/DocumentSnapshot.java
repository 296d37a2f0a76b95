// Stand-in for the Firebase document store (Cloud Firestore client): document snapshot.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;

/** A document as it was when read. Every read gives a new copy of the stored object. */
public class DocumentSnapshot {

    /** {@code key.path.getLastSegment()} is the document id. */
    public final DocumentKey key;

    final byte[] data;

    DocumentSnapshot(final String id, final byte[] data) {
        this.key = new DocumentKey(id);
        this.data = data;
    }

    /** The value of the field (a dotted path may be given), or null. */
    public Object get(final String field) {
        return field(read(data), field);
    }

    static Object read(final byte[] data) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read a stored document", e);
        }
    }

    /** Follows the path through declared fields (superclasses too); null if a step is null or missing. */
    static Object field(Object value, final String path) {
        for (String name : path.split("\\.")) {
            Field found = null;
            for (Class<?> c = value == null ? null : value.getClass(); c != null && found == null; c = c.getSuperclass()) {
                try {
                    found = c.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    // look in the superclass
                }
            }
            if (found == null) {
                return null;
            }
            try {
                found.setAccessible(true);
                value = found.get(value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }
}
