// Stand-in for the Firebase interface of this name: the result of a sign-in or sign-up task,
// holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
