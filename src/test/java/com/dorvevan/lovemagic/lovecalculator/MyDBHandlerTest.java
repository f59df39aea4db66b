/*
 * Checks MyDBHandler's ordering, duplicate handling and bookmark updates on a table that starts
 * empty in each test, as the first inserted row gets id 1.
 */
package com.dorvevan.lovemagic.lovecalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    private final MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);

    @Test
    public void listsSortByQuoteAndKeepRepeatedTextsApart() {
        db.ADD_NOTES(new Notes_Get_set("b", "no"));
        db.ADD_NOTES(new Notes_Get_set("a", "no"));
        db.ADD_NOTES(new Notes_Get_set("a", "no"));

        // Lists come back sorted by quote text, and the two "a" rows stay separate. "b" was
        // inserted first, so it keeps id 1 although it sorts last.
        List<Notes_Get_set> all = db.GETTING_ALL_NOTES();
        assertEquals(3, all.size());
        assertEquals("a", all.get(0).getQuote());
        assertEquals("a", all.get(1).getQuote());
        assertEquals("b", all.get(2).getQuote());
        assertEquals(1, all.get(2).get_id());
    }

    @Test
    public void bookmarkUpdatesOnlyItsRowAndFiltersBySavedStatus() {
        db.ADD_NOTES(new Notes_Get_set("b", "no"));
        db.ADD_NOTES(new Notes_Get_set("a", "no"));

        db.UPDATE_BOOKMARK(1, "yes");
        // Updating an id that does not exist changes nothing and throws nothing.
        db.UPDATE_BOOKMARK(99, "yes");
        List<Notes_Get_set> saved = db.GETTING_NOTES("yes");
        assertEquals(1, saved.size());
        assertEquals("b", saved.get(0).getQuote());
        assertEquals("a", db.GETTING_NOTES("no").get(0).getQuote());

        // Setting the status back to "no" removes the row from the "yes" list.
        db.UPDATE_BOOKMARK(1, "no");
        assertEquals(0, db.GETTING_NOTES("yes").size());
    }
}
