/* Stand-in for Google Mobile Ads, which no registry here serves: just what the app calls. */
package com.google.ads.mediation.admob;

/** Names the AdMob network that a request's extras are for. */
public class AdMobAdapter {
}
