// Stand-in for the ad service's interstitial ad, which is not rebuilt here: a load completes once
// the main thread is free; showing it opens a plain full-screen placeholder, and closing that
// calls the listener's c().
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class j {

    private final Context context;
    private a_2 listener;
    private boolean loaded;

    public j(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id; unused here. */
    public void a(String adUnitId) {
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Loads a request. */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    /** Is it loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows it. */
    public void b() {
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(context);
        placeholder.setText("Ad - tap to close");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(0xFFFFFFFF);
        placeholder.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(closed -> {
            if (listener != null) {
                listener.c();
            }
        });
        dialog.show();
    }
}
