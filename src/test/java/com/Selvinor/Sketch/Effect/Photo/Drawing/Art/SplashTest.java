/*
 * Drives the Splash activity under Robolectric through its first-run and later-run paths and its
 * two policy links. On a first run, clicking Let's go hides the button, writes isfirst false to
 * the default shared preferences and starts FirstActivity about four seconds later. With isfirst
 * already false, the button and privacy link stay hidden and FirstActivity follows on its own. The
 * terms link opens an AlertDialog holding a WebView, while the privacy link gives only a toast
 * after AppTestSupport.offline().
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Button;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void letsGoStoresTheFlagAndOpensHomeAfterFourSeconds() {
        // setup() runs create, start and resume, so the visibilities checked next are the ones
        // onCreate left.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.letsGoButton.getVisibility());
        assertEquals(View.VISIBLE, splash.termsView.getVisibility());

        splash.letsGoButton.performClick();
        assertEquals(View.GONE, splash.letsGoButton.getVisibility());
        // Reading with default true means a missing key fails too; only an explicit false passes.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isfirst", true));
        // 3900 ms then 200 more brackets the four-second delay: nothing has started at 3900 ms,
        // and FirstActivity has started by 4100 ms.
        idle(3900);
        assertNull(next(splash));
        idle(200);
        Intent intent = next(splash);
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aLaterRunGoesOnByItself() {
        // commit() writes synchronously before the activity exists, so its onCreate already sees a
        // later run.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isfirst", false).commit();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, splash.letsGoButton.getVisibility());
        assertEquals(View.GONE, splash.privacyView.getVisibility());
        idle(4100);
        assertEquals(FirstActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void termsAndPrivacyOpenTheirPageOnlineAndAToastOffline() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        splash.termsView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Terms and Conditions", shadowOf(dialog).getTitle().toString());
        WebView web = (WebView) shadowOf(dialog).getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("terms-and-conditions.html"));
        Button close = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Close", close.getText().toString());
        close.performClick();
        // The dialog button dismisses through a posted message, so the looper has to run before
        // isShowing turns false.
        idle(100);
        assertFalse(dialog.isShowing());

        AppTestSupport.offline();
        splash.privacyView.performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        // The latest dialog is still the closed terms one, which shows the offline click opened no
        // dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
