/*
 * Robolectric tests for MainActivity cover four flows: two names lead to LoveResult with the
 * stored score, an empty name gives only a toast, the first launch seeds the quotes and shows the
 * disclaimer once, and the more-apps card leads to a store link. The last three tests call
 * countChars, shortenNumber and calculate directly to pin down the score arithmetic. launchMain,
 * awaitPreference and text are package-level helpers that the other test classes reuse.
 */
package com.dorvevan.lovemagic.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity launchMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The app writes its preferences on a thread of its own; waits until the key is there. */
    static SharedPreferences awaitPreference(Context context, String file, String key) throws InterruptedException {
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // Polls at most 500 times, 10 ms apart, so for about five seconds. If the key never
        // appears, the preferences are returned anyway and the caller's assertion fails on the
        // missing value.
        for (int i = 0; i < 500 && !preferences.contains(key); i++) {
            Thread.sleep(10);
        }
        return preferences;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void typeNames(MainActivity main, String his, String her) {
        ((EditText) main.findViewById(R.id.txt_hisname)).setText(his);
        ((EditText) main.findViewById(R.id.txt_hername)).setText(her);
        main.findViewById(R.id.btn_calculate).performClick();
    }

    @Test
    public void twoNamesOpenTheResultCountingUpToTheirScore() throws Exception {
        MainActivity main = launchMain();
        typeNames(main, "A", "B");

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoveResult.class.getName(), next.getComponent().getClassName());
        SharedPreferences saved = awaitPreference(main, "Result", "result");
        // For "A" and "B", countChars gives "1111111", which shortenNumber turns into "2221" and
        // then "34", hence 34%.
        assertEquals("34%", saved.getString("result", null));
        // The stored first name is lowercased, while the welcome text checked below keeps the
        // typed "A".
        assertEquals("a", saved.getString("fn", null));

        LoveResult result = Robolectric.buildActivity(LoveResult.class, next).setup().get();
        // Ten seconds of looper time lets the count-up on the result screen run to its final
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("34%", text(result, R.id.txtResultValue));
        assertTrue(text(result, R.id.textView_welcometext).startsWith("Dear A & B "));
    }

    @Test
    public void anEmptyNameGivesAToastAndNoResult() {
        MainActivity main = launchMain();
        typeNames(main, "A", "");

        assertEquals("Both names are required to calculate the love score.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void firstLaunchSeedsTheQuotesAndShowsTheDisclaimerOnce() {
        MainActivity main = launchMain();
        // The expected set is built from the string resources q1 to q111, looked up by name. Its
        // size of 111 shows the texts are distinct, so set equality means each one was seeded.
        Set<String> expected = new HashSet<>();
        for (int i = 1; i <= 111; i++) {
            expected.add(main.getString(main.getResources().getIdentifier("q" + i, "string", main.getPackageName())));
        }
        Set<String> seeded = new HashSet<>();
        // Every seeded row starts unbookmarked, so reading the "no" rows returns all of them.
        for (Notes_Get_set row : new MyDBHandler(main, null, null, 1).GETTING_NOTES("no")) {
            seeded.add(row.getQuote());
        }
        assertEquals(111, expected.size());
        assertEquals(expected, seeded);

        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        disclaimer.findViewById(R.id.button_alertclose).performClick();
        assertFalse(disclaimer.isShowing());

        // A second launch must not seed again, so the row count stays 111, and must not show
        // another dialog, so the latest dialog is still the first one.
        launchMain();
        assertEquals(111, new MyDBHandler(main, null, null, 1).GETTING_ALL_NOTES().size());
        assertSame(disclaimer, ShadowDialog.getLatestDialog());
    }

    @Test
    public void moreAppsCardOpensTheAppsStorePage() {
        MainActivity main = launchMain();
        main.findViewById(R.id.cardview_moreApps).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CardView_AppList.class.getName(), next.getComponent().getClassName());

        CardView_AppList apps = Robolectric.buildActivity(CardView_AppList.class, next).setup().get();
        apps.findViewById(R.id.cardview_loveMagic).performClick();
        Intent store = shadowOf(apps).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link names the app's own package through the market: scheme.
        assertEquals("market://details?id=com.dorvevan.lovemagic.lovecalculator", store.getDataString());
    }

    @Test
    public void countCharsCountsEachCharacterOnceInOrderOfFirstAppearance() {
        // Built with plain new, outside Robolectric's lifecycle, since these tests only call the
        // string methods.
        MainActivity main = new MainActivity();
        // Seven distinct characters, a, b and those of "loves", each occur once, giving seven
        // ones.
        assertEquals("1111111", main.countChars("a", "b"));
        // "annaloves": a and n twice each; a count of ten adds two digits.
        assertEquals("2211111", main.countChars("anna", ""));
        assertEquals("1011111", main.countChars("aaaaaaaaaa", ""));
        // Spaces count like letters.
        assertEquals("211111", main.countChars(" ", " "));
    }

    @Test
    public void shortenNumberAddsOuterPairsAndKeepsAnOddMiddle() {
        MainActivity main = new MainActivity();
        // Digits are summed from the outside in, first with last and so on: "1234567" gives 1+7,
        // 2+6 and 3+5 as 8, 8, 8 and keeps the middle 4, while a sum over nine, as 9+9, is written
        // as two digits, "18".
        assertEquals("2221", main.shortenNumber("1111111"));
        assertEquals("18", main.shortenNumber("99"));
        assertEquals("8884", main.shortenNumber("1234567"));
        // A single digit is kept as is, and an empty string stays empty.
        assertEquals("7", main.shortenNumber("7"));
        assertEquals("", main.shortenNumber(""));
    }

    @Test
    public void calculateShortensToTwoDigits() {
        MainActivity main = new MainActivity();
        // "1111111" -> "2221" -> "34": shortening repeats until two digits are left.
        assertEquals("34%", main.calculate("a", "b"));
        // "1011111" -> "2121" -> "33"
        assertEquals("33%", main.calculate("aaaaaaaaaa", ""));
    }
}
