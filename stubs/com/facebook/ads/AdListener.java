/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

/** What every ad reports to its listener. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
