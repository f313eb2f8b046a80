/*
 * Works on FirstActivity's interstitialAd and backupInterstitialAd. The no-argument a hands a
 * newly built request to interstitialAd. The int-taking a sets ADMOB_FULLAD_BACKUP_ID on the
 * backup, loads it inside a try that swallows any exception, and then attaches a listener that
 * does the same with a fresh request.
 */
package app.ads.dialog;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

public class FirstActivityInterstitialListener extends c.e.b.a.a.b_2 {

    public final FirstActivity activity;
    public FirstActivityInterstitialListener (  FirstActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {

        try {
            String backupAdId= activity.getResources().getString(R.string.ADMOB_FULLAD_BACKUP_ID);
            activity.backupInterstitialAd.a(backupAdId);
            c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();
            activity.backupInterstitialAd.a(adrequest);
        }
        catch (Exception e){ }



        // Set after the load request is issued and replaced on each call; its own empty a(int) and
        // d() add no further retry.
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
