// Stand-in for Firebase Realtime Database's reference (see FirebaseDatabase): a whole node, in key
// order.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path, null, null, null);
    }
}
