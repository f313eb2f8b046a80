/*
 * Shows the native ad it is given in the exit dialog for ExitDialog's primary ad id. It hides the
 * banner image, inflates ad_app_install, fills it through ExitDialog.populateNativeAdView, and
 * swaps it into fl_adplaceholder.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DialogNativeAdListener implements c.e.b.a.a.o.j.b_2 {

    public final ExitDialog dialog;

    public DialogNativeAdListener ( ExitDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void a( c.e.b.a.a.o.j nativeAd ) {

        //Inflate native ad on Exit Dialog
        dialog.bannerImage.setVisibility( View.GONE );

        FrameLayout adplaceholder = dialog.findViewById(R.id.fl_adplaceholder);
        UnifiedNativeAdView adView = (UnifiedNativeAdView) dialog.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);

        adplaceholder.setVisibility(View.VISIBLE);

        dialog.populateNativeAdView(nativeAd, adView);
        // Clearing first means a second ad replaces the old view instead of stacking beside it.
        adplaceholder.removeAllViews();
        adplaceholder.addView(adView);
    }


}
