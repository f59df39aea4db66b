/*
 * Builds the More Apps screen, whose one card calls OpenStorePage with a package id. OpenStorePage
 * reuses a single ACTION_VIEW intent and swaps only its data URI between attempts. MyStartActivity
 * turns a missing handler into a false return, so the fallback chain needs no try blocks of its
 * own.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

/**
 * Lists the maker's apps as cards. A card opens its app's store page: the market: page first,
 * then the https page, and a toast when neither can be opened.
 */
public class CardView_AppList extends AppCompatActivity {

    CardView loveMagic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_view_app_list);
        setTitle("More Apps");

        loveMagic = findViewById(R.id.cardview_loveMagic);
        loveMagic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenStorePage("com.dorvevan.lovemagic.lovecalculator");
            }
        });
    }

    private void OpenStorePage(String appPackage) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + appPackage));
        if (!MyStartActivity(i)) {
            // setData overwrites the market URI on the same intent, so the second attempt carries
            // only the web page.
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackage));
            if (!MyStartActivity(i)) {
                Toast.makeText(getApplicationContext(), "Could not open Google Play Store, please install the google play app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only ActivityNotFoundException is turned into false; any other exception from startActivity
     * still reaches the caller.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
