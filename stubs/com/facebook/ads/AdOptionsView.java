/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** A plain label standing for the ad's choices icon. */
public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeBannerAd ad, NativeAdLayout adLayout) {
        super(context);
        setText("AdChoices");
    }
}
