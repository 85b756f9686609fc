// Stand-in for Play services' MobileAds: there is no ad service; it records the context it was initialised with.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private static Context initialized;

    public static void initialize(Context context, String applicationCode) {
        initialized = context;
    }

    public static Context getInitializedContext() {
        return initialized;
    }
}
