/*
 * Checks how Enumerat's consent status shapes the AdMob interstitial request: PERSONALIZED sends a
 * request with no AdMob extras, NON_PERSONALIZED one whose extras carry npa set to "1".
 */
package com.lorbemex.happymodg.helohelo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EnumeratTest {

    private static AdRequest requestFor(ConsentStatus consent) {
        Enumerat enumerat = new Enumerat();
        enumerat.setenumAd(RuntimeEnvironment.getApplication(), "unit-id");
        // enumConsent is static and read by loadenumAd, so it must be set before the load; each
        // call of requestFor overwrites it.
        Enumerat.enumConsent = consent;
        enumerat.loadenumAd();
        // The stub interstitial only keeps the request it was given, so the request can be read
        // back without a network.
        return Enumerat.enumAd.getLastRequest();
    }

    @Test
    public void onlyPersonalizedConsentSendsAPlainRequest() {
        assertNull(requestFor(ConsentStatus.PERSONALIZED).getNetworkExtrasBundle(AdMobAdapter.class));
        assertEquals("1", requestFor(ConsentStatus.NON_PERSONALIZED)
                .getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
