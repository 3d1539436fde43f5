// Stand-in for Google Analytics for Android's tracker, an analytics service that no registry here
// serves: it logs each page view with android.util.Log instead of sending it.
package com.google.android.apps.analytics;

import android.util.Log;

public class GoogleAnalyticsTracker {
    private static final String TAG = "GoogleAnalyticsTracker";

    private static final GoogleAnalyticsTracker m_instance = new GoogleAnalyticsTracker();

    public static GoogleAnalyticsTracker getInstance() {
        return m_instance;
    }

    public void trackPageView(String page) {
        Log.v(TAG, "trackPageView " + page);
    }
}
