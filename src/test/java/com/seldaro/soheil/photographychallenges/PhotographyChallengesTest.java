/*
 * Robolectric tests that drive the app's list screens the way a user would: launching, tapping
 * rows, ticking boxes, picking toolbar menu entries and pressing the premium button. After each
 * action they check which activity was started. Each started intent is read back from the shadow
 * of the activity that sent it, and the challenge screens are then built from that same intent.
 * The tick tests share one preferences file and clear it before each box, so every check sees only
 * the key just written. The ad test replaces the interstitial with a recording shadow and fires
 * its listener callbacks by hand to step through loading, closing and showing.
 */
package com.seldaro.soheil.photographychallenges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PhotographyChallengesTest {

    /**
     * Paired by index with MENU_SCREENS: picking MENU[i] must start MENU_SCREENS[i], so both
     * arrays must keep the same length and order.
     */
    private static final int[] MENU = {R.id.nut, R.id.easyHome, R.id.easyHomeTwo, R.id.outdoor,
            R.id.outdoorTwo, R.id.outdoorThree, R.id.ongoing, R.id.ongoingTwo};
    private static final Class<?>[] MENU_SCREENS = {Nut.class, MainActivity.class, HomeTwo.class,
            Outdoor.class, OutdoorTwo.class, OutdoorThree.class, Ongoing.class, OngoingTwo.class};

    /**
     * The application each test runs in; it supplies the package manager and the shared
     * preferences that the tests read back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launch intent from the package rather than naming MainActivity, so it also
     * proves MainActivity is the launcher entry. It then checks the toolbar title, one menu title,
     * the row count, the first row and an unticked box.
     */
    @Test
    public void launcherOpensEasyHomeListWithToolbarMenuAndBoxes() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        Toolbar toolbar = (Toolbar) main.findViewById(R.id.tool_bar);
        assertEquals("Photography Challenges", toolbar.getTitle());
        assertEquals("Easy Home Projects", toolbar.getMenu().findItem(R.id.easyHome).getTitle());
        ListView rows = (ListView) main.findViewById(R.id.challengesList);
        // One row per challenge class, EasyOne through EasyEight.
        assertEquals(8, rows.getCount());
        assertEquals("Challenge 1: Water Drop Art", rows.getItemAtPosition(0));
        // With no ticks saved yet, the box starts unticked.
        assertFalse(((CheckBox) main.findViewById(R.id.checkBox8)).isChecked());
    }

    @Test
    public void easyHomeRowsOpenTheirChallenges() {
        // Classes in row order: row 0 must open EasyOne and row 7 must open EasyEight.
        assertRowsOpen(MainActivity.class, EasyOne.class, EasyTwo.class, EasyThree.class,
                EasyFour.class, EasyFive.class, EasySix.class, EasySeven.class, EasyEight.class);
    }

    @Test
    public void easyHomeTwoRowsOpenTheirChallenges() {
        assertRowsOpen(HomeTwo.class, EasyNine.class, EasyTen.class, EasyEleven.class,
                EasyTwelve.class, EasyThirteen.class, EasyFourteen.class, EasyFifteen.class,
                EasySixteen.class);
    }

    @Test
    public void outdoorRowsOpenTheirChallenges() {
        // Outdoor lists seven classes, so assertRowsOpen expects seven rows here, not eight.
        assertRowsOpen(Outdoor.class, OutdoorHomeOne.class, OutdoorHomeTwo.class,
                OutdoorHomeThree.class, OutdoorHomeFour.class, OutdoorHomeFive.class,
                OutdoorHomeSix.class, OutdoorHomeSeven.class);
    }

    @Test
    public void easyHomeTicksSurviveReopeningUnderTheirKeys() {
        // Boxes pair with keys by index, not by id name: checkBox3 is stored under cb1 and plain
        // checkBox under cb2.
        assertTicksPersist(MainActivity.class,
                new int[]{R.id.checkBox3, R.id.checkBox, R.id.checkBox2, R.id.checkBox4,
                        R.id.checkBox5, R.id.checkBox6, R.id.checkBox7, R.id.checkBox8},
                "cb1", "cb2", "cb3", "cb4", "cb5", "cb6", "cb7", "cb8");
    }

    @Test
    public void easyHomeTwoTicksSurviveReopeningUnderTheirKeys() {
        assertTicksPersist(HomeTwo.class,
                new int[]{R.id.checkBoxHomeTwo1, R.id.checkBoxHomeTwo2, R.id.checkBoxHomeTwo3,
                        R.id.checkBoxHomeTwo4, R.id.checkBoxHomeTwo5, R.id.checkBoxHomeTwo6,
                        R.id.checkBoxHomeTwo7, R.id.checkBoxHomeTwo8},
                "cbHomeTwo1", "cbHomeTwo2", "cbHomeTwo3", "cbHomeTwo4", "cbHomeTwo5",
                "cbHomeTwo6", "cbHomeTwo7", "cbHomeTwo8");
    }

    @Test
    public void outdoorTicksSurviveReopeningUnderTheirKeys() {
        // Outdoor has seven boxes, and its keys use the shorter cbO prefix.
        assertTicksPersist(Outdoor.class,
                new int[]{R.id.checkBoxOutdoor1, R.id.checkBoxOutdoor2, R.id.checkBoxOutdoor3,
                        R.id.checkBoxOutdoor4, R.id.checkBoxOutdoor5, R.id.checkBoxOutdoor6,
                        R.id.checkBoxOutdoor7},
                "cbO1", "cbO2", "cbO3", "cbO4", "cbO5", "cbO6", "cbO7");
    }

    @Test
    public void everyMenuEntrySwitchesScreenOnEveryScreenThatHasTheMenu() {
        // Only these four screens are tested for the toolbar menu.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, HomeTwo.class,
                Outdoor.class, OutdoorTwo.class)) {
            for (int i = 0; i < MENU.length; i++) {
                // A fresh instance is opened for each entry, because a handled entry finishes the
                // screen it was picked on.
                Activity current = open(screen);
                Toolbar toolbar = (Toolbar) current.findViewById(R.id.tool_bar);
                // Returns true only if the selection was handled.
                assertTrue(toolbar.getMenu().performIdentifierAction(MENU[i], 0));
                Intent started = shadowOf(current).getNextStartedActivity();
                assertEquals(screen + " menu entry " + i, MENU_SCREENS[i].getName(),
                        started.getComponent().getClassName());
                // Each switch also finishes the screen it left.
                assertTrue(current.isFinishing());
            }
            Activity current = open(screen);
            // An id that is not in the menu must be reported as unhandled and must neither start
            // nor finish anything.
            assertFalse(current.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));
            assertNull(shadowOf(current).getNextStartedActivity());
            assertFalse(current.isFinishing());
        }
    }

    @Test
    public void premiumOfferFromTheMenuOpensTheStoreListing() {
        // Reaches the offer through the menu and builds Ongoing from the intent the menu started,
        // so the whole path is covered.
        MainActivity main = open(MainActivity.class);
        ((Toolbar) main.findViewById(R.id.tool_bar)).getMenu().performIdentifierAction(R.id.ongoing, 0);
        Ongoing offer = Robolectric.buildActivity(Ongoing.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        // Activity checking is off by default, so the store-app URI is recorded as started even
        // though nothing resolves it.
        offer.findViewById(R.id.button).performClick();
        Intent store = shadowOf(offer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.photoappspremium"), store.getData());
    }

    @Test
    public void premiumOfferOpensTheWebListingWhereNoStoreAppIs() throws Exception {
        // Makes startActivity fail for any intent that no registered activity resolves, as on a
        // device without a store app.
        shadowOf(app).checkActivities(true);
        // A browser that accepts only https VIEW intents in the default category, so the market
        // URI stays unresolved and only the web listing can open.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, https);

        // Opens OutdoorTwo itself; Nut, Ongoing, OngoingTwo and OutdoorThree extend it, so they
        // inherit the same button behaviour.
        OutdoorTwo offer = open(OutdoorTwo.class);
        offer.findViewById(R.id.button).performClick();
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.photoappspremium"),
                shadowOf(offer).getNextStartedActivity().getData());
    }

    /**
     * Swaps InterstitialAd for RecordingInterstitialAd; the ads package must be instrumented, or
     * the shadow is not applied to its classes.
     */
    @Test
    @Config(shadows = RecordingInterstitialAd.class, instrumentedPackages = "com.google.android.gms.ads")
    public void listScreensRequestAdsAndShowThemAfterAdRows() {
        MainActivity main = open(MainActivity.class);
        // On the two eight-row screens the ad rows are 2, 5 and 7; Outdoor's seven rows have ad
        // rows 2 and 5. The lists must be in ascending order because assertAds binary-searches
        // them.
        assertAds(main, main.mInterstitialAd, 2, 5, 7);
        HomeTwo homeTwo = open(HomeTwo.class);
        assertAds(homeTwo, homeTwo.mInterstitialAd, 2, 5, 7);
        Outdoor outdoor = open(Outdoor.class);
        assertAds(outdoor, outdoor.mInterstitialAd, 2, 5);
    }

    /** Stands in for the ad service: records the listener, the requests and the shows. */
    @Implements(InterstitialAd.class)
    public static class RecordingInterstitialAd {
        /**
         * The listener the screen set last; the test calls its callbacks to simulate an ad loading
         * or closing.
         */
        AdListener listener;
        /**
         * Counts loadAd calls; the request itself is ignored.
         */
        int loads;
        /**
         * Counts show calls; one show is one ad displayed.
         */
        int shows;
        /**
         * The value isLoaded reports. The test sets it, and show clears it, so one loaded ad can
         * be shown only once.
         */
        boolean loaded;

        @Implementation
        protected void setAdListener(AdListener adListener) {
            listener = adListener;
        }

        @Implementation
        protected void loadAd(AdRequest request) {
            loads++;
        }

        @Implementation
        protected boolean isLoaded() {
            return loaded;
        }

        @Implementation
        protected void show() {
            shows++;
            // Mirrors a real ad, which is used up once it has been shown.
            loaded = false;
        }
    }

    /**
     * Runs the full create, start and resume lifecycle and returns the live activity. Each call
     * makes a new instance that reads its saved state again.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void tap(ListView rows, int position) {
        // getChildAt takes an index among visible children, so it matches the adapter position
        // only while the first row sits at the top, as on a freshly opened list.
        rows.performItemClick(rows.getChildAt(position), position, rows.getItemIdAtPosition(position));
    }

    /**
     * Taps each row in order and checks the intent names the expected class. It then starts that
     * class from the intent and checks its title equals the row text. For example, row 0 on
     * MainActivity must start EasyOne titled with the first row's text.
     */
    private static void assertRowsOpen(Class<? extends Activity> screen, Class<?>... challenges) {
        Activity list = open(screen);
        ListView rows = (ListView) list.findViewById(R.id.challengesList);
        // Also pins the row count to the number of classes given, so an extra or missing row
        // fails.
        assertEquals(challenges.length, rows.getCount());
        for (int position = 0; position < challenges.length; position++) {
            tap(rows, position);
            // Each call removes one intent from the queue, so this reads exactly the intent the
            // tap just started.
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(challenges[position].getName(), started.getComponent().getClassName());
            // asSubclass narrows Class<?> for buildActivity and throws ClassCastException if a
            // listed class is not an activity.
            Activity challenge = Robolectric.buildActivity(
                    challenges[position].asSubclass(Activity.class), started).setup().get();
            TextView title = (TextView) challenge.findViewById(R.id.challengeTitle);
            assertEquals(rows.getItemAtPosition(position), title.getText().toString());
        }
        // Any intent left in the queue means some tap started more than one screen.
        assertNull("one screen a tap", shadowOf(list).getNextStartedActivity());
    }

    /**
     * For each box: clear the file, tick the box on a fresh screen and expect exactly {key=true}.
     * Then reopen and expect it ticked, untick it and expect exactly {key=false}, and reopen again
     * and expect it unticked. The exact-map checks also catch a box that writes under the wrong
     * key or writes extra keys.
     */
    private void assertTicksPersist(Class<? extends Activity> screen, int[] boxes, String... keys) {
        // The screens must write ticks to this file; otherwise every map check below fails.
        SharedPreferences saved = app.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        for (int i = 0; i < boxes.length; i++) {
            // Clearing first keeps earlier boxes' keys out of the exact-map check.
            saved.edit().clear().commit();
            ((CheckBox) open(screen).findViewById(boxes[i])).performClick();
            // Exactly one entry, for example {cb1=true} after ticking checkBox3 on MainActivity.
            assertEquals(Collections.singletonMap(keys[i], true), saved.getAll());

            // A new instance has only the saved value to go on, so this checks that the tick is
            // restored from preferences.
            CheckBox reopened = (CheckBox) open(screen).findViewById(boxes[i]);
            assertTrue(keys[i], reopened.isChecked());
            reopened.performClick();
            // Unticking must store false rather than remove the key.
            assertEquals(Collections.singletonMap(keys[i], false), saved.getAll());
            assertFalse(((CheckBox) open(screen).findViewById(boxes[i])).isChecked());
        }
    }

    /**
     * Drives one screen's ad cycle. Taps on non-ad rows never show an ad, and closing an ad
     * requests a new one. An ad already loaded shows when an ad row is tapped, and an ad that
     * loads after an ad-row tap shows when onAdLoaded fires.
     */
    private static void assertAds(Activity screen, InterstitialAd interstitial, int... adRows) {
        RecordingInterstitialAd ad = Shadow.extract(interstitial);
        ListView rows = (ListView) screen.findViewById(R.id.challengesList);
        // The screen requests exactly one ad while it is being created.
        assertEquals("requested at start", 1, ad.loads);
        for (int position = 0; position < rows.getCount(); position++) {
            // binarySearch is negative only for rows that are not in adRows; this needs adRows
            // sorted ascending.
            if (Arrays.binarySearch(adRows, position) < 0) {
                tap(rows, position);
            }
        }
        // An ad that loads with no ad row tapped must stay hidden.
        ad.listener.onAdLoaded();
        assertEquals("no ad shown before an ad row is tapped", 0, ad.shows);
        ad.listener.onAdClosed();
        // Request count goes from 1 to 2.
        assertEquals("a closed ad requests a new one", 2, ad.loads);

        // Simulates an ad that finished loading before the tap.
        ad.loaded = true;
        tap(rows, adRows[0]);
        assertEquals("an ad loaded before the tap shows at once", 1, ad.shows);
        ad.listener.onAdClosed();
        // Request count goes from 2 to 3.
        assertEquals("and closing it still requests the next", 3, ad.loads);

        for (int row : adRows) {
            // Cleared so an older listener cannot answer; the tap must set a new one, or the next
            // line throws NullPointerException.
            ad.listener = null;
            tap(rows, row);
            ad.listener.onAdLoaded();
            // Expected shows equal the row's index in adRows plus 2, counting the earlier show.
            // For example, row 5 has index 1, so shows must reach 3.
            assertEquals(screen + " row " + row, Arrays.binarySearch(adRows, row) + 2, ad.shows);
        }
    }
}
