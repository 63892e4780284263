// Stand-in for the Firebase class of this name, reduced to a holder of TaskSnapshot, the result
// type of StorageReference.putFile here.
package com.google.firebase.storage;

public final class UploadTask {

    private UploadTask() {
    }

    public static final class TaskSnapshot {

        TaskSnapshot() {
        }
    }
}
