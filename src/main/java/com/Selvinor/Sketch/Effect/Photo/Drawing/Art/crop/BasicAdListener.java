package com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop;

import app.ads.dialog.InterstitialReloadListener;

/**
 * BasicActivity's interstitial listener: reloads after close, backup unit into the second ad.
 */
public class BasicAdListener extends InterstitialReloadListener {
    public BasicAdListener(BasicActivity activity) {
        super(activity, activity.interstitialAd, activity.secondInterstitialAd);
    }
}
