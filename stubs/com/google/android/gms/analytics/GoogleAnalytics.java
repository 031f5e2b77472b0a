// Stand-in for the analytics service, which is not rebuilt here: it keeps the reports in order,
// so that a run can show them.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GoogleAnalytics {

    private static final GoogleAnalytics instance = new GoogleAnalytics();

    public final List<String> reports = new ArrayList<>();

    public static GoogleAnalytics getInstance(Context context) {
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        reports.add("start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        reports.add("stop " + activity.getClass().getSimpleName());
    }
}
