/* Stand-in for the Audience Network SDK, which no registry here serves: just what the app calls. */
package com.facebook.ads;

public class AdSettings {
    /** The stand-in only serves test ads, so a test device changes nothing. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
