/*
 * Exercises DoodleBoardActivity under Robolectric: touch strokes, the undo and redo counters,
 * palette colours and sliders, delete and clear, a gallery background reached through the
 * permission dialog, saving to PencilSketch, strokes restored from the saved state, and the exit
 * dialog. Every test opens the board through open(), which waits for the background loader to
 * answer before the test draws.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.grantStorage;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.host;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.pictureFile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.config.AppConfig;

import com.rm.freedrawview.FreeDrawView;

import host.MediaProvider;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DoodleBoardTest {

    /** AppConfig's palette, in its order. */
    private static final int[] PALETTE = {Color.BLACK, Color.RED, Color.BLUE, Color.rgb(0, 150, 0),
            Color.rgb(255, 140, 0), Color.MAGENTA, Color.WHITE};

    /**
     * Set in setUp for each test; the gallery test adds its picture through it to get a content
     * URI.
     */
    private MediaProvider media;

    @Before
    public void setUp() {
        // Runs before each test, so the storage folder and both providers exist before any board
        // is created.
        media = host();
    }

    private static ActivityController<DoodleBoardActivity> open() throws InterruptedException {
        ActivityController<DoodleBoardActivity> c = Robolectric.buildActivity(DoodleBoardActivity.class).setup();
        // The loader posts from its own thread; wait (bounded) until the board has heard it.
        for (int i = 0; i < 400 && c.get().progressBar.getVisibility() != View.GONE; i++) {
            // The sleep gives the loader thread time to post, and idle(1) runs that post on the
            // main looper. After 400 rounds, about 2 s, the assert below fails the test.
            Thread.sleep(5);
            idle(1);
        }
        assertEquals(View.GONE, c.get().progressBar.getVisibility());
        return c;
    }

    private static void stroke(View v, float... xy) {
        // Every event shares one time. The first pair of numbers is the DOWN point, the last pair
        // is the UP point, and any pairs between them are MOVEs. For example, 10,10,30,30,50,50
        // gives DOWN (10,10), MOVE (30,30), UP (50,50).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
        for (int i = 2; i < xy.length - 2; i += 2) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, xy[i], xy[i + 1], 0));
        }
        int n = xy.length;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, xy[n - 2], xy[n - 1], 0));
    }

    /**
     * Besides the two labels, this checks that the view holds exactly `undo` strokes.
     */
    private static void counts(DoodleBoardActivity a, int undo, int redo) {
        assertEquals(String.valueOf(undo), a.undoCountText.getText().toString());
        assertEquals(String.valueOf(redo), a.redoCountText.getText().toString());
        assertEquals(undo, a.drawView.getStrokes().size());
    }

    private static int bgColor(View v) {
        // Casts without a check, so it is only called after a colour background has been set.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void drawUndoRedoClearColoursAndSliders() throws Exception {
        DoodleBoardActivity a = open().get();
        FreeDrawView v = a.drawView;
        int i = 0;
        while (PALETTE[i] != AppConfig.pickColor(a)) i++;
        a.btnColor.performClick();
        // Each colour click takes the next palette entry: the pen gets entry i+1 and the
        // background gets i+2, both taken modulo 7.
        a.bgColor.performClick();
        a.alphaSeekBar.setProgress(100);
        a.thicknessSeekBar.setProgress(10);
        assertEquals(100, v.getPaintAlpha());
        // Thickness progress 10 gives a 35 px pen, and alpha progress 100 is used as the paint
        // alpha as it is.
        assertEquals(35f, v.getPaintWidth(), 0f);
        stroke(v, 10, 10, 30, 30, 50, 50);
        FreeDrawView.Stroke s = v.getStrokes().get(0);
        assertEquals(PALETTE[(i + 1) % 7], s.color);
        assertEquals(100, s.alpha);
        assertEquals(35f, s.width, 0f);
        assertArrayEquals(new float[]{10, 10, 30, 30, 50, 50}, s.points, 0f);
        assertEquals(PALETTE[(i + 2) % 7], bgColor(v));
        Bitmap shot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shot));
        // For each channel (blue at shift 0, green at 8, red at 16), the pixel should be the pen
        // blended over the background at 100/255. For example, pen 0 over background 255 gives
        // (0*100+255*155)/255 = 155, and the tolerance of 2 allows for rounding.
        for (int sh = 0; sh <= 16; sh += 8) { // the stroke at alpha 100 over the background
            int c = s.color >> sh & 255, b = PALETTE[(i + 2) % 7] >> sh & 255;
            assertEquals((c * 100 + b * 155) / 255f, shot.getPixel(30, 30) >> sh & 255, 2f);
        }

        stroke(v, 60, 10, 60, 80);
        stroke(v, 5, 90, 90, 90);
        // Three strokes; two undos move two of them to the redo side, and one redo brings back the
        // middle stroke, as its points show.
        counts(a, 3, 0);
        a.undoButton.performClick();
        a.undoButton.performClick();
        counts(a, 1, 2);
        a.redoButton.performClick();
        counts(a, 2, 1);
        assertArrayEquals(new float[]{60, 10, 60, 80}, v.getStrokes().get(1).points, 0f);

        // The delete menu item drops every stroke but keeps the background colour; clear-all also
        // removes the background.
        shadowOf(a).clickMenuItem(R.id.menu_delete);
        counts(a, 0, 0);
        assertEquals(PALETTE[(i + 2) % 7], bgColor(v));
        stroke(v, 1, 1, 9, 9);
        a.clearAllButton.performClick();
        counts(a, 0, 0);
        assertNull(v.getBackground());
    }

    @Test
    public void galleryPictureBecomesTheBackgroundAfterThePermissionFlow() throws Exception {
        DoodleBoardActivity a = open().get();
        ShadowActivity sa = shadowOf(a);
        a.galleryImage.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(sa.getNextStartedActivityForResult());
        dialog.findViewById(R.id.allow_permission).performClick();
        ShadowActivity.PermissionsRequest request = sa.getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        grantStorage();
        // The grant is set on the shadow first, then the result is delivered the way the system
        // would after the dialog.
        a.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        // The started intent is a chooser that wraps an ACTION_PICK intent in EXTRA_INTENT.
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());

        Uri uri = media.add(pictureFile("bg.png", Color.RED, Color.BLUE));
        sa.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Bitmap bg = ((BitmapDrawable) a.drawView.getBackground()).getBitmap();
        // y = 5 lies above the dark bar at 15 to 25, so these samples read the red and blue halves
        // of the picture.
        assertEquals(Color.RED, bg.getPixel(5, 5));
        assertEquals(Color.BLUE, bg.getPixel(55, 5));
    }

    @Test
    public void saveWritesTheBoardWithItsStrokesOpensSaveActivityAndFinishes() throws Exception {
        grantStorage();
        File folder = new File(Environment.getExternalStorageDirectory(), "PencilSketch");
        assertTrue(folder.createNewFile()); // a plain file where the folder should be
        DoodleBoardActivity a = open().get();
        stroke(a.drawView, 20, 20, 20, 120);
        a.saveButton.performClick();
        // With the folder path taken by a file, saving fails: the error toast shows, the board
        // stays open and nothing is started.
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(next(a));
        assertTrue(folder.delete());

        // Both save paths, the button and the menu_screen item, are tried on a fresh board.
        for (boolean menu : new boolean[]{false, true}) {
            DoodleBoardActivity b = open().get();
            b.thicknessSeekBar.setProgress(10); // 35 px, black
            stroke(b.drawView, 40, 40, 40, 140);
            if (menu) {
                shadowOf(b).clickMenuItem(R.id.menu_screen);
            } else {
                b.saveButton.performClick();
            }
            assertEquals(SaveActivity.class.getName(), next(b).getComponent().getClassName());
            assertTrue(b.isFinishing());
            File saved = new File(AppConfig.savedImagePath);
            assertEquals(folder, saved.getParentFile());
            byte[] jpeg = Files.readAllBytes(saved.toPath());
            Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            assertEquals(b.drawView.getHeight(), picture.getHeight());
            // The stroke at x=40 is 35 px wide, so it covers about x 22 to 58. Thus (55,90) is
            // inside it and (65,90) is outside, and (40,200) lies below its end at y=140. The
            // thresholds allow for JPEG error.
            assertTrue(Color.red(picture.getPixel(55, 90)) < 40);   // the 35 px stroke
            assertTrue(Color.red(picture.getPixel(65, 90)) > 215);  // the white board
            assertTrue(Color.red(picture.getPixel(40, 200)) > 215);
        }
    }

    @Test
    public void strokesComeBackOnAFreshStartUntilTheBoardIsCleared() throws Exception {
        ActivityController<DoodleBoardActivity> first = open();
        stroke(first.get().drawView, 10, 10, 40, 40);
        stroke(first.get().drawView, 50, 50, 70, 20, 90, 90);
        // Leaving the first board writes draw_state.ser, which the next fresh open reads back.
        first.pause().stop().destroy();

        DoodleBoardActivity again = open().get();
        counts(again, 2, 0);
        assertArrayEquals(new float[]{50, 50, 70, 20, 90, 90}, again.drawView.getStrokes().get(1).points, 0f);

        again.clearAllButton.performClick();
        DoodleBoardActivity fresh = open().get(); // the saved state is gone: only the bar hides
        counts(fresh, 0, 0);
    }

    @Test
    public void recreationKeepsTheStrokes() throws Exception {
        // The board loads its saved state only on a fresh start; on recreation the view keeps them.
        ActivityController<DoodleBoardActivity> c = open();
        stroke(c.get().drawView, 10, 10, 40, 40);
        stroke(c.get().drawView, 50, 50, 90, 90);
        // recreate rebuilds the activity on the same controller, so c.get() now returns the new
        // instance.
        c.recreate();
        counts(c.get(), 2, 0);
        assertArrayEquals(new float[]{50, 50, 90, 90}, c.get().drawView.getStrokes().get(1).points, 0f);
    }

    @Test
    public void backAndTheBackButtonAskBeforeReturningHome() throws Exception {
        DoodleBoardActivity a = open().get();
        // The back key and the back button open the same exit dialog; NO only dismisses it, while
        // YES starts FirstActivity and finishes the board.
        a.onBackPressed();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.noButton.performClick();
        assertFalse(a.exitDialog.isShowing());
        a.backButton.performClick();
        assertTrue(a.exitDialog.isShowing());
        a.exitDialog.yesButton.performClick();
        assertEquals(FirstActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
