/*
 * Drives the app's ad flows through FirstActivity, its exit dialog and Splash. It covers failed
 * native ads falling back to the backup unit and then to the banner image, and a queued native ad
 * filling adPlaceholder. It also covers the splash waiting for the application interstitial, and
 * interstitials asking for a new ad after they close. Results are read from the screens' public
 * fields and views.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.dialog.ExitDialog;
import c.e.b.a.a.c_2;
import c.e.b.a.h.a.d3;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void failedNativeAdsGoToTheBackupUnitAndThenTheBannerImage() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        View banner = home.findViewById(R.id.ban_img);
        // Only the backup request's listener shows the banner image again.
        banner.setVisibility(View.GONE);
        // No native ad is queued, so this request fails and so does the backup request; that
        // backup listener is what brings the banner back.
        home.loadNativeAd();
        idle(100);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, home.adPlaceholder.getVisibility());

        ExitDialog dialog = home.exitDialog;
        dialog.show();
        // Hiding the dialog's banner after show, then idling, checks that the dialog runs its own
        // fallback and shows the image again.
        dialog.bannerImage.setVisibility(View.GONE);
        idle(100);
        assertEquals(View.VISIBLE, dialog.bannerImage.getVisibility());
    }

    @Test
    public void aQueuedNativeAdFillsThePlaceholderAndHidesTheBanner() {
        ColorDrawable icon = new ColorDrawable(Color.RED);
        // queueNativeAd supplies the next native ad response. The d3 arguments are headline, body,
        // call to action and icon, and the body is null here.
        c_2.queueNativeAd(new d3("Headline", null, "Install", icon));
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        idle(100);
        assertEquals(View.GONE, home.findViewById(R.id.ban_img).getVisibility());
        assertEquals(View.VISIBLE, home.adPlaceholder.getVisibility());
        UnifiedNativeAdView ad = (UnifiedNativeAdView) home.adPlaceholder.getChildAt(0);
        assertEquals("Headline", ((TextView) ad.getHeadlineView()).getText().toString());
        // A missing body or call to action makes its view INVISIBLE, so it keeps its space, while
        // a missing icon makes the icon view GONE.
        assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
        assertEquals("Install", ((Button) ad.getCallToActionView()).getText().toString());
        assertSame(icon, ((ImageView) ad.getIconView()).getDrawable());

        c_2.queueNativeAd(new d3("Other", "Body", null, null));
        home.loadNativeAd();
        idle(100);
        // A second load replaces the old ad view instead of adding another child.
        assertEquals(1, home.adPlaceholder.getChildCount());
        ad = (UnifiedNativeAdView) home.adPlaceholder.getChildAt(0);
        assertEquals("Body", ((TextView) ad.getBodyView()).getText().toString());
        assertEquals(View.INVISIBLE, ad.getCallToActionView().getVisibility());
        assertEquals(View.GONE, ad.getIconView().getVisibility());
    }

    @Test
    public void splashGoesOnOnceTheApplicationInterstitialCloses() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("placeholder-application-interstitial", splash.app.interstitialAd.a.unitId);
        // markLoaded makes the application interstitial ready, so the click shows it. After 4.1 s
        // of idle time the ad is no longer ready, and exactly one start has been recorded:
        // FirstActivity.
        splash.app.interstitialAd.markLoaded();
        splash.letsGoButton.performClick();
        idle(4100);
        assertFalse(splash.app.isAdReady());
        assertEquals(FirstActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNull(next(splash));
    }

    @Test
    public void interstitialsReloadAfterCloseAndFailOverToTheBackupUnit() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        assertEquals("placeholder-backup-interstitial", home.backupInterstitialAd.a.unitId);

        home.interstitialAd.markLoaded();
        home.doodleboardBtn.performClick();
        Intent doodle = next(home);
        assertEquals(DoodleBoardActivity.class.getName(), doodle.getComponent().getClassName());
        // Once shown, the interstitial no longer reports itself as loaded.
        assertFalse(home.interstitialAd.a());
        // Closing reports to FirstActivityInterstitialListener, which requests a new ad.
        home.backupInterstitialAd.a.unitId = null;
        idle(100);
        // The unit id comes back only if the new request set it again after it was cleared above.
        assertEquals("placeholder-backup-interstitial", home.backupInterstitialAd.a.unitId);
    }
}
