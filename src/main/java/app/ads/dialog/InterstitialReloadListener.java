package app.ads.dialog;

import android.content.Context;

import c.e.b.a.a.h;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

/**
 * Interstitial listener shared by the screens with an interstitialAd and a secondInterstitialAd:
 * a closed ad is reloaded, and a failed one loads the second ad with ADMOB_FULLAD_BACKUP_ID.
 */
public class InterstitialReloadListener extends c.e.b.a.a.b_2 {

    public final Context context;
    public final h ad;
    public final h backupAd;

    public InterstitialReloadListener(Context context, h ad, h backupAd) {
        this.context = context;
        this.ad = ad;
        this.backupAd = backupAd;
    }

    @Override
    public void a() {
        ad.a(new c.e.b.a.a.d_2.a_2().a());
    }

    @Override
    public void a(int errorCode) {
        // As in SketchActivityInterstitialListener, a failed backup setup is swallowed and the
        // backup's own failure ends the chain.
        try {
            backupAd.a(context.getResources().getString(R.string.ADMOB_FULLAD_BACKUP_ID));
            backupAd.a(new c.e.b.a.a.d_2.a_2().a());
        } catch (Exception e) {
        }
        backupAd.a(new c.e.b.a.a.b_2() {
            @Override
            public void a() {
                backupAd.a(new c.e.b.a.a.d_2.a_2().a());
            }
        });
    }
}
