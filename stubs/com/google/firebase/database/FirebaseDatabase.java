// Stand-in for Firebase Realtime Database's client (its server can't be had here). The database is
// a JSON tree in Firebase's export shape, {"Node": {"key": {"title": .., ..}, ..}, ..}, read from
// the file named by the system property "firebase.database" (default: stubs/firebase-sample.json).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The node at this top-level key of the tree. */
    public DatabaseReference getReference(String path) {
        // A slash path names no nested node in this stub, whereas Firebase walks it.
        return new DatabaseReference(path);
    }
}
