// Stand-in for the ad service's ad request: the test devices asked for, kept so a run can show them.
package com.google.android.gms.ads;

import java.util.List;

public final class d_2 {

    /** The test device id of an emulator. */
    public static final String a = "EMULATOR";

    public final List<String> testDevices;

    d_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }
}
