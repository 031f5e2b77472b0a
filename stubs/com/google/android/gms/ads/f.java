// Stand-in for the ad service's ad request builder.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class f {

    private final List<String> testDevices = new ArrayList<>();

    /** Adds a test device. */
    public f b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** Sets the request agent; unused here. */
    public f c(String agent) {
        return this;
    }

    public d_2 a() {
        return new d_2(testDevices);
    }
}
