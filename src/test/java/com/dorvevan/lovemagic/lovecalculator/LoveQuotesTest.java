/*
 * Robolectric tests that reach LoveQuotes through MainActivity's quotes card, so the 111 seeded
 * quotes are in the database. They then check listing order, bookmark toggling in both list modes,
 * the options-menu filter, sharing, opening a quote in Customize_Quotes, and closing. openQuotes
 * builds the activity from the intent MainActivity actually started. row drains the main looper
 * before looking up a row's view, and bookmarkMenuItem fills a RoboMenu through the activity's own
 * onCreateOptionsMenu.
 */
package com.dorvevan.lovemagic.lovecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoveQuotesTest {

    /** Opens LoveQuotes the way MainActivity's quotes card does, on the quotes it seeded. */
    private static LoveQuotes openQuotes() {
        MainActivity main = MainActivityTest.launchMain();
        main.findViewById(R.id.cardview_quotes).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LoveQuotes.class, next).setup().get();
    }

    private static View row(LoveQuotes quotes, int position, int id) {
        // Layout and list reloads wait on the main looper; without draining it,
        // findViewHolderForAdapterPosition can return null for a row not yet laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = quotes.findViewById(R.id.recylerview_quotes);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static MenuItem bookmarkMenuItem(LoveQuotes quotes) {
        RoboMenu menu = new RoboMenu(quotes);
        quotes.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_bm);
    }

    @Test
    public void listsEveryQuoteInTheDatabaseOrder() {
        LoveQuotes quotes = openQuotes();
        // Reads the rows straight from the database so the adapter's order can be compared with it
        // one by one.
        List<Notes_Get_set> stored = new MyDBHandler(quotes, null, null, 1).GETTING_ALL_NOTES();

        // 111 is the number of quotes seeded on first launch.
        assertEquals(111, quotes.selectedItemAdapter.getItemCount());
        for (int i = 0; i < stored.size(); i++) {
            assertEquals(stored.get(i).getQuote(), quotes.selectedItemAdapter.getSelectedItem(i));
        }
        assertEquals(stored.get(0).getQuote(), ((TextView) row(quotes, 0, R.id.textView_notes)).getText().toString());
    }

    @Test
    public void bookmarkTogglesAndReloadsTheListInItsMode() {
        LoveQuotes quotes = openQuotes();
        row(quotes, 0, R.id.imageButton_bookMark).performClick();

        assertEquals("Bookmark Updated", ShadowToast.getTextOfLatestToast());
        // In the full list a reload keeps all 111 rows; only row 0's saved status turns to "yes"
        // and its star to the lit icon.
        assertEquals(111, quotes.selectedItemAdapter.getItemCount());
        assertEquals("yes", quotes.selectedItemAdapter.getSelectedItem_SavedStatus(0));
        ImageButton star = (ImageButton) row(quotes, 0, R.id.imageButton_bookMark);
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());

        // In bookmarked mode only that one row is listed. Clicking its star again clears the
        // bookmark, and the reload in the same mode drops it, leaving both the list and the "yes"
        // rows in the database empty.
        quotes.onOptionsItemSelected(bookmarkMenuItem(quotes));
        assertEquals(1, quotes.selectedItemAdapter.getItemCount());
        row(quotes, 0, R.id.imageButton_bookMark).performClick();
        assertEquals(0, quotes.selectedItemAdapter.getItemCount());
        assertEquals(0, new MyDBHandler(quotes, null, null, 1).GETTING_NOTES("yes").size());
    }

    @Test
    public void menuSwitchesBetweenBookmarkedAndAll() {
        LoveQuotes quotes = openQuotes();
        MyDBHandler db = new MyDBHandler(quotes, null, null, 1);
        Notes_Get_set first = db.GETTING_ALL_NOTES().get(0);
        // The bookmark is written to the database directly, not through the adapter, so it only
        // shows once the menu reloads the list.
        db.UPDATE_BOOKMARK(first.get_id(), "yes");
        MenuItem item = bookmarkMenuItem(quotes);
        assertEquals("VIEW BOOKMARKED", item.getTitle().toString());

        // Each selection flips both the item's title and the list: first to bookmarked rows only,
        // then back to all 111.
        quotes.onOptionsItemSelected(item);
        assertEquals("VIEW ALL", item.getTitle().toString());
        assertEquals(1, quotes.selectedItemAdapter.getItemCount());
        assertEquals(first.getQuote(), quotes.selectedItemAdapter.getSelectedItem(0));

        quotes.onOptionsItemSelected(item);
        assertEquals("VIEW BOOKMARKED", item.getTitle().toString());
        assertEquals(111, quotes.selectedItemAdapter.getItemCount());
    }

    @Test
    public void shareOffersTheQuoteAsText() {
        LoveQuotes quotes = openQuotes();
        row(quotes, 2, R.id.imageButton_ShareNote).performClick();

        // Sharing starts a chooser; the intent it wraps sits in EXTRA_INTENT and carries row 2's
        // quote as EXTRA_TEXT.
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(quotes.selectedItemAdapter.getSelectedItem(2), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openingAQuoteSavesAndShowsIt() throws Exception {
        LoveQuotes quotes = openQuotes();
        String quote = quotes.selectedItemAdapter.getSelectedItem(1);
        // A click on the card itself, not on a button, saves the quote and opens Customize_Quotes;
        // the preference is polled because it is written off the main thread.
        row(quotes, 1, R.id.cardView_notesDetails).performClick();

        assertEquals(quote, MainActivityTest.awaitPreference(quotes, "selectedQuote", "quote").getString("quote", null));
        Intent next = shadowOf(quotes).getNextStartedActivity();
        assertEquals(Customize_Quotes.class.getName(), next.getComponent().getClassName());
        Customize_Quotes shown = Robolectric.buildActivity(Customize_Quotes.class, next).setup().get();
        assertEquals(quote, MainActivityTest.text(shown, R.id.textView_quote));
    }

    @Test
    public void backAndUpCloseTheScreenWithFades() {
        // Two separate instances are needed because closing finishes the activity: one is used for
        // back and one for up.
        LoveResultTest.assertBackAndUpCloseWithFades(openQuotes(), openQuotes());
    }
}
