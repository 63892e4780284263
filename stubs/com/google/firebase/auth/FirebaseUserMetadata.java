// Stand-in for the Firebase interface of this name: gives when the account was created.
package com.google.firebase.auth;

public interface FirebaseUserMetadata {

    long getCreationTimestamp();
}
