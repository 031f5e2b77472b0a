// Stand-in for the ad service's banner view, which is not rebuilt here: a loaded request shows a
// plain placeholder banner; no ad is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    /** The last request loaded, kept so that a run can show it. */
    public d_2 request;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the ad size; the placeholder has one size. */
    public void setAdSize(g adSize) {
    }

    /** Loads a request: shows the placeholder banner. */
    public void a(d_2 request) {
        this.request = request;
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setPadding(0, 40, 0, 40);
    }
}
