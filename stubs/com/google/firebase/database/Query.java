// Stand-in for Firebase Realtime Database's query (see FirebaseDatabase), done for real over the
// JSON file: children in key order, or by a child's value with orderByChild (records without it
// first, ties in key order); startAt / endAt keep the values in that inclusive range.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Query {
    private final String path;
    private final String orderBy;
    private final String start;
    private final String end;

    Query(String path, String orderBy, String start, String end) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, start, end);
    }

    public Query startAt(String value) {
        return new Query(path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, start, value);
    }

    /**
     * Reads the file now and returns the records this query selects, in its order. The stand-in's
     * own way for FirebaseRecyclerAdapter to read the data.
     */
    public List<JSONObject> getChildren() {
        String file = System.getProperty("firebase.database", "stubs/firebase-sample.json");
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            JSONObject node = root.has(path) ? root.getJSONObject(path) : new JSONObject();
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = node.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            // Keys sort as plain strings in this stub, whereas Firebase puts keys that parse as
            // 32-bit integers first, in numeric order.
            keys.sort(null);
            if (orderBy != null) {
                keys.sort(Comparator.comparing(key -> value(node, key), Comparator.nullsFirst(Comparator.naturalOrder())));
            }
            List<JSONObject> children = new ArrayList<>();
            for (String key : keys) {
                String value = value(node, key);
                if ((start == null || value != null && value.compareTo(start) >= 0)
                        && (end == null || value != null && value.compareTo(end) <= 0)) {
                    children.add(node.getJSONObject(key));
                }
            }
            return children;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the database file " + file, e);
        }
    }

    /** What this query orders and filters a child by: its key, or its orderBy value. */
    private String value(JSONObject node, String key) {
        // Child values are compared as text in this stub, so 10 sorts before 9, whereas Firebase
        // orders numbers numerically and ahead of strings.
        return orderBy == null ? key : node.optJSONObject(key).optString(orderBy, null);
    }
}
