/* Stand-in for Google Mobile Ads, which no registry here serves: just what the app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** Keeps the request that reached loadAd, so that it can be seen; no ad is fetched. */
public class InterstitialAd {
    private String adUnitId;
    private AdRequest lastRequest;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest adRequest) {
        lastRequest = adRequest;
    }

    public AdRequest getLastRequest() {
        return lastRequest;
    }
}
