// Stand-in for com.crashlytics.android.answers.Answers (Crashlytics Answers, an analytics service
// not served here): each event is written to the log instead of being sent.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "ContentView: " + event);
    }
}
