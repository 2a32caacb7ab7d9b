/*
 * Drives ThemeActivity under Robolectric, building a new activity from the launcher intent for
 * each check and choosing beforehand which keyboards the input method service reports as enabled.
 * Timers in the activity are advanced by idling the main looper, and results are read from panel
 * visibility, toasts, started intents, the stored theme preference and the lines logged under the
 * AlienAds tag. The default preferences persist across start() calls within one test.
 * Settings.SELECT_ADS is a static field, so any test that changes it must put the old value back.
 */
package com.fenrino.sugabtskeyboardtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrino.sugabtskeyboardtheme.config.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.fenrino.sugabtskeyboardtheme";

    /**
     * Replaces the shadow's list of enabled input methods with one entry per given package; with
     * no arguments, no keyboard is enabled at all. The activity is created after that, so whatever
     * check it makes at startup sees this list.
     */
    private ThemeActivity start(String... enabledKeyboardPackages) {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<InputMethodInfo> enabled = new ArrayList<>();
        for (String pkg : enabledKeyboardPackages) {
            enabled.add(new InputMethodInfo(pkg, pkg + ".Keyboard", "Keyboard", null));
        }
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(enabled);
        return Robolectric.buildActivity(ThemeActivity.class, context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())).setup().get();
    }

    private static int visibility(ThemeActivity activity, int id) {
        // Throws NullPointerException when the id is not in the inflated layout.
        return activity.findViewById(id).getVisibility();
    }

    /** Taps the shown button that carries this word, as a person would. */
    private static void tap(ThemeActivity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        // The text match ignores case and accepts text that only contains the word, and a view
        // group descends only into children that are VISIBLE, so a button inside a hidden panel is
        // not found.
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match in tree order; when nothing matches, get(0) throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }

    private static void idle(long millis) {
        // Moves the looper clock forward and runs every posted task that falls due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static int storedTheme() {
        // -1 means that no theme has been stored. The tests show the stored value is the button
        // number minus one: theme3 stores 2 and theme5 stores 4.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt(ThemeActivity.THEME_KEY, -1);
    }

    @Test
    public void startShowsSetupPanelAndBannerUntilThisKeyboardIsEnabled() {
        ThemeActivity activity = start("com.other.keyboard");
        assertEquals(View.VISIBLE, visibility(activity, R.id.laySetting));
        assertEquals(View.GONE, visibility(activity, R.id.layExit));
        assertEquals(View.GONE, visibility(activity, R.id.layAds));
        RelativeLayout mainLayout = activity.findViewById(R.id.mainLayout);
        // The banner is added last, so it is the final child of mainLayout; its text names the
        // network that was used, which is ADMOB with the shipped settings.
        View banner = mainLayout.getChildAt(mainLayout.getChildCount() - 1);
        assertTrue(((TextView) banner).getText().toString().contains("ADMOB"));

        // Once this app's own package is among the enabled keyboards, the setup panel stays
        // hidden.
        assertEquals(View.GONE, visibility(start(activity.getPackageName()), R.id.laySetting));
    }

    @Test
    public void enableOpensInputSettingsAndItsResultHidesThePanel() {
        ThemeActivity activity = start();
        tap(activity, "Enable");
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // A result for some other request code must leave the panel as it is.
        Intent other = new Intent("other");
        activity.startActivityForResult(other, 1);
        shadowOf(activity).receiveResult(other, ThemeActivity.RESULT_OK, null);
        assertEquals(View.VISIBLE, visibility(activity, R.id.laySetting));

        // The result of the settings request hides the panel even when it is RESULT_CANCELED and
        // no keyboard is enabled.
        shadowOf(activity).receiveResult(settings, ThemeActivity.RESULT_CANCELED, null);
        assertEquals(View.GONE, visibility(activity, R.id.laySetting));
    }

    @Test
    public void tappingAThemePreviewsItAndStoresNothing() {
        ThemeActivity activity = start();
        activity.findViewById(R.id.theme3_imageButton).performClick();
        ImageView preview = activity.findViewById(R.id.imcover);
        assertEquals(R.drawable.keyboard_3, shadowOf(preview.getDrawable()).getCreatedFromResId());
        assertEquals("Please click Set Theme", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, storedTheme());
    }

    @Test
    public void setThemeWaitsFourSecondsThenStoresThePick() {
        ThemeActivity activity = start();
        activity.findViewById(R.id.theme3_imageButton).performClick();
        tap(activity, "Set Theme");
        assertEquals(View.VISIBLE, visibility(activity, R.id.layAds));
        // The store happens after a delay that ends between 3900 and 4100 ms; the ads panel stays
        // up for the whole wait.
        idle(3900);
        assertEquals(-1, storedTheme());

        idle(200);
        assertEquals(2, storedTheme());
        assertEquals(View.GONE, visibility(activity, R.id.layAds));
        assertEquals("Success Set Theme", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setThemeWithNothingPickedKeepsTheStoredTheme() {
        ThemeActivity activity = start();
        activity.findViewById(R.id.theme5_imageButton).performClick();
        tap(activity, "Set Theme");
        idle(4100);
        // A fresh activity with no pick stores nothing new, so the 4 written by the first activity
        // survives.
        tap(start(), "Set Theme");
        idle(4100);
        assertEquals(4, storedTheme());
    }

    @Test
    public void eachConfiguredNetworkGetsItsOwnAdCalls() {
        String shipped = Settings.SELECT_ADS;
        try {
            for (String network : new String[] {"ADMOB", "MOPUB", "IRON", "STARTAPP", "APPLOVIN-M", "APPLOVIN-D"}) {
                Settings.SELECT_ADS = network;
                // Clearing the log keeps calls from earlier loop rounds out of this round's count.
                ShadowLog.clear();
                tap(start(), "Set Theme");
                idle(4100);
                List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("AlienAds");
                String[] asked = {"GDPR consent ", "initialize ", "small banner ", "load interstitial ", "show interstitial "};
                // Starting the activity and tapping Set Theme must make exactly five calls, in the
                // order GDPR, initialize, banner, load, show, and each must name the chosen
                // network.
                assertEquals(asked.length, calls.size());
                for (int i = 0; i < asked.length; i++) {
                    assertTrue(calls.get(i).msg, calls.get(i).msg.startsWith(asked[i] + network));
                }
            }
        } finally {
            // The field outlives the test, so it is restored even after an assertion fails.
            Settings.SELECT_ADS = shipped;
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsShowsTheExitPanel() {
        ThemeActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and shows no panel.
        idle(2100);
        activity.onBackPressed();
        assertEquals(View.GONE, visibility(activity, R.id.layExit));

        // This press comes straight after the previous one, which opens the exit panel.
        activity.onBackPressed();
        assertEquals(View.VISIBLE, visibility(activity, R.id.layExit));
        tap(activity, "Cancel");
        assertEquals(View.GONE, visibility(activity, R.id.layExit));
    }

    @Test
    public void exitPanelRatesSharesAndExits() {
        ThemeActivity activity = start();
        activity.onBackPressed();
        activity.onBackPressed();

        tap(activity, "Rate");
        // getNextStartedActivity removes the intent from the queue, so each later check sees only
        // the next start.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        tap(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the shareit string, one space, then the store link.
        assertEquals(activity.getString(R.string.shareit) + " " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        tap(activity, "Exit");
        assertTrue(activity.isFinishing());
    }
}
