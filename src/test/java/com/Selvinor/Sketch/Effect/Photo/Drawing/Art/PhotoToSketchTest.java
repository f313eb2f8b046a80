/*
 * Drives the app's main flows end to end under Robolectric: picking a photo through the storage
 * permission gate, cropping it, rendering sketch filters, saving, passing the render to the photo
 * editor, and the result screen's share, wallpaper and home actions. Each test starts a screen
 * with start, reads the intent that screen launched through next, and then starts the target with
 * that same intent, so the chain follows what the device would do. Rendered images are compared
 * pixel for pixel with BitmapFilter output computed from the same picture file. State passes
 * between screens through static AppConfig fields, which the tests set or read directly.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.grantStorage;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.host;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.picture;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.pictureFile;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.config.AppConfig;
import app.gallery.ImageUtils;
import app.image.BitmapFilter;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop.BasicActivity;
import com.dsphotoeditor.sdk.activity.DsPhotoEditorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import host.MediaProvider;
import host.WallpaperShadow;

@RunWith(RobolectricTestRunner.class)
public class PhotoToSketchTest {

    /**
     * Media provider returned by host(), set fresh before each test and used to turn picture files
     * into content URIs.
     */
    private MediaProvider media;

    @Before
    public void setUp() {
        media = host();
    }

    private static Bitmap shown(ImageView view) {
        // A drawable that is not a BitmapDrawable throws ClassCastException here, which fails the
        // test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Intent opens(Class<?> screen, Intent intent) {
        // Checks that the intent targets the given activity class and returns it, so a check and a
        // start can be chained in one expression.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Bitmap sketchOf(File file, int mode, int strength) {
        // Reference render: the file is decoded and filtered with the given mode and strength
        // apart from any screen, so the screens must match it exactly.
        Bitmap picture = BitmapFactory.decodeFile(file.getPath());
        return new BitmapFilter(new BitmapFilter.Input(RuntimeEnvironment.getApplication(), picture), null)
                .applyMode(mode, strength);
    }

    /** Drags the slider down to the given strength and releases it. */
    private static void lowerStrength(SketchActivity sketch, int strength) {
        // Robolectric's setProgress reports no touch, so the release callback is invoked directly
        // to make the screen act on the new strength.
        sketch.seekBar.setProgress(strength);
        shadowOf(sketch.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(sketch.seekBar);
    }

    /** Home's gallery button (permission granted) -> picker result -> crop screen -> sketch screen. */
    private SketchActivity pickAndSketch(File file, Uri uri) {
        // Started with a null intent; the caller must already have granted storage, or the gallery
        // click shows the permission dialog instead of the picker.
        FirstActivity first = start(FirstActivity.class, null);
        first.galleryBtn.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(first).getNextStartedActivityForResult();
        // The picker is launched for result with code 101 as a chooser whose EXTRA_INTENT holds
        // the actual ACTION_PICK.
        assertEquals(101, picker.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, next(first).getAction());
        assertEquals(Intent.ACTION_PICK, ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // Returns the chosen URI as if the user had picked it, after which the home screen starts
        // the crop screen.
        shadowOf(first).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(uri));
        Intent crop = opens(BasicActivity.class, next(first));
        // The _activity extra names the sending screen; First leads on to the sketch screen, while
        // the samples flow sends Sample and goes to the result screen.
        assertEquals("First", crop.getStringExtra("_activity"));
        BasicActivity basic = start(BasicActivity.class, crop);
        ImageView picked = basic.findViewById(R.id.basic_image);
        // Confirms the crop screen loaded exactly the picked file before moving on.
        assertTrue(shown(picked).sameAs(BitmapFactory.decodeFile(file.getPath())));
        basic.findViewById(R.id.basic_done).performClick();
        // Done on the crop screen opens the sketch screen, which is started and returned with its
        // first render already shown.
        return start(SketchActivity.class, opens(SketchActivity.class, next(basic)));
    }

    @Test
    public void twoPickedPicturesGiveTheirOwnSketches() throws Exception {
        // Granted up front so the gallery click goes straight to the picker.
        grantStorage();
        File warm = pictureFile("warm.png", Color.RED, Color.YELLOW);
        File cold = pictureFile("cold.png", Color.BLUE, Color.GREEN);
        // The two pictures arrive by different URI kinds, a media content URI and a plain file
        // URI, so both ways of reading a pick are covered.
        Bitmap one = shown(pickAndSketch(warm, media.add(warm)).sketchImage);
        Bitmap two = shown(pickAndSketch(cold, Uri.fromFile(cold)).sketchImage);
        // Mode 1 at strength 100 is what a freshly opened sketch screen shows.
        assertTrue(one.sameAs(sketchOf(warm, 1, 100)));
        assertTrue(two.sameAs(sketchOf(cold, 1, 100)));
        // The second pick must not show the first picture again.
        assertFalse(one.sameAs(two));
    }

    @Test
    public void storageGateAGrantOpensThePickerADenialOffersSettingsOrSplash() {
        FirstActivity first = start(FirstActivity.class, null);
        first.galleryBtn.performClick();
        // Without the permission nothing is launched; the app's own dialog appears first.
        assertNull(next(first));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.allow_permission).performClick();
        assertFalse(ask.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        // The request uses code 1 and asks only for WRITE_EXTERNAL_STORAGE; the callbacks below
        // are sent with the same code.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The permission is granted in the environment as well as reported in the callback, so
        // both agree when the picker opens.
        grantStorage();
        first.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(101, shadowOf(first).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_CHOOSER, next(first).getAction());

        // Each denial builds a new alert: the first is answered with the positive button
        // (settings), the second with the negative one (splash).
        int[] denied = {PackageManager.PERMISSION_DENIED};
        first.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        AlertDialog denial = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Storage permission must checked", shadowOf(denial).getMessage().toString());
        denial.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        Intent settings = next(first);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings opens this app's own details page, addressed by a package: URI.
        assertEquals("package:" + first.getPackageName(), settings.getDataString());
        first.onRequestPermissionsResult(1, request.requestedPermissions, denied);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        // The negative button sends the user to the Splash screen.
        opens(Splash.class, next(first));
    }

    @Test
    public void filterButtonsRenderTheirModeAndTheSliderItsStrength() throws Exception {
        grantStorage();
        File file = pictureFile("photo.png", Color.RED, Color.CYAN);
        SketchActivity sketch = pickAndSketch(file, media.add(file));
        // An entry's index in this array is the filter mode its button applies, 0 through 9.
        ImageView[] buttons = {sketch.originalGrey, sketch.originalSketch, sketch.originalColorSketch,
                sketch.originalSoftSketch, sketch.originalSoftColorSketch, sketch.greySketch,
                sketch.greyColorSketch, sketch.greySoftSketch, sketch.greySoftColorSketch,
                sketch.sketchColorSketch};
        SeekBar.OnSeekBarChangeListener slider = shadowOf(sketch.seekBar).getOnSeekBarChangeListener();
        for (int mode = 0; mode < 10; mode++) {
            // Setting the slider to 30 before each click shows that picking a mode resets the
            // strength to 100.
            sketch.seekBar.setProgress(30);
            buttons[mode].performClick();
            assertTrue("mode " + mode, shown(sketch.sketchImage).sameAs(sketchOf(file, mode, 100)));
            assertEquals(100, sketch.seekBar.getProgress());
            // Only the button just clicked has a background; every other one has it cleared.
            for (int other = 0; other < 10; other++)
                assertEquals(other == mode, buttons[other].getBackground() != null);
        }
        // Touching the slider shows the progress overlay with a percent label; releasing hides it
        // again and renders at the new strength.
        slider.onStartTrackingTouch(sketch.seekBar);
        assertEquals(View.VISIBLE, sketch.progressBar.getVisibility());
        sketch.seekBar.setProgress(40);
        assertEquals("40 %", sketch.progressText.getText().toString());
        slider.onStopTrackingTouch(sketch.seekBar);
        assertEquals(View.INVISIBLE, sketch.progressBar.getVisibility());
        // The loop ends on mode 9, so the release renders mode 9 at strength 40.
        assertTrue(shown(sketch.sketchImage).sameAs(sketchOf(file, 9, 40)));
        // Shows that strength changes the render, so the previous check could not pass with a
        // render at 100.
        assertFalse(sketchOf(file, 9, 40).sameAs(sketchOf(file, 9, 100)));
    }

    @Test
    public void saveWritesAJpegUnderPencilSketchAndOpensTheResult() throws Exception {
        grantStorage();
        File file = pictureFile("save.png", Color.MAGENTA, Color.YELLOW);
        SketchActivity sketch = pickAndSketch(file, media.add(file));
        // Lowered to 40 so the saved image can be told apart from the default render.
        lowerStrength(sketch, 40);
        sketch.findViewById(R.id.sketch_save).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // A progress dialog is shown while the save runs.
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        Intent saved = null;
        // Polls up to 80 times, sleeping 100 ms and idling each time, about 8 s at most, until the
        // sketch screen starts its next activity; if it never does, saved stays null and opens
        // fails the test.
        for (int i = 0; i < 80 && saved == null; i++) {
            Thread.sleep(100);
            idle(10);
            saved = next(sketch);
        }
        opens(SaveActivity.class, saved);
        // By the time the result screen is requested, the wait dialog has been dismissed.
        assertFalse(wait.isShowing());
        File jpeg = new File(AppConfig.savedImagePath);
        // The JPEG goes straight into PencilSketch at the root of external storage, and its path
        // is left in AppConfig.savedImagePath.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "PencilSketch"), jpeg.getParentFile());
        byte[] bytes = Files.readAllBytes(jpeg.toPath());
        // FF D8 is the JPEG start-of-image marker, so the format is checked without decoding.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{bytes[0], bytes[1]});
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast());
        // Saving leaves the slider's range at 100.
        assertEquals(100, sketch.seekBar.getMax());
        SaveActivity result = start(SaveActivity.class, saved);
        // The result screen's image equals the mode 1 render at strength 40.
        assertTrue(shown(result.savedImage).sameAs(sketchOf(file, 1, 40)));
    }

    @Test
    public void editorGetsTheRenderAndItsCopyOpensTheResult() throws Exception {
        grantStorage();
        File file = pictureFile("edit.png", Color.GREEN, Color.WHITE);
        SketchActivity sketch = pickAndSketch(file, media.add(file));
        lowerStrength(sketch, 40);
        // A gallery that cannot take the render: the screen stays, with a toast.
        File pictures = new File(Environment.getExternalStorageDirectory(), "Pictures");
        // A plain file named Pictures takes the place of the directory, so the render has nowhere
        // to be written.
        assertTrue(pictures.createNewFile());
        // Cleared first, so the null check shows this failed attempt set nothing.
        AppConfig.editorImagePath = null;
        sketch.editorButton.performClick();
        assertNull(AppConfig.editorImagePath);
        assertEquals("Something Wrong", ShadowToast.getTextOfLatestToast());
        // With the blocking file gone, the same click succeeds.
        assertTrue(pictures.delete());
        sketch.editorButton.performClick();
        ShadowActivity.IntentForResult editing = shadowOf(sketch).getNextStartedActivityForResult();
        // The editor is started for result with code 200, and handing off the render leaves the
        // slider at 40 of 100.
        assertEquals(200, editing.requestCode);
        assertEquals(100, sketch.seekBar.getMax());
        assertEquals(40, sketch.seekBar.getProgress());
        File render = new File(AppConfig.editorImagePath);
        byte[] rendered = Files.readAllBytes(render.toPath());
        // The file written for the editor decodes to a full image, 60 pixels wide here.
        assertEquals(60, BitmapFactory.decodeByteArray(rendered, 0, rendered.length).getWidth());

        // The editor runs with the exact intent the sketch screen sent; its recorded result is OK
        // with a file URI whose bytes equal the render, an unchanged copy.
        ShadowActivity editor = shadowOf(Robolectric.buildActivity(DsPhotoEditorActivity.class, editing.intent).setup().get());
        assertEquals(Activity.RESULT_OK, editor.getResultCode());
        File edited = new File(editor.getResultIntent().getData().getPath());
        assertArrayEquals(rendered, Files.readAllBytes(edited.toPath()));

        // Passing the editor's result back makes the edited file the saved image and removes the
        // temporary render.
        shadowOf(sketch).receiveResult(editing.intent, Activity.RESULT_OK, editor.getResultIntent());
        assertEquals(edited.getPath(), AppConfig.savedImagePath);
        assertFalse(render.exists());
        SaveActivity result = start(SaveActivity.class, opens(SaveActivity.class, next(sketch)));
        assertTrue(shown(result.savedImage).sameAs(BitmapFactory.decodeFile(edited.getPath())));
    }

    @Test
    public void resultScreenSharesSetsTheWallpaperAndGoesHome() throws Exception {
        // The result screen reads its picture from AppConfig, so the bitmap is set here and
        // written with ImageUtils; the test then reads the path that save filled in.
        AppConfig.selectedBitmap = picture(Color.BLACK, Color.WHITE);
        assertTrue(ImageUtils.saveBitmap(RuntimeEnvironment.getApplication(), AppConfig.selectedBitmap));
        File jpeg = new File(AppConfig.savedImagePath);
        // Started with no intent; everything it needs comes from AppConfig.
        SaveActivity save = start(SaveActivity.class, null);

        save.shareButton.performClick();
        Intent chooser = next(save);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI is served by the app's own provider, whose authority is the package name
        // plus .provider, and it reads back the exact JPEG bytes.
        assertEquals(save.getPackageName() + ".provider", stream.getAuthority());
        try (InputStream in = save.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(jpeg.toPath()), in.readAllBytes());
        }

        // WallpaperShadow.bitmap is static, so it is cleared to show whether this screen set it.
        WallpaperShadow.bitmap = null;
        save.wallpaperButton.performClick();
        // NO on the confirm dialog leaves the wallpaper untouched; YES then sets it to the saved
        // JPEG.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertNull(WallpaperShadow.bitmap);
        save.wallpaperButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(WallpaperShadow.bitmap.sameAs(BitmapFactory.decodeFile(jpeg.getPath())));

        save.homeButton.performClick();
        opens(FirstActivity.class, next(save));
    }

    @Test
    public void homeOpensTheBoardTheSamplesAndBehindThePermissionDialogTheSavedFiles() throws Exception {
        // PencilSketch is created first, and the picture inside it is the one the saved-files
        // screen must list.
        new File(Environment.getExternalStorageDirectory(), "PencilSketch").mkdirs();
        File kept = pictureFile("PencilSketch/kept.png", Color.RED, Color.BLUE);
        FirstActivity first = start(FirstActivity.class, null);
        // The board and the samples open without any permission dialog.
        first.doodleboardBtn.performClick();
        opens(DoodleBoardActivity.class, next(first));
        first.samplesBtn.performClick();
        opens(SampleActivity.class, next(first));

        first.viewFilesBtn.performClick();
        // The saved-files button is gated like the gallery: nothing starts until the permission is
        // granted.
        assertNull(next(first));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.allow_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        grantStorage();
        first.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ViewFilesActivity files = start(ViewFilesActivity.class, opens(ViewFilesActivity.class, next(first)));
        // Exactly the one file in PencilSketch is listed, with its full path.
        assertEquals(1, files.images.size());
        assertEquals(kept.getPath(), files.images.get(0).path);
    }

    @Test
    public void exitDialogYesLeavesAndNoOnlyDismisses() {
        FirstActivity first = start(FirstActivity.class, null);
        // Back opens the exit dialog; NO only dismisses it and leaves the screen running.
        first.onBackPressed();
        first.exitDialog.noButton.performClick();
        assertFalse(first.exitDialog.isShowing());
        assertNull(next(first));
        assertFalse(first.isFinishing());
        first.onBackPressed();
        // YES sends the user to the launcher, kills the process and finishes the screen.
        first.exitDialog.yesButton.performClick();
        Intent home = next(first);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(first.isFinishing());

        // With a null URI and a bitmap set, the sketch screen can start without going through the
        // pick flow.
        AppConfig.selectedImageUri = null;
        AppConfig.selectedBitmap = picture(Color.RED, Color.BLUE);
        SketchActivity sketch = start(SketchActivity.class, null);
        // The sketch screen's back button raises its own exit dialog, and YES there returns to the
        // home screen, not to the launcher.
        sketch.findViewById(R.id.sketch_back).performClick();
        sketch.exitDialog.yesButton.performClick();
        opens(FirstActivity.class, next(sketch));
        assertTrue(sketch.isFinishing());
    }
}
