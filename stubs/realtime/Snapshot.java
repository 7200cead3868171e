// Stand-in for a Realtime Database DataSnapshot: the value read at one location, whose children
// are reached with child(key); child(k).indexedNode.node.getValue() gives the child's value, null
// when the child is missing.
package realtime;

import org.json.JSONObject;

public final class Snapshot {
    public final IndexedNode indexedNode;

    /** value as read from the database's JSON: JSONObject, String, Number, Boolean or JSONObject.NULL. */
    public Snapshot(Object value) {
        this.indexedNode = new IndexedNode(new Node(value));
    }

    public Snapshot child(String key) {
        Object value = indexedNode.node.value;
        return new Snapshot(value instanceof JSONObject ? ((JSONObject) value).opt(key) : null);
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
