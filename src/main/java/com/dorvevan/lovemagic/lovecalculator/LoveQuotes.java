/*
 * Lists quotes read from the local SQLite table through MyDBHandler in a RecyclerView, showing
 * either every quote or only those whose saved flag is "yes". currentAction remembers which of the
 * two lists is on screen, so a bookmark change reloads the same one, while the options menu item's
 * title drives switching between them. Tapping a card stores its quote in SharedPreferences on a
 * worker thread and opens Customize_Quotes, and the share button opens a text chooser. Leaving
 * through back or the home arrow shows a preloaded interstitial ad if one is ready, and that ad's
 * callbacks finish the activity; otherwise it finishes at once.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

/**
 * Receives card, share and bookmark clicks from CustomAdapter_NotesDetails through onItemClick.
 */
public class LoveQuotes extends AppCompatActivity implements CustomAdapter_NotesDetails.ItemClickListener {

    public List<Notes_Get_set> itemList;
    public RecyclerView.LayoutManager mLayoutManager;
    public CustomAdapter_NotesDetails selectedItemAdapter;
    private RecyclerView mRecyclerView;
    MyDBHandler myDBHandler;
    /**
     * Holds either "all" or "bookmarked"; Load_Notes and Load_BM set it, and a bookmark toggle
     * reads it to decide which list to rebuild.
     */
    String currentAction;
    SharedPreferences mySharedPreferences;
    public static final String My_Pref_Selection = "selectedQuote";

    /**
     * Null until a load succeeds, after a failed load, and after an ad has been shown; back and
     * home check it to choose between showing the ad and finishing directly.
     */
    private InterstitialAd mInterstitialAd;
    AdRequest adRequestInt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_quotes);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        setTitle("Love quotes");
        // The initialization listener does nothing, and the ad load below is requested without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        loadInterstitialAd();
        mRecyclerView = findViewById(R.id.recylerview_quotes);
        if (mRecyclerView != null) {
            mRecyclerView.setHasFixedSize(true);
        }
        mLayoutManager = new LinearLayoutManager(LoveQuotes.this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(false);
        Load_Notes();
    }

    public void Load_Notes() {
        currentAction = "all";
        // The helper's constructor replaces the name and version arguments with its own fixed
        // database name and version, so null and 1 here have no effect.
        myDBHandler = new MyDBHandler(LoveQuotes.this, null, null, 1);
        itemList = myDBHandler.GETTING_ALL_NOTES();
        // A fresh adapter is built on every reload, so the positions passed to onItemClick index
        // the list that was last loaded.
        selectedItemAdapter = new CustomAdapter_NotesDetails(itemList);
        selectedItemAdapter.setClickListener(this);
        mRecyclerView.setAdapter(selectedItemAdapter);
        selectedItemAdapter.notifyDataSetChanged();
    }

    public void Load_BM() {
        currentAction = "bookmarked";
        myDBHandler = new MyDBHandler(LoveQuotes.this, null, null, 1);
        // Only rows whose saved column equals "yes" are returned, sorted by quote text.
        itemList = myDBHandler.GETTING_NOTES("yes");
        selectedItemAdapter = new CustomAdapter_NotesDetails(itemList);
        selectedItemAdapter.setClickListener(this);
        mRecyclerView.setAdapter(selectedItemAdapter);
        selectedItemAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {

        switch (view.getId()) {
            case R.id.cardView_notesDetails:
                SaveSelectionToSharedPreference(selectedItemAdapter.getSelectedItem(position));
                Intent intent = new Intent(LoveQuotes.this, Customize_Quotes.class);
                startActivity(intent);
                break;
            case R.id.imageButton_ShareNote:
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                String message = selectedItemAdapter.getSelectedItem(position);
                i.putExtra(Intent.EXTRA_SUBJECT, "Love Magic");
                i.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(i, "Sharing Option"));
                break;
            case R.id.imageButton_bookMark:
                // Toggle the bookmark state of the quote
                String sav = selectedItemAdapter.getSelectedItem_SavedStatus(position);
                // Any status containing "no" becomes "yes" and anything else becomes "no"; for
                // example "no" gives "yes" and "yes" gives "no".
                String savString = "no";
                if (sav.contains("no")) {
                    savString = "yes";
                }
                myDBHandler = new MyDBHandler(getApplicationContext(), null, null, 1);
                myDBHandler.UPDATE_BOOKMARK(selectedItemAdapter.getSelectedItem_ID(position), savString);
                Toast.makeText(getApplicationContext(), "Bookmark Updated", Toast.LENGTH_SHORT).show();
                // "bookmarked" does not contain "all", so this branch runs only after Load_Notes;
                // reloading the bookmarked view drops a quote that was just un-bookmarked.
                if (currentAction.contains("all")) {
                    Load_Notes();
                } else {
                    Load_BM();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.note_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_bm) {
            // The title is the only record of the menu's mode: while it reads VIEW BOOKMARKED, a
            // tap shows saved quotes and relabels the item VIEW ALL, and the next tap reverses
            // both.
            if (item.getTitle().toString().contains("VIEW BOOKMARKED")) {
                Load_BM();
                item.setTitle("VIEW ALL");
            } else {
                Load_Notes();
                item.setTitle("VIEW BOOKMARKED");
            }
            return true;
        } else if (id == android.R.id.home) {
            // When an ad is ready, the activity is finished from the ad's full-screen callbacks
            // rather than here; otherwise a new load is requested and the activity closes with a
            // fade.
            if (mInterstitialAd != null) {
                mInterstitialAd.show(LoveQuotes.this);
            } else {
                loadInterstitialAd();
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /*
       Saving selected Quote
   */
    public void SaveSelectionToSharedPreference(String quote) {
        // The field is set here, before the thread starts, because run reads it to get the
        // preferences file named by My_Pref_Selection.
        mySharedPreferences = getSharedPreferences(My_Pref_Selection,
                Context.MODE_PRIVATE);
        Runnable myRunnableThread = new MoneySelection(quote);
        Thread myThread = new Thread(myRunnableThread);
        myThread.start();
    }

    /**
     * Runs on its own thread; clearing before putting leaves the preferences file holding only the
     * key "quote" with the latest selected text.
     */
    class MoneySelection implements Runnable {
        String message;

        MoneySelection(String selectedQuote) {
            this.message = selectedQuote;
        }

        @Override
        public void run() {
            SharedPreferences.Editor myPreferencesEditor = mySharedPreferences.edit();
            // clearing older values if any
            myPreferencesEditor.clear();
            // adding new values
            myPreferencesEditor.putString("quote", message);
            myPreferencesEditor.apply();
            myPreferencesEditor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(LoveQuotes.this);
        } else {
            loadInterstitialAd();
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Requests an ad for the unit id held in a string resource; the result arrives asynchronously,
     * so mInterstitialAd stays null until onAdLoaded runs.
     */
    public void loadInterstitialAd() {
        adRequestInt = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequestInt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Each outcome of showing the ad, whether shown, failed or dismissed,
                        // finishes the activity, so the exit still completes when display fails.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                finish();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                finish();
                                // Set the ad reference to null so you don't show the ad a second time.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With the reference null, the next back or home press takes the direct
                        // finish path.
                        mInterstitialAd = null;
                    }
                });
    }
}
