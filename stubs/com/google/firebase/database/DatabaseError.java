// Stand-in for the Firebase class of this name: the in-memory database never cancels a listener,
// so none is ever made; it exists for the listener interfaces.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
