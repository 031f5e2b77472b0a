// Stand-in for the ad service's ad size.
package com.google.android.gms.ads;

public final class g {

    /** The standard banner. */
    public static final g g = new g();
}
