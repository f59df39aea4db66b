/*
 * Tests LoveResult's share and rate buttons and how it closes, each time on a screen built after
 * launchResult has put a result and two names into the Result preferences.
 * assertBackAndUpCloseWithFades is shared with LoveQuotesTest. The rate tests expect the same
 * market, then web, then toast chain that CardView_AppList uses.
 */
package com.dorvevan.lovemagic.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoveResultTest {

    /**
     * In the fallback test only this web URL is registered as resolvable, so the market URI keeps
     * failing while this one succeeds.
     */
    private static final String WEB_PAGE = "https://play.google.com/store/apps/details?id=com.dorvevan.lovemagic.lovecalculator";

    private static LoveResult launchResult() {
        // commit writes synchronously, so the values are in place before onCreate reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Result", Context.MODE_PRIVATE).edit()
                .putString("result", "34%").putString("fn", "a").putString("sn", "b").commit();
        return Robolectric.buildActivity(LoveResult.class).setup().get();
    }

    /** Back and Up each close the screen with the fade animations when no ad is loaded. */
    static void assertBackAndUpCloseWithFades(Activity byBack, Activity byUp) {
        byBack.onBackPressed();
        // Up arrives as a click on android.R.id.home, the id the action bar gives its home button.
        shadowOf(byUp).clickMenuItem(android.R.id.home);
        for (Activity activity : new Activity[]{byBack, byUp}) {
            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(R.anim.fadein, shadow.getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.fadeout, shadow.getPendingTransitionExitAnimationResourceId());
        }
    }

    @Test
    public void shareOffersAChooserWithTheAppLink() {
        LoveResult result = launchResult();
        result.findViewById(R.id.button_share).performClick();

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Love Score Calculator"));
    }

    @Test
    public void rateOpensTheMarketPage() {
        LoveResult result = launchResult();
        result.findViewById(R.id.button_rate).performClick();

        Intent market = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.dorvevan.lovemagic.lovecalculator", market.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebPageThenToAToast() {
        LoveResult result = launchResult();
        // With checkActivities on, Robolectric's startActivity throws ActivityNotFoundException
        // for an intent no activity resolves. Nothing resolves yet, so both the market attempt and
        // the web attempt fail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        result.findViewById(R.id.button_rate).performClick();
        // Neither attempt was recorded as started, and the toast is the last step of the chain.
        assertNull(shadowOf(result).getNextStartedActivity());
        assertEquals("Could not open Google Play Store, please install the google play app.", ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // The browser entry matches only the web intent, so the market attempt still throws and
        // the web page is the one started.
        shadowOf(result.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_PAGE)), browser);
        result.findViewById(R.id.button_rate).performClick();
        assertEquals(WEB_PAGE, shadowOf(result).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAndUpCloseTheScreenWithFades() {
        assertBackAndUpCloseWithFades(launchResult(), launchResult());
    }
}
