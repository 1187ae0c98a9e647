// Stand-in for the ad service's AdRequest (not the real SDK): a request for no ad.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * Drops deviceId; the real Builder records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
