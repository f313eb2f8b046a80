/*
 * Shows the native ad it is given in FirstActivity. It hides ban_img, inflates ad_app_install,
 * lets the activity's populateNativeAdView fill it, and swaps it into adPlaceholder.
 */
package app.ads.dialog;

import android.view.View;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class FirstActivityNativeAdRenderer implements c.e.b.a.a.o.j.b_2 {

    public final FirstActivity activity;
    public FirstActivityNativeAdRenderer( FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a( c.e.b.a.a.o.j nativeAd ) {
        activity.findViewById(R.id.ban_img).setVisibility( View.GONE);

        // No parent is given, so the ad view joins the hierarchy only through addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);


        activity.adPlaceholder.setVisibility(View.VISIBLE);


        activity.populateNativeAdView(nativeAd, adView);
        // Removing old children first keeps only the newest ad in the placeholder.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }


}
