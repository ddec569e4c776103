/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

import android.app.AlertDialog;
import android.content.Context;

/** Its test ad is a plain dialog; closing it reports onInterstitialDismissed. */
public class InterstitialAd extends StandInAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setTitle("Test ad")
                .setMessage("Interstitial " + placementId)
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onInterstitialDismissed(this))
                .show();
        listener.onInterstitialDisplayed(this);
        return true;
    }
}
