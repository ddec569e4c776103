/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The stand-in needs no set-up: its ads answer without a network. */
    public static void initialize(Context context) {
    }
}
