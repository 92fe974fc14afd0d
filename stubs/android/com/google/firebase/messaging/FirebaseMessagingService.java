/*
 * Stand-in for firebase-messaging's service base class (see FirebaseMessaging: the push service
 * cannot be reached here). A plain Service with the two callbacks the app overrides; nothing calls
 * them on its own: a test delivers a message or a token by calling them, as the system would.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
