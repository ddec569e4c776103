/*
 * Runs a start screen whose two buttons both lead to Main3Activity, first showing a Facebook
 * interstitial if one is ready and then moving on from its dismiss callback. onCreate starts the
 * Audience Network, asks for ad consent, and loads the interstitial and a native banner, which
 * inflateAd lays out once it arrives. Between onStart and onStop a Firebase listener on the "id3"
 * node copies its fields into shared preferences, and myConsent reads the consent publisher id
 * from there. onDestroy releases both ads.
 */
package com.lorbemex.happymodg;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lorbemex.happymodg.helohelo.Enumerat;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Main2Activity ----- : ";
    /**
     * Both buttons share one click handler, and each leads to the same next screen.
     */
    Button main21, main22;
    private LinearLayout adView;
    /**
     * Assigned in onCreate and used by onStart and onStop, so those callbacks rely on onCreate
     * having run first.
     */
    private DatabaseReference mDatabase;
    private ValueEventListener valueEventListener;
    Enumerat enumerat;
    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * Kept in a field because the form's own loaded callback has to reach it to call show.
     */
    private ConsentForm consentForm;

    /**
     * Created and loaded once in onCreate; onClick checks isAdLoaded before showing it.
     */
    private InterstitialAd interstitialAd;

    boolean isOpened, onclick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the Audience Network before any ad object below is created or loaded.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_main2);
        main21 = findViewById(R.id.main21);
        main22 = findViewById(R.id.main22);
        main22.setEnabled(true);
        main21.setEnabled(true);
        isOpened = false;
        onclick=false;
        // Runs before onStart, so the publisher id it reads from preferences was stored by an
        // earlier run; on a first launch the database listener has not written it yet.
        myConsent();

        mDatabase = FirebaseDatabase.getInstance().getReference().child("id3");
        main21.setOnClickListener(this);
        main22.setOnClickListener(this);
        // Registers a test device with Audience Network so that requests from that device get test
        // ads.
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Must exist before facebookinter runs, because that method loads into this field.
        interstitialAd = new InterstitialAd(this, getString(R.string.interFb));
        facebookinter();
        nativeBannerAd = new NativeBannerAd(this, getString(R.string.fbNativ));
        // Only onAdLoaded does anything beyond logging, so when a load fails the banner container
        // stays empty.
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                inflateAd(nativeBannerAd);
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad move!");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");

            }
        };
        // Loading is asynchronous; inflateAd runs from onAdLoaded once the banner is ready.
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());

    }

    /**
     * Sets up the interstitial callbacks and starts loading. It is called only from onCreate, so
     * each activity instance loads one interstitial.
     */
    private void facebookinter() {
        final InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback

            }

            // When the ad was ready, closing the shown ad is how a button tap reaches
            // Main3Activity.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                openMain3Activity();
            }

            // A failed load is only logged; onClick then finds isAdLoaded false and opens
            // Main3Activity directly.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("TAG", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("TAG", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("TAG", "Interstitial ad impression logged!");
            }
        };
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    /**
     * Either button takes the same path. If the interstitial is loaded it is shown, and its
     * dismiss callback opens Main3Activity; otherwise Main3Activity opens at once. The tapped
     * button's label then changes to a loading text.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main22||v.getId()==R.id.main21) {
            if (interstitialAd.isAdLoaded()) {
                interstitialAd.show();
            } else {
                openMain3Activity();
            }

        }
        if (v.getId() == R.id.main21) {
           main21.setText("Loading...");
        } else if (v.getId() == R.id.main22) {
            main22.setText("Loading...");
        }
    }

    /**
     * Asks the consent SDK for the status tied to the publisher id stored under "idConsent"; the
     * answer arrives asynchronously in onConsentInfoUpdated.
     */
    private void myConsent() {
        SharedPreferences sPref = getSharedPreferences(getString(R.string.myRef), MODE_PRIVATE);
        ConsentInformation consentInformation = ConsentInformation.getInstance(Main2Activity.this);
        String[] publisherIds = {sPref.getString("idConsent", "")};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // PERSONALIZED and NON_PERSONALIZED are stored again as they came. UNKNOWN shows
                // the form only when the request location is in the EEA or can't be told;
                // otherwise it sets personalized ads.
                switch (consentStatus) {
                    case PERSONALIZED:
                        consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        consentInformation.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        if (ConsentInformation.getInstance(getBaseContext()).
                                isRequestLocationInEeaOrUnknown()) {
                            consentReq();
                        } else {
                            consentInformation.setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            // On failure the stored status is left as it was and no form is shown.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.e("Consent", errorDescription);
            }
        });
    }

    /**
     * Builds a consent form offering personalized, non-personalized and ad-free choices, then
     * loads it; the form appears only after loading finishes.
     */
    private void consentReq() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/policy");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // The field is assigned before load() is called, which matters because onConsentFormLoaded
        // reads consentForm to show it.
        consentForm = new ConsentForm.Builder(this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                    }

                    // If the user prefers ad-free, nothing is stored. Otherwise the chosen status
                    // is saved, and UNKNOWN is treated as PERSONALIZED.
                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        if (userPrefersAdFree) {
                        } else {
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    ConsentInformation.getInstance(Main2Activity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                                    break;

                                case NON_PERSONALIZED:
                                    ConsentInformation.getInstance(Main2Activity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                                    break;

                                case UNKNOWN:
                                    ConsentInformation.getInstance(Main2Activity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                                    break;
                                default:
                                    break;

                            }
                        }
                    }

                    // The error is logged and shown as a short toast, and the form is not loaded
                    // again.
                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d("TAG", "Requesting Consent: onConsentFormError. Error - " + errorDescription);
                        Toast.makeText(Main2Activity.this, errorDescription + "", Toast.LENGTH_SHORT).show();
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        consentForm.load();
    }

    /**
     * Starts Main3Activity without finishing this screen, so this screen stays in the back stack
     * underneath it.
     */
    public void openMain3Activity() {
        Intent intent = new Intent(this, Main3Activity.class);
        startActivity(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();

    }

    /**
     * Builds the banner view from native_banner_ad_unit inside native_banner_ad_container and
     * binds the ad's texts, icon and AdChoices view to it.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Unregister last ad
        nativeBannerAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Main2Activity.this);
        // Inflated with attachToRoot false so that the call returns the unit's own root for the
        // LinearLayout cast; it is then added to the container explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannerAd, nativeAdLayout);
        // Clearing the container first leaves it holding only this AdOptionsView, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the button respond to clicks; the icon view is passed separately for
        // the SDK to fill.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);

    }

    /**
     * Attaches the database listener each time the screen becomes visible, and onStop removes it,
     * so preferences are written only while the activity is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        // The listener is kept so that onStop can remove it. Each one fires once right away with
        // the current value.
        valueEventListener = mDatabase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Store the loaded values in the preferences
                FireBaseData data = dataSnapshot.getValue(FireBaseData.class);
                // Uses the same preference file name as myConsent, so the idConsent written here
                // is what the next consent request reads.
                SharedPreferences sPref = getSharedPreferences(getString(R.string.myRef), MODE_PRIVATE);
                SharedPreferences.Editor editor = sPref.edit();
                editor.putString("name_pk", data.getPackage_name());
                editor.putInt("name_img", data.getImg_name());
                editor.putString("idConsent", data.getIdConsent());
                editor.putBoolean("rules", data.isRules());
                editor.putString("test_id", data.getTestinter());
                // commit writes synchronously on the main thread, where this callback runs; each
                // update overwrites all five keys.
                editor.commit();

            }

            // Cancellation is only logged, so the preferences keep the values from the last
            // successful read.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Loading failed, log a message
                Log.w("TAG", "loadData:onCancelled", databaseError.toException());
                Log.e("myNewInter", "Data" + databaseError.toException());

            }
        });
    }

    @Override
    public void onStop() {
        // Removing the listener here pairs with adding it in onStart, so each stop and restart
        // cycle adds and removes exactly one listener.
        mDatabase.removeEventListener(valueEventListener);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Both ads are created in onCreate, so they exist here and are released before the
        // activity is torn down.
        interstitialAd.destroy();
        nativeBannerAd.destroy();
        super.onDestroy();
    }

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {
    }
}
