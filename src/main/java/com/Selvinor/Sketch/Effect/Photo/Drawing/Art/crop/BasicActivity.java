/*
 * Hosts BasicFragment and reacts when handleSelectedUri receives a chosen image. It stores the URI
 * in AppConfig, clears the simplecropview folder, and then routes on the "_activity" extra read in
 * onCreate. "First" opens SketchActivity, and "Sample" filters AppConfig.selectedBitmap
 * synchronously and opens SaveActivity. onCreate also sets up the interstitial and banner ads and
 * adds the fragment only on a fresh start. Back always returns to FirstActivity.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import b.b.k.l;
import b.k.a.r;

import app.config.AppConfig;
import app.gallery.ImageUtils;
import app.image.BitmapFilter;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SaveActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SketchActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Hosts BasicFragment and turns AppConfig.sampleIndex into a filterMode and quality pair for
 * the "Sample" path.
 */
public class BasicActivity extends l {

    public BitmapFilter filter;

    public String sourceActivity = null;
    public int filterMode;
    /**
     * Starts at 100, and filterMode starts at 0; both keep these values when sampleIndex falls
     * outside 0 to 9.
     */
    public int quality = 100;
    public h interstitialAd;
    public h secondInterstitialAd;
    public AdView adView ;
    /**
     * Calls interstitialAd.a.c() only when interstitialAd.a() returns true.
     */
    public void showInterstitial() {

        if (interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }
    public void showSecondInterstitial() {

        if (secondInterstitialAd.a()) {
            secondInterstitialAd.a.c();
        }
    }
    public void handleSelectedUri(Uri selectedUri) {
        // Stops here once the activity is finishing, so a late callback cannot change AppConfig or
        // start another screen.
        if (isFinishing()) {
            return;
        }
        // The static selectedImageUri must be set before the next activity starts, because that is where
        // it is read from.
        AppConfig.selectedImageUri = selectedUri;
        File ext = Environment.getExternalStorageDirectory();
        // dir is null when external storage cannot be written, and it is passed to clearAndRescan
        // as is.
        File dir = ext.canWrite() ? new File(ext.getPath() + "/simplecropview") : null;
        ImageUtils.clearAndRescan(this, dir);
        Intent intent;
        // Values other than "First" or "Sample" start no activity, but showAnyInterstitial still
        // runs below.
        if(sourceActivity.equals("First")) {
            intent = new Intent(this, SketchActivity.class);
            startActivity(intent);
        }else if(sourceActivity.equals("Sample")){
            Bitmap finalBitmap = AppConfig.selectedBitmap;
            // Filtering runs synchronously on this thread before SaveActivity starts.
            // AppConfig.selectedBitmap is replaced by the result.
            filter = new BitmapFilter(new BitmapFilter.Input(this,finalBitmap),null);
            AppConfig.selectedBitmap = filter.applyMode(filterMode, quality);
            intent = new Intent(this, SaveActivity.class);
            startActivity(intent);
        }
        showAnyInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic);

        Bundle bundle = this.getIntent().getExtras();
        // The "_activity" extra decides where handleSelectedUri navigates later.
        sourceActivity = bundle.getString("_activity");

        // Indices 0 to 4 use quality 95, and indices 5 to 9 use quality 90. For example,
        // sampleIndex 2 gives filterMode 5 and quality 95, and sampleIndex 6 gives filterMode 3
        // and quality 90.
        switch (AppConfig.sampleIndex) {
            case 0:
                filterMode = 1;
                quality = 95;
                break;
            case 1:
                filterMode = 2;
                quality = 95;
                break;
            case 2:
                filterMode = 5;
                quality = 95;
                break;
            case 3:
                filterMode = 6;
                quality = 95;
                break;
            case 4:
                filterMode = 9;
                quality = 95;
                break;
            case 5:
                filterMode = 0;
                quality = 90;
                break;
            case 6:
                filterMode = 3;
                quality = 90;
                break;
            case 7:
                filterMode = 4;
                quality = 90;
                break;
            case 8:
                filterMode = 7;
                quality = 90;
                break;
            case 9:
                filterMode = 8;
                quality = 90;
                break;
            default:
                break;
        }

        // Exceptions while building the interstitials are swallowed.
        try{
            interstitialAd = new h(this);
            secondInterstitialAd = new h(this);
            interstitialAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));
            d_2 adRequest1 = new d_2.a_2().a();
            interstitialAd.a.a(adRequest1.a);
        }catch ( Exception e){

        }
        interstitialAd.a(new BasicAdListener(this));


        boolean isNetworkConnected= ImageUtils.isNetworkConnected(this);
        // The banner is looked up and loaded only with a network connection.
        if(isNetworkConnected){
            adView = findViewById(R.id.adView);
            try {
                d_2 adRequest = new d_2.a_2().a();
                adView.loadAd(adRequest);
            } catch(Exception e){
                e.printStackTrace();
            }
        }


        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would stack a second copy in the container.
        if (savedInstanceState == null) {
            r transaction = q().a();
            Fragment fragment = new BasicFragment();
            fragment.e(new Bundle());
            // Adds the fragment into R.id.container with no tag, then commits the transaction on
            // the next line.
            transaction.a(R.id.container, fragment, null, r.OP_ADD);
            transaction.a();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean z() {
        onBackPressed();
        return super.z();
    }

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(this, FirstActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mainIntent);
        finish();
    }
    /**
     * Prefers interstitialAd and falls back to secondInterstitialAd only when the first check
     * fails; exceptions are printed.
     */
    public void showAnyInterstitial()
    {
        try
        {
            if (interstitialAd.a())

            {
                showInterstitial();
            }
            else if(secondInterstitialAd.a())
            {
                showSecondInterstitial();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
