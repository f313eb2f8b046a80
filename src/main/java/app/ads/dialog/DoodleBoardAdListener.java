/*
 * Works on DoodleBoardActivity's two interstitial fields. The int-taking a loads
 * backupInterstitialAd with ADMOB_FULLAD_BACKUP_ID, and the no-argument a hands a newly built
 * request to interstitialAd. The backup gets an anonymous listener that does the same with its own
 * fresh request; its other callbacks are empty, so the chain stops at the backup.
 */
package app.ads.dialog;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.DoodleBoardActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

public class DoodleBoardAdListener extends c.e.b.a.a.b_2 {

    public final DoodleBoardActivity activity;
    public DoodleBoardAdListener ( DoodleBoardActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a( int errorCode ) {

        // Any exception from reading the string, setting the id or loading is swallowed, and the
        // listener below is still attached.
        try {
            String backupAdId= activity.getResources().getString(R.string.ADMOB_FULLAD_BACKUP_ID);
            activity.backupInterstitialAd.a(backupAdId);
            c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();
            activity.backupInterstitialAd.a(adrequest);
        }
        catch (Exception e){ }


        activity.backupInterstitialAd.a(new c.e.b.a.a.b_2() {
            @Override
            public void a() {
                c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();

                activity.backupInterstitialAd.a.a(adrequest.a);
            }

            @Override
            public void a( int errorCode ) {

            }

            @Override
            public void d() {

            }

        });
    }

    @Override
    public void a() {
        c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();

        activity.interstitialAd.a.a(adrequest.a);
    }

    @Override
    public void d() {

    }

}
