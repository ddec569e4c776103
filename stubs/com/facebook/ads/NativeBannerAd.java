/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/** Its test ad has a title, social context, sponsored label and call to action. */
public class NativeBannerAd extends StandInAd<NativeAdListener> {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdSocialContext() {
        return "Test social context";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public String getAdCallToAction() {
        return "Install now";
    }

    public boolean hasCallToAction() {
        return true;
    }

    /** Each given view reports onAdClicked when clicked. */
    public void registerViewForInteraction(View adView, MediaView iconView, List<View> views) {
        for (View view : views) {
            view.setOnClickListener(v -> listener.onAdClicked(this));
        }
    }

    /** The stand-in loads one ad only, so there is no earlier one to let go. */
    public void unregisterView() {
    }
}
