/*
 * Asks the user to rate the app. Both buttons share one click handler, which either stores "posi"
 * and opens the store page or returns to FirstActivity, and then always finishes the screen.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art.rateapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import b.b.k.l;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

/**
 * Asks to rate the app. Rate opens its store page and stores "posi" above 50, so ViewImage's back
 * leads home from then on; Later returns to FirstActivity.
 */
public class RateActivity extends l implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);
        findViewById(R.id.rate_now).setOnClickListener(this);
        findViewById(R.id.rate_later).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rate_now) {
            // commit writes the value before it returns, so 100 is already saved when the store
            // page opens. The value stays saved even if the app is closed while that page is
            // shown.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("posi", 100).commit();
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        } else {
            Intent intent = new Intent(this, FirstActivity.class);
            // CLEAR_TOP returns to an existing FirstActivity in the task instead of stacking
            // another copy, and any screens above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
