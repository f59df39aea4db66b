/*
 * Reads the saved quote once, when the screen is created, and shows it.
 */
package com.dorvevan.lovemagic.lovecalculator;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the quote that LoveQuotes saved under "quote" in the "selectedQuote" preferences.
 */
public class Customize_Quotes extends AppCompatActivity {

    TextView quoteText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customize_quotes);
        quoteText = findViewById(R.id.textView_quote);
        // The file name comes from LoveQuotes' constant, so both screens share one preferences
        // file; a quote saved after onCreate appears only when the screen is created again.
        quoteText.setText(getSharedPreferences(LoveQuotes.My_Pref_Selection, Context.MODE_PRIVATE)
                .getString("quote", ""));
    }
}
