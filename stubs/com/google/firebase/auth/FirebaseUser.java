// Stand-in for the Firebase class of this name: an account of the in-memory FirebaseAuth
// stand-in (uid, email, creation time). Email verification does not exist here, so it is never
// verified.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;
    private final String email;
    private final long creationTimestamp;

    FirebaseUser(String uid, String email, long creationTimestamp) {
        this.uid = uid;
        this.email = email;
        this.creationTimestamp = creationTimestamp;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isEmailVerified() {
        return false;
    }

    public FirebaseUserMetadata getMetadata() {
        return new FirebaseUserMetadata() {
            @Override
            public long getCreationTimestamp() {
                return creationTimestamp;
            }
        };
    }
}
