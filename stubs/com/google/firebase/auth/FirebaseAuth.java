// Stand-in for the Firebase class of this name: accounts live in memory for the life of the
// process, keyed by email (case-insensitive) with their password. Creating an account signs it in;
// signing in needs the password it was created with. Results arrive later on the main thread.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /**
     * Any non-empty email and password are accepted here, unlike Firebase, which fails the task
     * for a malformed email or a password under six characters.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(final String email, final String password) {
        requireText(email, "email");
        requireText(password, "password");
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FirebaseUser user;
                synchronized (FirebaseAuth.this) {
                    String key = email.toLowerCase(Locale.ROOT);
                    if (users.containsKey(key)) {
                        user = null;
                    } else {
                        user = new FirebaseUser(newUid(), email, System.currentTimeMillis());
                        users.put(key, user);
                        passwords.put(key, password);
                        currentUser = user;
                    }
                }
                if (user == null) {
                    source.setException(new FirebaseAuthUserCollisionException(
                            "An account already exists for " + email));
                } else {
                    source.setResult(result(user));
                }
            }
        });
        return source.getTask();
    }

    public Task<AuthResult> signInWithEmailAndPassword(final String email, final String password) {
        requireText(email, "email");
        requireText(password, "password");
        final TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FirebaseUser user;
                synchronized (FirebaseAuth.this) {
                    String key = email.toLowerCase(Locale.ROOT);
                    user = password.equals(passwords.get(key)) ? users.get(key) : null;
                    if (user != null) {
                        currentUser = user;
                    }
                }
                if (user == null) {
                    // A plain FirebaseAuthException covers both an unknown email and a wrong
                    // password here, where Firebase fails with more specific subclasses of it.
                    source.setException(new FirebaseAuthException(
                            "No account for " + email + " with this password"));
                } else {
                    source.setResult(result(user));
                }
            }
        });
        return source.getTask();
    }

    private static void requireText(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("The " + name + " must not be empty");
        }
    }

    private String newUid() {
        StringBuilder uid = new StringBuilder();
        for (int i = 0; i < 28; i++) {
            uid.append(UID_CHARS.charAt(random.nextInt(UID_CHARS.length())));
        }
        return uid.toString();
    }

    private static AuthResult result(final FirebaseUser user) {
        return new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        };
    }
}
