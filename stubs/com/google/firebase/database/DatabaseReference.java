// Stand-in for the Firebase class of this name: a location in the in-memory tree. Writes change
// the tree at once; their tasks complete, and the listeners they affect are told, later on the
// main thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(List<String> path) {
        super(path, null, false, null);
    }

    /** The child at a relative path; "a/b" goes two levels down. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                childPath.add(segment);
            }
        }
        return new DatabaseReference(Collections.unmodifiableList(childPath));
    }

    /** A child with a new unique key; keys made later sort after keys made earlier. */
    public DatabaseReference push() {
        return child(MemoryTree.get().newPushKey());
    }

    /** The last part of the path; null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Stores a String, Number, Boolean, Map or bean (its fields, by name, less @Exclude ones);
     * null deletes.
     */
    public Task<Void> setValue(Object value) {
        return MemoryTree.get().write(path, value);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}
