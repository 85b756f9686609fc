// Stand-in for Play services' MobileAds: there is no ad service; it records that it was initialised.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context, String applicationCode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
