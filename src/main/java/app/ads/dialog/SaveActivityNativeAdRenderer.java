/*
 * Shows the native ad it is given in SaveActivity. It inflates ad_app_install, fills it through
 * the activity's populateAdView, and makes it adContainer's only child.
 */
package app.ads.dialog;

import android.view.View;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SaveActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class SaveActivityNativeAdRenderer implements c.e.b.a.a.o.j.b_2 {


    public final SaveActivity activity;
    public SaveActivityNativeAdRenderer( final SaveActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void a( c.e.b.a.a.o.j nativeAd ) {

        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);


        // The container is made visible before the view is populated and attached. No banner image
        // is hidden here, unlike the exit dialog renderers.
        activity.adContainer.setVisibility(View.VISIBLE);

        activity.populateAdView(nativeAd, adView);
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(adView);
    }


}
