/*
 * Runs the app's main screen, where two names become a two-digit love percentage that is stored
 * with the names in the "Result" preferences before LoveResult opens; two cards open LoveQuotes
 * and CardView_AppList. The score is built in two stages: countChars turns name1 + "loves" + name2
 * into a string of per-character counts, and calculate folds that string with shortenNumber until
 * two digits remain. Each of the three clicks first shows an interstitial if one is loaded and
 * records its target in adscreen, and the callbacks set in loadInterstitialAd later open that
 * target. With no ad ready, the click opens its target at once and starts a new load. On first
 * launch onCreate also seeds 111 notes into MyDBHandler and shows a disclaimer, each guarded by
 * its own flag in the default preferences, while the banner follows the activity's pause, resume
 * and destroy.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MainActivity extends AppCompatActivity {
    /**
     * Name inputs. The first is read into str1 and the second into str2, both lowercased, on each
     * Calculate click.
     */
    EditText textName1,
            textName2;
    Button buttonCalculate;
    CardView moreApp, loveQuotes;
    /**
     * The banner view and its request are loaded once in onCreate and then driven by onPause,
     * onResume and onDestroy.
     */
    AdView adView;
    AdRequest adRequest;
    /**
     * This request is rebuilt on every loadInterstitialAd call.
     */
    AdRequest adRequestInt;
    /**
     * Holds a loaded interstitial or null. It is set by onAdLoaded and cleared on load failure, on
     * show and on a failed show, so non-null means an ad is ready for the next click.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Assigned only on a first run inside NotesDataInsert; on later launches it stays null.
     */
    MyDBHandler myDBHandler;
    /**
     * Set by SaveSelectionToSharedPreference to the "Result" file and then read by its background
     * thread.
     */
    SharedPreferences mySharedPreferences;
    /**
     * These hold the lowercased names from the last Calculate click. They are fields because the
     * ad callbacks compute the score later from them, after the click handler has returned.
     */
    String str1, str2;

    /**
     * Target of the last click that showed an ad: 1 is the result, 2 the quotes and 3 the app
     * list. It starts at 0, and the callbacks send any value other than 1 or 2 to the app list.
     */
    int adscreen;

    /**
     * Name of the private preferences file that SaveSelectionToSharedPreference clears and
     * rewrites.
     */
    public static final String My_Pref_Selection = "Result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.setTitle("Love Magic");

        // The completion listener is empty, and the loads below start without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        ////////////////////////// AD///////////////////////////////////
        loadInterstitialAd();
        // loadInterstitialAd on the line above starts the first interstitial load here, so an ad
        // may already be ready by the first click.
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        ////////////////////////////// AD ///////////////////////////////

        textName1 = findViewById(R.id.txt_hisname);
        textName2 = findViewById(R.id.txt_hername);
        buttonCalculate = findViewById(R.id.btn_calculate);
        moreApp = findViewById(R.id.cardview_moreApps);
        loveQuotes = findViewById(R.id.cardview_quotes);

        // Both first-run steps are called on every onCreate, but each acts only while its own
        // preference flag is unset.
        NotesDataInsert();
        InitiateDetailsPopUp();


        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lowercasing makes the count case-insensitive, so "Ann" and "ann" give the same
                // score. Spaces and every other character are counted like letters.
                str1 = textName1.getText().toString().toLowerCase();
                str2 = textName2.getText().toString().toLowerCase();

                // Empty names stop here with a toast. A name made only of spaces passes this
                // check.
                if (str1.isEmpty() || str2.isEmpty()) {
                    Toast.makeText(getApplicationContext(), "Both names are required to calculate the love score.", Toast.LENGTH_LONG).show();
                } else {
                    // With an ad ready, nothing is calculated now. adscreen = 1 tells the dismiss
                    // or failed-show callback to compute the score and open LoveResult later.
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(MainActivity.this);
                        adscreen = 1;
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                        loadInterstitialAd();
                        // With no ad ready, the score is computed and stored and LoveResult opens
                        // at once, while a new interstitial loads for the next click.
                        String result = calculate(str1, str2);
                        SaveSelectionToSharedPreference(result,str1,str2);
                        Intent intentResult = new Intent(MainActivity.this, LoveResult.class);
                        startActivity(intentResult);
                    }
                }
            }
        });

        // loveQuotes button click
        loveQuotes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same pattern as Calculate: show the ready ad and let the callback open
                // LoveQuotes through adscreen = 2, or open it directly and start a load.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                    adscreen = 2;
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    loadInterstitialAd();
                    Intent intentResult = new Intent(MainActivity.this, LoveQuotes.class);
                    startActivity(intentResult);
                }
            }
        });
        // moreApp button click
        moreApp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same pattern again, with adscreen = 3 and CardView_AppList as the target.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MainActivity.this);
                    adscreen = 3;
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    loadInterstitialAd();
                    Intent intentResult = new Intent(MainActivity.this, CardView_AppList.class);
                    startActivity(intentResult);
                }
            }
        });
    }

    // Counts how many times each letter appears in the string "first" + "loves" + "second"
    String countChars(String s1, String s2) {
        // Example: "ab" and "b" give "ablovesb". Its distinct characters in first-seen order are
        // a, b, l, o, v, e, s with counts 1, 2, 1, 1, 1, 1, 1, so the result is "1211111".
        String countString = "";
        int letterCount;
        // Because "loves" always sits in the middle, the string has at least five distinct
        // characters, so the result has at least five digits even for one-letter names.
        String str = s1 + "loves" + s2;
        char[] temp = str.toCharArray();
        String done = "";

        for (char character : temp) {
            // done holds the characters already counted, so each distinct character adds its count
            // once, at the place where it first appears.
            if (done.indexOf(character) < 0) {
                letterCount = 0;
                for (char charac : str.toCharArray()) {
                    if (character == charac) {
                        letterCount++;
                    }
                }
                done = done + character;
                // A count of 10 or more appends two digits, so the result can be longer than the
                // number of distinct characters.
                countString = countString + String.valueOf(letterCount);
            }
        }

        return countString;
    }

    /**
     * Adds the first and last digits, writes their sum, and recurses on the digits between them.
     * Example: "1211111" gives 1+1=2, then "21111" gives 2+1=3, then "111" gives 1+1=2, then "1"
     * is kept, for "2321". A sum such as 9+8 writes two digits, "17".
     */
    String shortenNumber(String number) {
        String result;

        // This is the recursion's base case. Length 1 is the middle digit of an odd-length input
        // and is kept; length 0 comes from an even-length input and adds nothing.
        if (number.length() < 2) {
            result = number;
        } else {
            // Each character is parsed as a single digit. A non-digit would throw
            // NumberFormatException, but countChars only produces digits.
            int first = Integer.parseInt(String.valueOf(number.toCharArray()[0]));
            int last = Integer.parseInt(String.valueOf(number.toCharArray()[number.length() - 1]));
            int sum = first + last;
            // substring(1, length - 1) drops both ends, so "2321" becomes "32", and "32" becomes
            // "", which ends the recursion.
            result = String.valueOf(sum) + shortenNumber(number.substring(1, number.length() - 1));
        }

        return result;
    }

    /**
     * Applies shortenNumber until at most two digits remain and returns them with a percent sign.
     * The do-while always makes at least one pass. A pass on n ≥ 3 digits yields at least
     * ceil(n/2) ≥ 2 digits, and countChars gives at least five, so when the loop stops exactly two
     * digits remain. Example: "1211111" becomes "2321", then "35", so the method returns "35%".
     */
    String calculate(String first, String second) {
        String result,
                nextLine,
                number = countChars(first, second);

        result = number;

        do {
            nextLine = "\n";
            number = shortenNumber(number);
            result = result + nextLine;
            if (number.length()==2){
                result = result + nextLine;
            }
            result = result + number;

        } while (number.length() > 2);


        return number + "%";
    }

    /**
     * Writes the result and both names under "result", "fn" and "sn" in the "Result" file on a new
     * thread, so the caller continues at once without waiting for the write.
     */
    public void SaveSelectionToSharedPreference(String result,String firstName,String secondName){
        mySharedPreferences = getSharedPreferences(My_Pref_Selection, Context.MODE_PRIVATE);
        Runnable r = new Runnable() {
            public void run() {
                SharedPreferences.Editor prefsEditor = mySharedPreferences.edit();
                // clear() runs first, so the file holds only these three keys from the latest
                // calculation.
                prefsEditor.clear();
                prefsEditor.putString("result",result);
                prefsEditor.putString("fn",firstName);
                prefsEditor.putString("sn",secondName);
                prefsEditor.apply();
                prefsEditor.commit();
            }
        };
        Thread t = new Thread(r);
        t.start();
    }

    /**
     * On a first run, builds one entry for each string q1 to q111, each paired with "no", and
     * passes them in that order to MyDBHandler.ADD_NOTES. It then sets "firstTime_notes" so later
     * launches skip the block.
     */
    public void NotesDataInsert(){

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);
        // A missing flag reads as false, so a fresh install enters the block.
        boolean firstStart = prefs.getBoolean("firstTime_notes", false);
        if (firstStart != true)
        {
          myDBHandler = new MyDBHandler(this, null, null, 1);

            Notes_Get_set data1 = new Notes_Get_set(getResources().getString(R.string.q1),"no");
            Notes_Get_set data2 = new Notes_Get_set(getResources().getString(R.string.q2),"no");
            Notes_Get_set data3 = new Notes_Get_set(getResources().getString(R.string.q3),"no");
            Notes_Get_set data4 = new Notes_Get_set(getResources().getString(R.string.q4),"no");
            Notes_Get_set data5 = new Notes_Get_set(getResources().getString(R.string.q5),"no");
            Notes_Get_set data6 = new Notes_Get_set(getResources().getString(R.string.q6),"no");
            Notes_Get_set data7 = new Notes_Get_set(getResources().getString(R.string.q7),"no");
            Notes_Get_set data8 = new Notes_Get_set(getResources().getString(R.string.q8),"no");
            Notes_Get_set data9 = new Notes_Get_set(getResources().getString(R.string.q9),"no");
            Notes_Get_set data10 = new Notes_Get_set(getResources().getString(R.string.q10),"no");
            Notes_Get_set data11 = new Notes_Get_set(getResources().getString(R.string.q11),"no");
            Notes_Get_set data12 = new Notes_Get_set(getResources().getString(R.string.q12),"no");
            Notes_Get_set data13 = new Notes_Get_set(getResources().getString(R.string.q13),"no");
            Notes_Get_set data14 = new Notes_Get_set(getResources().getString(R.string.q14),"no");
            Notes_Get_set data15 = new Notes_Get_set(getResources().getString(R.string.q15),"no");
            Notes_Get_set data16 = new Notes_Get_set(getResources().getString(R.string.q16),"no");
            Notes_Get_set data17 = new Notes_Get_set(getResources().getString(R.string.q17),"no");
            Notes_Get_set data18 = new Notes_Get_set(getResources().getString(R.string.q18),"no");
            Notes_Get_set data19 = new Notes_Get_set(getResources().getString(R.string.q19),"no");
            Notes_Get_set data20 = new Notes_Get_set(getResources().getString(R.string.q20),"no");
            Notes_Get_set data21 = new Notes_Get_set(getResources().getString(R.string.q21),"no");
            Notes_Get_set data22 = new Notes_Get_set(getResources().getString(R.string.q22),"no");
            Notes_Get_set data23 = new Notes_Get_set(getResources().getString(R.string.q23),"no");
            Notes_Get_set data24 = new Notes_Get_set(getResources().getString(R.string.q24),"no");
            Notes_Get_set data25 = new Notes_Get_set(getResources().getString(R.string.q25),"no");
            Notes_Get_set data26 = new Notes_Get_set(getResources().getString(R.string.q26),"no");
            Notes_Get_set data27 = new Notes_Get_set(getResources().getString(R.string.q27),"no");
            Notes_Get_set data28 = new Notes_Get_set(getResources().getString(R.string.q28),"no");
            Notes_Get_set data29 = new Notes_Get_set(getResources().getString(R.string.q29),"no");
            Notes_Get_set data30 = new Notes_Get_set(getResources().getString(R.string.q30),"no");
            Notes_Get_set data31 = new Notes_Get_set(getResources().getString(R.string.q31),"no");
            Notes_Get_set data32 = new Notes_Get_set(getResources().getString(R.string.q32),"no");
            Notes_Get_set data33 = new Notes_Get_set(getResources().getString(R.string.q33),"no");
            Notes_Get_set data34 = new Notes_Get_set(getResources().getString(R.string.q34),"no");
            Notes_Get_set data35 = new Notes_Get_set(getResources().getString(R.string.q35),"no");
            Notes_Get_set data36 = new Notes_Get_set(getResources().getString(R.string.q36),"no");
            Notes_Get_set data37 = new Notes_Get_set(getResources().getString(R.string.q37),"no");
            Notes_Get_set data38 = new Notes_Get_set(getResources().getString(R.string.q38),"no");
            Notes_Get_set data39 = new Notes_Get_set(getResources().getString(R.string.q39),"no");
            Notes_Get_set data40 = new Notes_Get_set(getResources().getString(R.string.q40),"no");
            Notes_Get_set data41 = new Notes_Get_set(getResources().getString(R.string.q41),"no");
            Notes_Get_set data42 = new Notes_Get_set(getResources().getString(R.string.q42),"no");
            Notes_Get_set data43 = new Notes_Get_set(getResources().getString(R.string.q43),"no");
            Notes_Get_set data44 = new Notes_Get_set(getResources().getString(R.string.q44),"no");
            Notes_Get_set data45 = new Notes_Get_set(getResources().getString(R.string.q45),"no");
            Notes_Get_set data46 = new Notes_Get_set(getResources().getString(R.string.q46),"no");
            Notes_Get_set data47 = new Notes_Get_set(getResources().getString(R.string.q47),"no");
            Notes_Get_set data48 = new Notes_Get_set(getResources().getString(R.string.q48),"no");
            Notes_Get_set data49 = new Notes_Get_set(getResources().getString(R.string.q49),"no");
            Notes_Get_set data50 = new Notes_Get_set(getResources().getString(R.string.q50),"no");
            Notes_Get_set data51 = new Notes_Get_set(getResources().getString(R.string.q51),"no");
            Notes_Get_set data52 = new Notes_Get_set(getResources().getString(R.string.q52),"no");
            Notes_Get_set data53 = new Notes_Get_set(getResources().getString(R.string.q53),"no");
            Notes_Get_set data54 = new Notes_Get_set(getResources().getString(R.string.q54),"no");
            Notes_Get_set data55 = new Notes_Get_set(getResources().getString(R.string.q55),"no");
            Notes_Get_set data56 = new Notes_Get_set(getResources().getString(R.string.q56),"no");
            Notes_Get_set data57 = new Notes_Get_set(getResources().getString(R.string.q57),"no");
            Notes_Get_set data58 = new Notes_Get_set(getResources().getString(R.string.q58),"no");
            Notes_Get_set data59 = new Notes_Get_set(getResources().getString(R.string.q59),"no");
            Notes_Get_set data60 = new Notes_Get_set(getResources().getString(R.string.q60),"no");
            Notes_Get_set data61 = new Notes_Get_set(getResources().getString(R.string.q61),"no");
            Notes_Get_set data62 = new Notes_Get_set(getResources().getString(R.string.q62),"no");
            Notes_Get_set data63 = new Notes_Get_set(getResources().getString(R.string.q63),"no");
            Notes_Get_set data64 = new Notes_Get_set(getResources().getString(R.string.q64),"no");
            Notes_Get_set data65 = new Notes_Get_set(getResources().getString(R.string.q65),"no");
            Notes_Get_set data66 = new Notes_Get_set(getResources().getString(R.string.q66),"no");
            Notes_Get_set data67 = new Notes_Get_set(getResources().getString(R.string.q67),"no");
            Notes_Get_set data68 = new Notes_Get_set(getResources().getString(R.string.q68),"no");
            Notes_Get_set data69 = new Notes_Get_set(getResources().getString(R.string.q69),"no");
            Notes_Get_set data70 = new Notes_Get_set(getResources().getString(R.string.q70),"no");
            Notes_Get_set data71 = new Notes_Get_set(getResources().getString(R.string.q71),"no");
            Notes_Get_set data72 = new Notes_Get_set(getResources().getString(R.string.q72),"no");
            Notes_Get_set data73 = new Notes_Get_set(getResources().getString(R.string.q73),"no");
            Notes_Get_set data74 = new Notes_Get_set(getResources().getString(R.string.q74),"no");
            Notes_Get_set data75 = new Notes_Get_set(getResources().getString(R.string.q75),"no");
            Notes_Get_set data76 = new Notes_Get_set(getResources().getString(R.string.q76),"no");
            Notes_Get_set data77 = new Notes_Get_set(getResources().getString(R.string.q77),"no");
            Notes_Get_set data78 = new Notes_Get_set(getResources().getString(R.string.q78),"no");
            Notes_Get_set data79 = new Notes_Get_set(getResources().getString(R.string.q79),"no");
            Notes_Get_set data80 = new Notes_Get_set(getResources().getString(R.string.q80),"no");
            Notes_Get_set data81 = new Notes_Get_set(getResources().getString(R.string.q81),"no");
            Notes_Get_set data82 = new Notes_Get_set(getResources().getString(R.string.q82),"no");
            Notes_Get_set data83 = new Notes_Get_set(getResources().getString(R.string.q83),"no");
            Notes_Get_set data84 = new Notes_Get_set(getResources().getString(R.string.q84),"no");
            Notes_Get_set data85 = new Notes_Get_set(getResources().getString(R.string.q85),"no");
            Notes_Get_set data86 = new Notes_Get_set(getResources().getString(R.string.q86),"no");
            Notes_Get_set data87 = new Notes_Get_set(getResources().getString(R.string.q87),"no");
            Notes_Get_set data88 = new Notes_Get_set(getResources().getString(R.string.q88),"no");
            Notes_Get_set data89 = new Notes_Get_set(getResources().getString(R.string.q89),"no");
            Notes_Get_set data90 = new Notes_Get_set(getResources().getString(R.string.q90),"no");
            Notes_Get_set data91 = new Notes_Get_set(getResources().getString(R.string.q91),"no");
            Notes_Get_set data92 = new Notes_Get_set(getResources().getString(R.string.q92),"no");
            Notes_Get_set data93 = new Notes_Get_set(getResources().getString(R.string.q93),"no");
            Notes_Get_set data94 = new Notes_Get_set(getResources().getString(R.string.q94),"no");
            Notes_Get_set data95 = new Notes_Get_set(getResources().getString(R.string.q95),"no");
            Notes_Get_set data96 = new Notes_Get_set(getResources().getString(R.string.q96),"no");
            Notes_Get_set data97 = new Notes_Get_set(getResources().getString(R.string.q97),"no");
            Notes_Get_set data98 = new Notes_Get_set(getResources().getString(R.string.q98),"no");
            Notes_Get_set data99 = new Notes_Get_set(getResources().getString(R.string.q99),"no");
            Notes_Get_set data100 = new Notes_Get_set(getResources().getString(R.string.q100),"no");
            Notes_Get_set data101 = new Notes_Get_set(getResources().getString(R.string.q101),"no");
            Notes_Get_set data102 = new Notes_Get_set(getResources().getString(R.string.q102),"no");
            Notes_Get_set data103 = new Notes_Get_set(getResources().getString(R.string.q103),"no");
            Notes_Get_set data104 = new Notes_Get_set(getResources().getString(R.string.q104),"no");
            Notes_Get_set data105 = new Notes_Get_set(getResources().getString(R.string.q105),"no");
            Notes_Get_set data106 = new Notes_Get_set(getResources().getString(R.string.q106),"no");
            Notes_Get_set data107 = new Notes_Get_set(getResources().getString(R.string.q107),"no");
            Notes_Get_set data108 = new Notes_Get_set(getResources().getString(R.string.q108),"no");
            Notes_Get_set data109 = new Notes_Get_set(getResources().getString(R.string.q109),"no");
            Notes_Get_set data110 = new Notes_Get_set(getResources().getString(R.string.q110),"no");
            Notes_Get_set data111 = new Notes_Get_set(getResources().getString(R.string.q111),"no");


            myDBHandler.ADD_NOTES(data1);
            myDBHandler.ADD_NOTES(data2);
            myDBHandler.ADD_NOTES(data3);
            myDBHandler.ADD_NOTES(data4);
            myDBHandler.ADD_NOTES(data5);
            myDBHandler.ADD_NOTES(data6);
            myDBHandler.ADD_NOTES(data7);
            myDBHandler.ADD_NOTES(data8);
            myDBHandler.ADD_NOTES(data9);
            myDBHandler.ADD_NOTES(data10);
            myDBHandler.ADD_NOTES(data11);
            myDBHandler.ADD_NOTES(data12);
            myDBHandler.ADD_NOTES(data13);
            myDBHandler.ADD_NOTES(data14);
            myDBHandler.ADD_NOTES(data15);
            myDBHandler.ADD_NOTES(data16);
            myDBHandler.ADD_NOTES(data17);
            myDBHandler.ADD_NOTES(data18);
            myDBHandler.ADD_NOTES(data19);
            myDBHandler.ADD_NOTES(data20);
            myDBHandler.ADD_NOTES(data21);
            myDBHandler.ADD_NOTES(data22);
            myDBHandler.ADD_NOTES(data23);
            myDBHandler.ADD_NOTES(data24);
            myDBHandler.ADD_NOTES(data25);
            myDBHandler.ADD_NOTES(data26);
            myDBHandler.ADD_NOTES(data27);
            myDBHandler.ADD_NOTES(data28);
            myDBHandler.ADD_NOTES(data29);
            myDBHandler.ADD_NOTES(data30);
            myDBHandler.ADD_NOTES(data31);
            myDBHandler.ADD_NOTES(data32);
            myDBHandler.ADD_NOTES(data33);
            myDBHandler.ADD_NOTES(data34);
            myDBHandler.ADD_NOTES(data35);
            myDBHandler.ADD_NOTES(data36);
            myDBHandler.ADD_NOTES(data37);
            myDBHandler.ADD_NOTES(data38);
            myDBHandler.ADD_NOTES(data39);
            myDBHandler.ADD_NOTES(data40);
            myDBHandler.ADD_NOTES(data41);
            myDBHandler.ADD_NOTES(data42);
            myDBHandler.ADD_NOTES(data43);
            myDBHandler.ADD_NOTES(data44);
            myDBHandler.ADD_NOTES(data45);
            myDBHandler.ADD_NOTES(data46);
            myDBHandler.ADD_NOTES(data47);
            myDBHandler.ADD_NOTES(data48);
            myDBHandler.ADD_NOTES(data49);
            myDBHandler.ADD_NOTES(data50);
            myDBHandler.ADD_NOTES(data51);
            myDBHandler.ADD_NOTES(data52);
            myDBHandler.ADD_NOTES(data53);
            myDBHandler.ADD_NOTES(data54);
            myDBHandler.ADD_NOTES(data55);
            myDBHandler.ADD_NOTES(data56);
            myDBHandler.ADD_NOTES(data57);
            myDBHandler.ADD_NOTES(data58);
            myDBHandler.ADD_NOTES(data59);
            myDBHandler.ADD_NOTES(data60);
            myDBHandler.ADD_NOTES(data61);
            myDBHandler.ADD_NOTES(data62);
            myDBHandler.ADD_NOTES(data63);
            myDBHandler.ADD_NOTES(data64);
            myDBHandler.ADD_NOTES(data65);
            myDBHandler.ADD_NOTES(data66);
            myDBHandler.ADD_NOTES(data67);
            myDBHandler.ADD_NOTES(data68);
            myDBHandler.ADD_NOTES(data69);
            myDBHandler.ADD_NOTES(data70);
            myDBHandler.ADD_NOTES(data71);
            myDBHandler.ADD_NOTES(data72);
            myDBHandler.ADD_NOTES(data73);
            myDBHandler.ADD_NOTES(data74);
            myDBHandler.ADD_NOTES(data75);
            myDBHandler.ADD_NOTES(data76);
            myDBHandler.ADD_NOTES(data77);
            myDBHandler.ADD_NOTES(data78);
            myDBHandler.ADD_NOTES(data79);
            myDBHandler.ADD_NOTES(data80);
            myDBHandler.ADD_NOTES(data81);
            myDBHandler.ADD_NOTES(data82);
            myDBHandler.ADD_NOTES(data83);
            myDBHandler.ADD_NOTES(data84);
            myDBHandler.ADD_NOTES(data85);
            myDBHandler.ADD_NOTES(data86);
            myDBHandler.ADD_NOTES(data87);
            myDBHandler.ADD_NOTES(data88);
            myDBHandler.ADD_NOTES(data89);
            myDBHandler.ADD_NOTES(data90);
            myDBHandler.ADD_NOTES(data91);
            myDBHandler.ADD_NOTES(data92);
            myDBHandler.ADD_NOTES(data93);
            myDBHandler.ADD_NOTES(data94);
            myDBHandler.ADD_NOTES(data95);
            myDBHandler.ADD_NOTES(data96);
            myDBHandler.ADD_NOTES(data97);
            myDBHandler.ADD_NOTES(data98);
            myDBHandler.ADD_NOTES(data99);
            myDBHandler.ADD_NOTES(data100);
            myDBHandler.ADD_NOTES(data101);
            myDBHandler.ADD_NOTES(data102);
            myDBHandler.ADD_NOTES(data103);
            myDBHandler.ADD_NOTES(data104);
            myDBHandler.ADD_NOTES(data105);
            myDBHandler.ADD_NOTES(data106);
            myDBHandler.ADD_NOTES(data107);
            myDBHandler.ADD_NOTES(data108);
            myDBHandler.ADD_NOTES(data109);
            myDBHandler.ADD_NOTES(data110);
            myDBHandler.ADD_NOTES(data111);



            // The flag is written only after every insert. If the process ends before this point,
            // the next launch runs all the inserts again.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime_notes", true);
            editor.apply();
            editor.commit();
        }

    }

    /**
     * Shows the popup_disclaimer layout once, in a dialog whose close button dismisses it, and
     * records "firstTime_alert" right after showing it.
     */
    private void InitiateDetailsPopUp() {

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(this);
        boolean frstlaunchTime = prefs.getBoolean("firstTime_alert", false);
        if (frstlaunchTime !=true) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = getLayoutInflater().inflate(R.layout.popup_disclaimer, null);
            Button bnclose = view.findViewById(R.id.button_alertclose);
            builder.setView(view);
            // Being cancelable also lets the back button close the dialog, besides the close
            // button.
            builder.setCancelable(true);

            final AlertDialog alertDialog = builder.create();

            // A transparent window background means only the inflated layout's own background is
            // drawn.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.show();

            bnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();

                }
            });

            // The flag is set as soon as the dialog is shown, not when it is closed, so leaving
            // the app with it still open counts as seen.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("firstTime_alert", true);
            editor.apply();
            editor.commit();
        }
    }

    /**
     * The banner is paused while the activity is in the background and resumed when it returns.
     * onDestroy releases it.
     */
    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Starts an asynchronous load with the ad unit id from R.string.interstitial_full_screen.
     * mInterstitialAd keeps its current value until onAdLoaded or onAdFailedToLoad fires. This
     * method is called from onCreate and from each click that found no ad ready.
     */
    public void loadInterstitialAd(){
        adRequestInt = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequestInt,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Each loaded ad gets its own callback. A failed show and a dismissal
                        // open the screen chosen by adscreen at the time they fire.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // The ad could not be shown, so the user is sent on to the screen
                                // they asked for. Clearing the dead ad makes the next click load
                                // a new one.
                                mInterstitialAd = null;
                                // adscreen 1 reads str1 and str2 as set by the last Calculate
                                // click, so the stored score matches the names typed for that
                                // click.
                                if(adscreen==1) {
                                    String result = calculate(str1, str2);
                                    SaveSelectionToSharedPreference(result,str1,str2);
                                    Intent intentResult = new Intent(MainActivity.this, LoveResult.class);
                                    startActivity(intentResult);
                                }
                                else if(adscreen==2) {
                                    Intent intentResult = new Intent(MainActivity.this, LoveQuotes.class);
                                    startActivity(intentResult);
                                }
                                else{
                                    Intent intentResult=new Intent(MainActivity.this, CardView_AppList.class);
                                    startActivity(intentResult);}


                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The target screen opens when the ad is dismissed, not here.
                                // Cleared after the first show, so the next click takes the direct
                                // path and starts a fresh load.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {


                                // Same dispatch on adscreen as in the failed-show callback.
                                if(adscreen==1) {
                                    // The deferred calculation happens here, so the score is
                                    // computed and saved only once the user closes the ad.
                                    String result = calculate(str1, str2);
                                    SaveSelectionToSharedPreference(result,str1,str2);
                                    Intent intentResult = new Intent(MainActivity.this, LoveResult.class);
                                    startActivity(intentResult);
                                }
                                else if(adscreen==2) {
                                    Intent intentResult = new Intent(MainActivity.this, LoveQuotes.class);
                                    startActivity(intentResult);
                                }
                                else{
                                    Intent intentResult=new Intent(MainActivity.this, CardView_AppList.class);
                                    startActivity(intentResult);}

                            }
                        });
                    }

                    // A failed load leaves no ad, so the next click takes the direct path and
                    // calls loadInterstitialAd again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }
}
