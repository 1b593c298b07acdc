/*
 * Stands in for Realm's io.realm.log.RealmLog: writes to the Android log.
 */
package io.realm.log;

import android.util.Log;

import java.util.Locale;

public final class RealmLog {

    private static final String TAG = "REALM_JAVA";

    public static void debug(String message, Object... args) {
        // Always logs, unlike Realm's RealmLog, which drops messages below its set log level.
        Log.d(TAG, String.format(Locale.US, message, args));
    }
}
