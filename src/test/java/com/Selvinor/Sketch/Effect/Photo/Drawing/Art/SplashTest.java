package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void letsGoStoresTheFlagAndOpensHomeAfterFourSeconds() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.VISIBLE, splash.letsGoButton.getVisibility());
        assertEquals(View.VISIBLE, splash.termsView.getVisibility());

        splash.letsGoButton.performClick();
        assertEquals(View.GONE, splash.letsGoButton.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(splash).getBoolean("isfirst", true));
        idle(3900);
        assertNull(next(splash));
        idle(200);
        Intent intent = next(splash);
        assertEquals(FirstActivity.class.getName(), intent.getComponent().getClassName());
    }
}
