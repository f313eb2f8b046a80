/*
 * Same steps as DialogNativeAdListener, used by DialogAdLoader for the backup ad id: the banner is
 * hidden, ad_app_install is inflated and filled by populateNativeAdView, then placed into
 * fl_adplaceholder.
 */
package app.ads.dialog;

import android.view.View;
import android.widget.FrameLayout;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class DialogNativeAdRenderer implements c.e.b.a.a.o.j.b_2 {

    public final ExitDialog dialog;

    public DialogNativeAdRenderer ( ExitDialog dialog ) {
        this.dialog = dialog;
    }

    @Override
    public void a( c.e.b.a.a.o.j nativeAd ) {


        dialog.bannerImage.setVisibility( View.GONE );

        FrameLayout adplaceholder = dialog.findViewById(R.id.fl_adplaceholder);
        // Inflated with a null parent, so the view joins the dialog only through addView below,
        // after it has been populated.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) dialog.getLayoutInflater()
                .inflate(R.layout.ad_app_install, null);

        adplaceholder.setVisibility(View.VISIBLE);


        dialog.populateNativeAdView(nativeAd, adView);
        adplaceholder.removeAllViews();
        adplaceholder.addView(adView);
    }


}
