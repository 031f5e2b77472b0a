// Stand-in for the ad service's ad listener.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when an ad closes. */
    public void onAdClosed() {
    }
}
