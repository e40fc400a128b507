/*
 * Drives the start screen and the five step screens under Robolectric, checking which screen each
 * button opens and when the shared interstitial is shown. Every test begins by resetting the
 * MainActivity statics, because the steps read and write them across activities. The open helper
 * runs a step through its lifecycle, and assertOpened reads the intent that an activity started.
 * Ad timing is driven through the main looper, since InterstitialAd.loadAd marks the ad loaded
 * only in a task posted there.
 */
package com.dranovo.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StepsTest {
    /**
     * Indexed by step number 0 to 4. NEXT has four entries because step5 has no Next button.
     */
    private static final Class<?>[] STEPS = {step1.class, step2.class, step3.class, step4.class, step5.class};
    private static final int[] NEXT = {R.id.nextstep1, R.id.nextstep2, R.id.nextstep3, R.id.nextstep4};
    /**
     * Entry 0 is a placeholder for step1, which has no Previous button; previousOpensTheStepBefore
     * starts its loop at 1, so it is never read.
     */
    private static final int[] PREVIOUS = {0, R.id.prestep2, R.id.prestep3, R.id.prestep4};

    @Before
    public void resetStatics() {
        // Statics outlive each activity and each test in the same JVM, so without this reset one
        // test's click count or ad would leak into the next.
        MainActivity.counter = 3;
        MainActivity.increment = 1;
        MainActivity.ads = true;
        MainActivity.interstitialAd = null;
    }

    @SuppressWarnings("unchecked")
    private static AppCompatActivity open(int step) {
        Class<? extends AppCompatActivity> type = (Class<? extends AppCompatActivity>) STEPS[step];
        AppCompatActivity activity = Robolectric.buildActivity(type).setup().get();
        assertFalse(activity.getSupportActionBar().isShowing());
        return activity;
    }

    private static void assertOpened(Activity from, int step) {
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so a later call sees only newer starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(STEPS[step].getName(), next.getComponent().getClassName());
    }

    @Test
    public void startPreparesTheAdAndOpensStep1() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertOpened(main, 0);
        assertTrue(main.isFinishing());
        // The ad already reports loaded because setup() lets the main looper run the task that
        // loadAd posted.
        assertTrue(MainActivity.interstitialAd.isLoaded());
    }

    @Test
    public void nextOpensTheFollowingStepAndCountsTheClick() {
        for (int step = 0; step < 4; step++) {
            // Resetting to 1 before each click means every click goes from 1 to 2, which stays
            // below counter (3), so no ad path is taken.
            MainActivity.increment = 1;
            AppCompatActivity activity = open(step);
            activity.findViewById(NEXT[step]).performClick();
            assertOpened(activity, step + 1);
            assertEquals(2, MainActivity.increment);
        }
        // step5 sets no listeners, so only its first content child's text is checked against the
        // last_step string.
        ViewGroup content = open(4).findViewById(android.R.id.content);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.last_step),
                ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void previousOpensTheStepBefore() {
        for (int step = 1; step < 4; step++) {
            AppCompatActivity activity = open(step);
            activity.findViewById(PREVIOUS[step]).performClick();
            assertOpened(activity, step - 1);
        }
    }

    @Test
    public void matchingNextOpensTheNextStepThenShowsTheAd() {
        MainActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        MainActivity.interstitialAd.loadAd();
        // Setting increment equal to counter (3) makes this click the one that takes the ad path;
        // the ad was already loaded while open ran the looper.
        MainActivity.increment = MainActivity.counter;
        AppCompatActivity activity = open(2);
        activity.findViewById(R.id.nextstep3).performClick();
        assertEquals(1, MainActivity.increment);
        assertOpened(activity, 3);
        assertEquals("Interstitial ad shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchingNextWaitsUnderTheHudUntilTheAdLoads() {
        MainActivity.increment = MainActivity.counter;
        step1 activity = (step1) open(0);
        // The ad is created after open, so its load task is still pending at the click. The step
        // then shows the hud and waits instead of moving on.
        MainActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        MainActivity.interstitialAd.loadAd();
        activity.findViewById(R.id.nextstep1).performClick();
        assertTrue(activity.hud.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Advancing the clock by 1000 ms runs the pending load task and anything the step posted.
        // After that, step2 opens, the hud closes and the ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertOpened(activity, 1);
        assertFalse(activity.hud.isShowing());
        assertEquals("Interstitial ad shown", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void matchingNextWithAdsOffOrAFailedAdGoesStraightOn() {
        MainActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        MainActivity.interstitialAd.loadAd();
        MainActivity.ads = false;
        MainActivity.increment = MainActivity.counter;
        step4 activity = (step4) open(3);
        activity.findViewById(R.id.nextstep4).performClick();
        assertOpened(activity, 4);
        assertFalse(activity.hud.isShowing());

        // An ad whose load failed is neither loaded nor loading.
        MainActivity.ads = true;
        // Built without loadAd, this ad stays neither loading nor loaded. Each step must go
        // straight on, and no toast may appear, in this part or the ads-off part.
        MainActivity.interstitialAd = new InterstitialAd(RuntimeEnvironment.getApplication());
        for (int step = 0; step < 4; step++) {
            MainActivity.increment = MainActivity.counter;
            AppCompatActivity current = open(step);
            current.findViewById(NEXT[step]).performClick();
            assertOpened(current, step + 1);
        }
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
