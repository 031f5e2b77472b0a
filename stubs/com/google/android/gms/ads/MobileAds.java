// Stand-in for the ad service's entry point, which is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    /** Initialises ads: nothing to set up here. */
    public static void initialize(Context context, String appId) {
    }
}
