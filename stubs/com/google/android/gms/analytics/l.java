// Stand-in for the analytics service, which is not rebuilt here: it keeps the reports in order,
// so that a run can show them.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class l {

    private static final l instance = new l();

    public final List<String> reports = new ArrayList<>();

    public static l a(Context context) {
        return instance;
    }

    /** Reports an activity's start. */
    public void a(Activity activity) {
        reports.add("start " + activity.getClass().getSimpleName());
    }

    /** Reports an activity's stop. */
    public void c(Activity activity) {
        reports.add("stop " + activity.getClass().getSimpleName());
    }
}
