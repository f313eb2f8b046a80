/*
 * Tests the samples screen: each slot asks for a photo through the storage gate and sends it, by
 * way of the crop screen, straight to the result screen in that slot's own mode and quality.
 * pickAndSave answers the picker, presses done on the crop screen and returns the bitmap the
 * result screen shows. That bitmap is compared as raw pixels with BitmapFilter output for the same
 * file. A second test covers a denied permission and the two ways back to the home screen.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import app.image.BitmapFilter;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop.BasicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SamplesTest {

    /**
     * The only permission the samples screen asks for, reused in the hand-made result callbacks.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Taps the slot and answers the app's permission dialog with Allow; returns the request. */
    private static ShadowActivity.PermissionsRequest tapAndAllow(SampleActivity sample, int slotId) {
        // While the permission is not held, the tap shows the app's own dialog, and Allow in it
        // sends the system request.
        sample.findViewById(slotId).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.allow_permission).performClick();
        return shadowOf(sample).getLastRequestedPermission();
    }

    /** Answers the picker with the photo, then BasicActivity's button; returns the shown result. */
    private static Bitmap pickAndSave(SampleActivity sample, Uri photo) {
        // The picker is started for result with code 101 as a chooser that wraps ACTION_PICK.
        ShadowActivity.IntentForResult picker = shadowOf(sample).getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(sample).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Intent toBasic = next(sample);
        assertEquals(BasicActivity.class.getName(), toBasic.getComponent().getClassName());
        // The Sample tag makes the crop screen's done button lead to the result screen rather than
        // to the sketch screen.
        assertEquals("Sample", toBasic.getStringExtra("_activity"));
        BasicActivity basic = start(BasicActivity.class, toBasic);
        basic.findViewById(R.id.basic_done).performClick();

        Intent toSave = next(basic);
        assertEquals(SaveActivity.class.getName(), toSave.getComponent().getClassName());
        SaveActivity save = start(SaveActivity.class, toSave);
        // A drawable that is not a BitmapDrawable throws ClassCastException, which fails the test.
        return ((BitmapDrawable) save.savedImage.getDrawable()).getBitmap();
    }

    private static int[] pixels(Bitmap bitmap) {
        // Row-major copy with a stride equal to the width, so pixel (x, y) lands at y * width + x;
        // a 4 by 3 bitmap gives 12 entries, with (1, 2) at index 9.
        int[] out = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(out, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return out;
    }

    private static int[] expected(SampleActivity context, File photo, int mode, int quality) {
        // The reference render is computed straight from the file, with the activity as context.
        Bitmap source = BitmapFactory.decodeFile(photo.getPath());
        return pixels(new BitmapFilter(new BitmapFilter.Input(context, source), null).applyMode(mode, quality));
    }

    @Test
    public void twoSlotsGiveTheirOwnStyleOfTheSamePhoto() throws Exception {
        host.MediaProvider media = AppTestSupport.host();
        File file = AppTestSupport.pictureFile("photo.png", Color.rgb(200, 60, 30), Color.rgb(40, 170, 220));
        // Registered with the media provider so the picker can return a content URI.
        Uri photo = media.add(file);
        SampleActivity sample = start(SampleActivity.class, new Intent());

        // Slot 3 (index 2): mode 5 at quality 95, asked for through the permission dialog.
        ShadowActivity.PermissionsRequest request = tapAndAllow(sample, R.id.sample_img3);
        assertEquals(1, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        AppTestSupport.grantStorage();
        // Granted in the environment and reported in the callback, so the picker opens.
        sample.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        int[] first = pixels(pickAndSave(sample, photo));
        assertArrayEquals(expected(sample, file, 5, 95), first);

        // Slot 7 (index 6): mode 3 at quality 90; the permission is held, so the picker opens at once.
        sample.findViewById(R.id.sample_img7).performClick();
        int[] second = pixels(pickAndSave(sample, photo));
        assertArrayEquals(expected(sample, file, 3, 90), second);
        // The two slots must render differently, so a shared default render would fail here.
        assertFalse(java.util.Arrays.equals(first, second));
    }

    @Test
    public void denialCancelSampleBackAndBackReturnToFirstActivity() {
        AppTestSupport.host();
        SampleActivity sample = start(SampleActivity.class, new Intent());
        tapAndAllow(sample, R.id.sample_img1);
        // A denial shows the app's alert, and its negative button returns to the home screen.
        sample.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog denial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage permission must checked", shadowOf(denial).getMessage().toString());
        denial.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(FirstActivity.class.getName(), next(sample).getComponent().getClassName());

        sample.findViewById(R.id.sample_back).performClick();
        sample.onBackPressed();
        // The back button and system back each start the home screen with CLEAR_TOP; the loop
        // reads the two intents in the order they were sent.
        for (int i = 0; i < 2; i++) {
            Intent home = next(sample);
            assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
            assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }
}
