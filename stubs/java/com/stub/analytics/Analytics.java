/*
 * Stand-in for the analytics SDK (stubs/): not a real SDK. It records each event with its
 * parameters and logs it. See README.
 */
package com.stub.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Analytics {
    private static final List<String> events = new ArrayList<>();

    public static void onEvent(String event, Map<String, String> params) {
        String record = event + params;
        events.add(record);
        Log.d("AnalyticsStub", "event " + record);
    }

    /** What was recorded so far, each as name{key=value, ...}. */
    public static List<String> getEvents() {
        return events;
    }
}
