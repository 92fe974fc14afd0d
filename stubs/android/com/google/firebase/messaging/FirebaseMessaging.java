/*
 * Stand-in for Firebase Cloud Messaging's client (firebase-messaging), a push service whose servers
 * these machines cannot reach: the served library's token Task never completes here, and the
 * dashboard loads the profile only once it has. This one keeps a token made once per process and
 * hands it in a Task that is already complete. It has only the members the app calls.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
