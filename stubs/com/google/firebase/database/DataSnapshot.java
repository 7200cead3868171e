// Stand-in for a Realtime Database DataSnapshot (Firebase is not served): the value read at one
// location, whose children are reached with child(key); child(k).node.node.getValue() gives the
// child's value, null when the child is missing. Its nested IndexedNode and Node stand in for the
// database's snapshot.IndexedNode and snapshot.Node.
package com.google.firebase.database;

import org.json.JSONObject;

public final class DataSnapshot {
    public final IndexedNode node;

    /** value as read from the database's JSON: JSONObject, String, Number, Boolean or JSONObject.NULL. */
    public DataSnapshot(Object value) {
        this.node = new IndexedNode(new Node(value));
    }

    public DataSnapshot child(String key) {
        Object value = node.node.value;
        return new DataSnapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
    }

    public static final class IndexedNode {
        public final Node node;

        public IndexedNode(Node node) {
            this.node = node;
        }
    }

    public static final class Node {
        private final Object value;

        public Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value == JSONObject.NULL ? null : value;
        }
    }
}
