package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import app.ads.dialog.InterstitialReloadListener;

/**
 * ViewFilesActivity's interstitial listener: reloads after close, backup unit into the second ad.
 */
public class ViewFilesAdListener extends InterstitialReloadListener {
    public ViewFilesAdListener(ViewFilesActivity activity) {
        super(activity, activity.interstitialAd, activity.secondInterstitialAd);
    }
}
