/*
 * Keeps one shared interstitial ad and its consent status in static fields; setenumAd must run
 * before loadenumAd, which asks for personalized ads only when consent is PERSONALIZED.
 */
package com.lorbemex.happymodg.helohelo;

import android.content.Context;
import android.os.Bundle;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Enumerat {

    public static InterstitialAd enumAd;
    /**
     * Must be set before loadenumAd runs; every status other than PERSONALIZED gets
     * non-personalized ads.
     */
    public static ConsentStatus enumConsent;
    public static boolean happy = true;
    public static boolean move;

    /**
     * Each call replaces the shared ad, so the field then points to a new, unloaded ad.
     */
    public void setenumAd(Context context,String link){
        enumAd = new InterstitialAd(context);
        enumAd.setAdUnitId(link);
    }
    public void loadenumAd(){
        if (enumConsent.toString().equals("PERSONALIZED")){
            AdRequest adRequest = new AdRequest.Builder().build();

            enumAd.loadAd(adRequest);
        } else {
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, nonPersonalizedExtras())
                    .build();

            enumAd.loadAd(adRequest);
        }


    }
    // Extras asking AdMob for non-personalized ads
    private Bundle nonPersonalizedExtras() {
        Bundle extras = new Bundle();

        // The npa key with value 1 marks the request as non-personalized.
        extras.putString("npa", "1");

        return extras;
    }
}
