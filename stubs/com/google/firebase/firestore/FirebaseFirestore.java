// Stand-in for the Firebase document store (Cloud Firestore client): the database.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import n9.b_2;

/** One in-memory store for the whole process: collections of documents, kept by name. */
public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, b_2> collections = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public b_2 collection(final String name) {
        return collections.computeIfAbsent(name, n -> new b_2());
    }
}
