package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import app.ads.dialog.InterstitialReloadListener;

/**
 * ViewImage's interstitial listener: reloads after close, backup unit into the second ad.
 */
public class ViewImageAdListener extends InterstitialReloadListener {
    public ViewImageAdListener(ViewImage activity) {
        super(activity, activity.interstitialAd, activity.secondInterstitialAd);
    }
}
