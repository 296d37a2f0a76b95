// Stand-in for the Firebase document store (Cloud Firestore client): the database.
package com.google.firebase.firestore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** One in-memory store for the whole process: collections of documents, kept by name. */
public final class FirebaseFirestore {

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, CollectionReference> collections = new ConcurrentHashMap<>();

    private FirebaseFirestore() {
    }

    /**
     * Never fails, unlike Firebase, which throws without an initialized default app.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(final String name) {
        return collections.computeIfAbsent(name, n -> new CollectionReference());
    }
}
