// Stand-in for the Firebase class of this name: the failure of creating an account for an email
// that already has one.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(String message) {
        super(message);
    }
}
