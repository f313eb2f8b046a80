/*
 * Creates and owns the object in interstitialAd and passes ADMOB_APP_ID to i.a at process start.
 * initAds builds that object from the APPLICATION_ID string, and loadAd, showAd and isAdReady each
 * dereference it, so initAds has to run before them.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import b.q.b_2;

import c.e.b.a.a.d_2;
import c.e.b.a.a.h;
import c.e.b.a.a.i;

public class SampleApplication extends b_2 {

    public h interstitialAd;

    public void initAds() {
        interstitialAd = new h(SampleApplication.this);
        interstitialAd.a(getResources().getString(R.string.APPLICATION_ID));
    }

    public void showAd() {
        interstitialAd.b();
    }


    /**
     * Returns exactly what interstitialAd.a() reports.
     */
    public boolean isAdReady() {
        if (interstitialAd.a()) {
            return true;
        } else {
            return false;
        }
    }

    public void loadAd() {
        d_2 adRequest = new d_2.a_2()
                .a();

        interstitialAd.a(adRequest);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        i.a(this,  getResources().getString(R.string.ADMOB_APP_ID) );


        try {
            // Class.forName initializes the AsyncTask class on the thread running onCreate; any
            // Throwable is ignored.
            Class.forName("android.os.AsyncTask");
        } catch (Throwable ignore) {
        }

        super.onCreate();

    }

}
