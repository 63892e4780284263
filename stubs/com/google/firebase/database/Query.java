// Stand-in for the Firebase class of this name: reads a location of the in-memory tree, whole or
// filtered by orderByChild(..).equalTo(..), and registers listeners on it. Listeners stay
// registered until removeEventListener.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final List<String> path;
    final String orderByChild;
    final boolean filtered;
    final String equalTo;

    Query(List<String> path, String orderByChild, boolean filtered, String equalTo) {
        this.path = path;
        this.orderByChild = orderByChild;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("orderByChild needs a child path");
        }
        return new Query(this.path, path, filtered, equalTo);
    }

    /** Keeps the children whose orderByChild value, written as a string, equals the given one. */
    public Query equalTo(String value) {
        return new Query(path, orderByChild, true, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        MemoryTree.get().addSingleValueListener(this, listener);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        MemoryTree.get().addValueListener(this, listener);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        MemoryTree.get().addChildListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        MemoryTree.get().removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        MemoryTree.get().removeListener(listener);
    }
}
