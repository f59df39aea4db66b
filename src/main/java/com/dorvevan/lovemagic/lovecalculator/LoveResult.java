/*
 * Displays a love score and two names read from the "Result" preferences, animating the percentage
 * up from zero. onCreate loads a banner ad and preloads an interstitial. It then reads the stored
 * values through GetSelectionType before the animator needs them, and wires a share button and a
 * rate button. The banner follows the activity's pause, resume and destroy calls. Back and Up show
 * the interstitial when one is loaded and let its callbacks finish the activity; otherwise the
 * activity finishes at once with a fade.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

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

public class LoveResult extends AppCompatActivity {

    TextView resultVal,introText;
    AdView adView;
    AdRequest adRequest, adRequestInt;
    SharedPreferences mySharedPreferences;
    /**
     * Both are filled by GetSelectionType. result is the stored score without its last character,
     * and names is both names upper-cased and joined with " & ".
     */
    String result, names;
    public static final String My_Pref_Selection = "Result";
    Button shareApp,rateApp;

    /**
     * Null until a load succeeds, and cleared once the ad is shown or when loading fails.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_result);
        setTitle("Love Score");
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        loadInterstitialAd();

        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Must run before the animator, which parses result as an integer.
        GetSelectionType();
        resultVal = findViewById(R.id.txtResultValue);

        ValueAnimator anim = new ValueAnimator();
        // Animates Integer values from 0 up to the score over the 10000 ms set below. For example,
        // a score of 87 counts from 0 to 87, and each step is shown as text with a "%" suffix.
        anim.setObjectValues(0, Integer.parseInt(result));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                resultVal.setText(animation.getAnimatedValue()+"%");
            }
        });
        anim.setDuration(10000);
        anim.start();

        introText=findViewById(R.id.textView_welcometext);

        introText.setText("Dear "+names+" below is your love score based on app's algorithm. Please don't get disheartened if the score is less than what you expected because you can always put some effort to reach 100%.");

        shareApp = findViewById(R.id.button_share);
        rateApp = findViewById(R.id.button_rate);

        // Opens the system chooser with a plain-text message promoting the app.
        shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Love Magic");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Download this awesome Love Score Calculator app on Play Store - https://link.example/lovescore");
                startActivity(Intent.createChooser(sendIntent, "Sharing Option"));
            }
        });

        // Tries the store app's market link first. If no activity can handle it, it retries with
        // the web page of the same listing, and shows a toast only if that also fails.
        rateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=com.dorvevan.lovemagic.lovecalculator"));
                if (!MyStartActivity(i)) {
                    i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dorvevan.lovemagic.lovecalculator"));
                    if (!MyStartActivity(i)) {
                        Toast.makeText(getApplicationContext(), "Could not open Google Play Store, please install the google play app.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Reads the "result", "fn" and "sn" entries from the "Result" preferences file and cuts the
     * last character off result, so a stored "87%" gives "87". The stored result must hold at
     * least one character, because an empty one makes substring(0, -1) throw
     * StringIndexOutOfBoundsException. Missing names become empty strings, which leaves just " &
     * ".
     */
    public void GetSelectionType() {
        mySharedPreferences = getSharedPreferences(My_Pref_Selection,
                Context.MODE_PRIVATE);
        result = mySharedPreferences.getString("result", "");
        result=result.substring(0,result.length()-1);
        names=mySharedPreferences.getString("fn","").toUpperCase()+ " & " +mySharedPreferences.getString("sn","").toUpperCase();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (mInterstitialAd != null) {
                mInterstitialAd.show(LoveResult.this);
            } else {
                loadInterstitialAd();
                finish();
                overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns false instead of throwing when no installed activity can handle the intent, so the
     * caller can try a fallback.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onPause() {
        // Forwards lifecycle events to the banner so it pauses while the activity is in the
        // background, resumes with it and is released on destroy.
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
     * Mirrors the Up button: it shows the loaded interstitial and lets its callbacks finish, or
     * else finishes now with a fade. The superclass is not called.
     */
    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(LoveResult.this);
        } else {
            loadInterstitialAd();
            finish();
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Loads asynchronously with the interstitial_full_screen unit id, storing the ad on success
     * and clearing the field on failure.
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
                        // All three full-screen outcomes call finish, so showing the ad ends this
                        // activity.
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
                        mInterstitialAd = null;
                    }
                });
    }
}
