// Stand-in for the ad service's MobileAds (not the real SDK): it only takes the app id.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing; the real one initializes the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
