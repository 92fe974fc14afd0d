/*
 * Stand-in for Firebase Crashlytics, a crash-report service this build cannot use (its served
 * versions need a newer Play services family than the app's). It has only the members the app
 * calls: the user id is kept and recorded exceptions go to the Android log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void recordException(Throwable throwable) {
        Log.w("FirebaseCrashlytics", "user " + userId, throwable);
    }
}
