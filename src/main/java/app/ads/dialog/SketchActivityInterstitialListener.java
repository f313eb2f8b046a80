/*
 * Works on SketchActivity's firstAd and secondAd. The no-argument a hands a newly built request to
 * firstAd, and the int-taking a loads secondAd with ADMOB_FULLAD_BACKUP_ID. secondAd then gets an
 * anonymous listener that hands it a fresh request the same way. Its other callbacks are empty, so
 * no third ad is tried.
 */
package app.ads.dialog;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SketchActivity;

public class SketchActivityInterstitialListener extends c.e.b.a.a.b_2 {

    public final SketchActivity activity;

    @Override
    public void a() {
        c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();

        activity.firstAd.a.a(adrequest.a);
    }

    @Override
    public void a(int errorCode) {

        // Exceptions here are swallowed, and the listener below is attached either way.
        try {
            String backupAdId= activity.getResources().getString(R.string.ADMOB_FULLAD_BACKUP_ID);
            activity.secondAd.a(backupAdId);
            c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();
            activity.secondAd.a(adrequest);
        }
        catch (Exception e){ }



        activity.secondAd.a(new c.e.b.a.a.b_2() {
            @Override
            public void a() {
                c.e.b.a.a.d_2 adrequest = new c.e.b.a.a.d_2.a_2().a();

                activity.secondAd.a.a(adrequest.a);
            }

            @Override
            public void a( int errorCode ) {

            }

            @Override
            public void d() {

            }

        });
    }

    public SketchActivityInterstitialListener ( SketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {

    }


}
