// Stand-in for the Firebase class of this name: the exception a failed sign-in or sign-up task
// carries here.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    public FirebaseAuthException(String message) {
        super(message);
    }
}
