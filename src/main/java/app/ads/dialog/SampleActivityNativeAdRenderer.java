/*
 * Shows the native ad it is given in SampleActivity. It inflates ad_app_install, fills it through
 * the activity's populateAdView, and replaces adPlaceholder's children with it. Unlike the other
 * renderers, it hides no banner image.
 */
package app.ads.dialog;

import android.view.View;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SampleActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class SampleActivityNativeAdRenderer implements c.e.b.a.a.o.j.b_2 {

    public final SampleActivity activity;
    public SampleActivityNativeAdRenderer( SampleActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a( c.e.b.a.a.o.j nativeAd ) {

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);


        activity.adPlaceholder.setVisibility(View.VISIBLE);

        activity.populateAdView(nativeAd, adView);
        // Clearing before adding leaves exactly one ad view in the placeholder.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }


}
