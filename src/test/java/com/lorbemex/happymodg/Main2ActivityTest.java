/*
 * Drives the launcher activity, Main2Activity, through Robolectric and checks what the user sees
 * and what gets stored. It covers when a button click opens Main3Activity, the banner's choices
 * icon, the consent form by country and publisher id, and the copy of the database node into the
 * app's preferences. launch() starts the activity with the delayed ad answers still pending,
 * idle() lets them arrive, and press() answers the dialog on top.
 */
package com.lorbemex.happymodg;

import static com.lorbemex.happymodg.StartTest.idle;
import static com.lorbemex.happymodg.StartTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.ads.AdOptionsView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened under the same name the app uses, R.string.myRef, so a test can seed values before
     * launch and read back what the app wrote.
     */
    private final SharedPreferences preferences =
            context.getSharedPreferences(context.getString(R.string.myRef), Context.MODE_PRIVATE);
    /**
     * The stub keeps the status in its own preferences file, so this instance reads whatever
     * status the activity set.
     */
    private final ConsentInformation consent = ConsentInformation.getInstance(context);

    /**
     * Takes the next intent from Robolectric's queue of started activities and gives its class
     * name; if nothing was started the intent is null and this throws.
     */
    private static String startedActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Presses a button of the dialog on top and lets its answer arrive. */
    private static void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the click's callbacks and whatever they post to the main thread before the caller
        // checks the result.
        idle();
    }

    @Test
    public void buttonBeforeTheInterstitialLoadedOpensMain3AtOnce() throws Exception {
        Activity activity = launch();
        Button main21 = activity.findViewById(R.id.main21);
        // launch() leaves the stub interstitial's 300 ms answer pending, so this click comes
        // before the ad is loaded.
        main21.performClick();

        assertEquals(Main3Activity.class.getName(), startedActivity(activity));
        assertEquals("Loading...", main21.getText().toString());
    }

    @Test
    public void buttonAfterTheInterstitialLoadedShowsItAndClosingOpensMain3() throws Exception {
        Activity activity = launch();
        // Advancing one second passes the 300 ms delay, so the interstitial has reported loaded
        // before the click.
        idle();
        activity.findViewById(R.id.main22).performClick();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Nothing is started while the test ad shows; Main3Activity waits for the dialog to close.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The positive Close button dismisses the stub's dialog, which reports
        // onInterstitialDismissed.
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Main3Activity.class.getName(), startedActivity(activity));
    }

    @Test
    public void loadedBannerHoldsOneAdOptionsView() throws Exception {
        Activity activity = launch();
        // The banner's answer also arrives after the delay, so the choices icon can only be
        // present after idle().
        idle();
        ViewGroup adChoices = activity.findViewById(R.id.ad_choices_container);

        assertEquals(1, adChoices.getChildCount());
        assertTrue(adChoices.getChildAt(0) instanceof AdOptionsView);
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void inTheEeaTheFormShowsAndTheChoiceIsStored() throws Exception {
        // de-rDE gives the stub the country DE, which is in its EEA list, and a non-empty
        // publisher id keeps the stub's update from failing on an empty id.
        preferences.edit().putString("idConsent", "pub-1").commit();
        launch();
        // Neutral is the ad-free option, which closes the form with UNKNOWN and ad-free true.
        press(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("ad-free leaves the status", ConsentStatus.UNKNOWN, consent.getConsentStatus());

        // The status is still UNKNOWN, so the next launch shows the form again.
        launch();
        // Cancelling closes the form with UNKNOWN and no ad-free choice, which the app is expected
        // to store as PERSONALIZED.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals("UNKNOWN is stored as PERSONALIZED", ConsentStatus.PERSONALIZED, consent.getConsentStatus());

        // Reset so the third launch shows the form once more.
        consent.setConsentStatus(ConsentStatus.UNKNOWN);
        launch();
        // Negative is the non-personalized option.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
    }

    @Test
    public void outsideTheEeaUnknownIsStoredAsPersonalizedWithoutForm() throws Exception {
        // Without the de-rDE qualifier the test expects a country outside the stub's EEA list, so
        // no dialog appears even with a publisher id.
        preferences.edit().putString("idConsent", "pub-1").commit();
        launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void withoutPublisherIdTheUpdateFailsAndNoFormShows() throws Exception {
        // Nothing is stored under idConsent before launch; the test relies on that giving an empty
        // publisher id, which the stub fails, so the status stays UNKNOWN and no form appears.
        launch();

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(ConsentStatus.UNKNOWN, consent.getConsentStatus());
    }

    @Test
    public void theDatabaseNodeIsCopiedIntoThePreferences() throws Exception {
        // The stub reads the JSON file named by the firebase.database.file system property and
        // answers once on the main thread; the expected values are those in that file.
        launch();

        assertEquals("com.example.game", preferences.getString("name_pk", null));
        assertEquals(2, preferences.getInt("name_img", 0));
        assertEquals("pub-0000000000000000", preferences.getString("idConsent", null));
        assertTrue(preferences.getBoolean("rules", false));
        assertEquals("test-interstitial-id", preferences.getString("test_id", null));
    }

    @Test
    public void anUnreadableDatabaseLeavesThePreferences() throws Exception {
        String file = System.getProperty("firebase.database.file");
        // Appending .missing names a file that does not exist, so the stub catches the read
        // failure and answers onCancelled.
        System.setProperty("firebase.database.file", file + ".missing");
        try {
            launch();
        } finally {
            // Restored in finally so later tests still read the real file even if launch() throws.
            System.setProperty("firebase.database.file", file);
        }
        // An empty map shows the failed read wrote nothing, not even part of the node.
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void comingBackAndBackStayOnTheScreen() {
        ActivityController<Main2Activity> controller = Robolectric.buildActivity(Main2Activity.class).setup();
        // Pausing, stopping and restarting must not start another activity.
        controller.pause().stop().restart();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // Back is expected to leave the activity running rather than finish it.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void invalidShowsItsLayout() {
        Activity activity = Robolectric.setupActivity(Invalid.class);
        // One child in the content view shows that Invalid set its own layout.
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
    }
}
