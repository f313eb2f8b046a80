/*
 * Tests the saved-files list, the single-image screen, the rate screen and the list's ad listener.
 * setUp writes three pictures with different extensions and colours into PencilSketch under
 * external storage and grants storage, so each test starts from the same files and a cleared
 * wallpaper record. Rows are matched to files by name through fileIndex, so the list order is not
 * assumed, and each view, share, wallpaper or delete action is checked against its own file.
 * Dialogs are answered through answer, which also checks the YES and NO labels, and shared URIs
 * are read back through the content resolver and compared with the file bytes.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.grantStorage;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.host;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.idle;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.next;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.pictureFile;
import static com.Selvinor.Sketch.Effect.Photo.Drawing.Art.AppTestSupport.start;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.rateapp.RateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import c.e.b.a.a.d_2;
import c.e.b.a.a.h;
import host.WallpaperShadow;

@RunWith(RobolectricTestRunner.class)
public class SavedFilesTest {

    /**
     * First and second colour of each picture; the first is the one read at pixel (5, 5).
     */
    static final int[][] COLOURS = {{Color.RED, Color.GREEN}, {Color.BLUE, Color.YELLOW}, {Color.CYAN, Color.MAGENTA}};
    /**
     * Three image extensions, all of which the list must accept.
     */
    static final String[] NAMES = {"a.jpg", "b.png", "c.jpeg"};

    /**
     * Filled in setUp; entry i pairs with NAMES[i] and COLOURS[i].
     */
    File[] files = new File[3];

    @Before
    public void setUp() throws Exception {
        host();
        // Static and shared by all tests, so it is reset before each one.
        WallpaperShadow.bitmap = null;
        grantStorage();
        new File(Environment.getExternalStorageDirectory(), "PencilSketch").mkdirs();
        for (int i = 0; i < 3; i++) {
            files[i] = pictureFile("PencilSketch/" + NAMES[i], COLOURS[i][0], COLOURS[i][1]);
        }
    }

    static Intent imageIntent(File file) {
        // The imgPath extra carries the full path the image screen opens.
        return new Intent().putExtra("imgPath", file.getPath());
    }

    /** Clicks the button of the latest dialog. */
    static void answer(int which) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The labels are checked first, so a dialog with other buttons fails before any click.
        assertEquals("YES", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("NO", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(which).performClick();
        idle(10);
    }

    static int fileIndex(String path) {
        for (int i = 0; i < 3; i++) {
            // Matches by file name only; a name not in NAMES fails the test with the path as its
            // message.
            if (NAMES[i].equals(new File(path).getName())) {
                return i;
            }
        }
        throw new AssertionError(path);
    }

    /** The chooser's shared stream reads back the bytes of the file. */
    static void assertSharesFile(Intent chooser, File file) throws Exception {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        Context app = RuntimeEnvironment.getApplication();
        // The file must be shared through the app's own provider, with the package name plus
        // .provider as authority, not through a file URI.
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void savedPicturesShowInTwoColumnsAndEachRowActsOnItsOwnFile() throws Exception {
        // A .txt file next to the pictures must not be listed.
        new File(files[0].getParentFile(), "notes.txt").createNewFile();
        ViewFilesActivity list = start(ViewFilesActivity.class, new Intent());
        RecyclerView grid = list.recyclerView;
        assertEquals(3, grid.getChildCount());
        // s is 3 dp converted to pixels and rounded; a density of 2 gives 6.
        int s = Math.round(3 * list.getResources().getDisplayMetrics().density);
        // Two equal columns, so the second column starts at half the grid width.
        int column = grid.getWidth() / 2;
        // Each grid row is one item high plus s of spacing above and below it.
        int rowHeight = grid.getChildAt(0).getHeight() + 2 * s;
        // GridSpacingItemDecoration's insets (left, top, right) of the three rows.
        int[][] insets = {{s, s, s / 2}, {s - s / 2, s, s}, {s, 0, s / 2}};
        Set<Integer> seen = new HashSet<>();
        // Item i sits in column i % 2 and grid row i / 2.
        for (int i = 0; i < 3; i++) {
            View row = grid.getChildAt(i);
            assertEquals((i % 2) * column + insets[i][0], row.getLeft());
            assertEquals((i / 2) * rowHeight + insets[i][1], row.getTop());
            assertEquals(column - insets[i][0] - insets[i][2], row.getWidth());
            String path = list.images.get(i).path;
            int f = fileIndex(path);
            // A path seen twice would mean two rows point at the same file.
            assertTrue(seen.add(f));

            row.findViewById(R.id.view_img).performClick();
            Intent view = next(list);
            assertEquals(ViewImage.class.getName(), view.getComponent().getClassName());
            assertEquals(files[f].getPath(), view.getStringExtra("imgPath"));

            row.findViewById(R.id.view_share).performClick();
            assertSharesFile(next(list), files[f]);

            row.findViewById(R.id.view_walp).performClick();
            // YES sets the wallpaper to this row's picture, recognised by its first colour.
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(COLOURS[f][0], WallpaperShadow.bitmap.getPixel(5, 5));

            row.findViewById(R.id.view_delete).performClick();
            // The file is still there until the delete is confirmed.
            assertTrue(files[f].exists());
            answer(DialogInterface.BUTTON_POSITIVE);
            assertFalse(files[f].exists());
            assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
            // After a deletion the list screen is started again.
            assertEquals(ViewFilesActivity.class.getName(), next(list).getComponent().getClassName());
        }
    }

    @Test
    public void aFileWithoutExtensionIsLeftOutOfTheList() throws Exception {
        new File(files[0].getParentFile(), "notes").createNewFile();
        // A file with no extension at all is skipped too, leaving the three pictures.
        assertEquals(3, start(ViewFilesActivity.class, new Intent()).recyclerView.getChildCount());
    }

    @Test
    public void viewImageShowsThePictureAndItsButtonsActOnIt() throws Exception {
        ViewImage image = start(ViewImage.class, imageIntent(files[1]));
        Bitmap shown = ((BitmapDrawable) image.viewImage.getDrawable()).getBitmap();
        // Pixels 5 and 55 on the top row show the picture's two colours.
        assertEquals(Color.BLUE, shown.getPixel(5, 5));
        assertEquals(Color.YELLOW, shown.getPixel(55, 5));

        image.homeButton.performClick();
        Intent home = next(image);
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        // Home starts the first screen with CLEAR_TOP.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        image.shareButton.performClick();
        assertSharesFile(next(image), files[1]);

        image.wallpaperButton.performClick();
        // NO leaves the wallpaper unset; YES sets it and shows the app's custom toast.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertNull(WallpaperShadow.bitmap);
        image.wallpaperButton.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, WallpaperShadow.bitmap.getPixel(5, 5));
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Done!", ((TextView) toast.getView().findViewById(R.id.toast_heading)).getText().toString());
        assertEquals("Your sketch is updated",
                ((TextView) toast.getView().findViewById(R.id.toast_sub_heading)).getText().toString());

        image.deleteButton.performClick();
        // NO keeps the file and starts nothing.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[1].exists());
        assertNull(next(image));
        image.deleteButton.performClick();
        // YES deletes the file, opens the list and finishes this screen.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[1].exists());
        assertEquals(ViewFilesActivity.class.getName(), next(image).getComponent().getClassName());
        assertTrue(image.isFinishing());
    }

    @Test
    public void backGoesToRateUntilRatedThenHome() {
        ViewImage image = start(ViewImage.class, imageIntent(files[0]));
        // Until the app is rated, system back and the back button both open the rate screen and
        // keep this one running.
        image.onBackPressed();
        assertEquals(RateActivity.class.getName(), next(image).getComponent().getClassName());
        image.backButton.performClick();
        assertEquals(RateActivity.class.getName(), next(image).getComponent().getClassName());
        assertFalse(image.isFinishing());

        RateActivity rate = start(RateActivity.class, new Intent());
        // Rate now stores the rated state in default preferences, as the next test shows; after
        // that, back goes home and finishes.
        rate.findViewById(R.id.rate_now).performClick();
        image.backButton.performClick();
        assertEquals(FirstActivity.class.getName(), next(image).getComponent().getClassName());
        image.onBackPressed();
        assertEquals(FirstActivity.class.getName(), next(image).getComponent().getClassName());
        assertTrue(image.isFinishing());
    }

    @Test
    public void rateOpensTheStorePageAndLaterGoesHome() {
        RateActivity rate = start(RateActivity.class, new Intent());
        rate.findViewById(R.id.rate_now).performClick();
        Intent store = next(rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is addressed by this app's package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + rate.getPackageName(), store.getDataString());
        // After rating, the stored posi value must be above 50.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(rate).getInt("posi", 0) > 50);

        RateActivity later = start(RateActivity.class, new Intent());
        // Later goes home and closes the rate screen.
        later.findViewById(R.id.rate_later).performClick();
        assertEquals(FirstActivity.class.getName(), next(later).getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    /** Counts the requests sent to an interstitial. */
    static class CountingAd extends h {
        /**
         * Counted on each call to a(d_2) before the call is passed on to the superclass.
         */
        int requests;

        CountingAd(Context context) {
            super(context);
        }

        @Override
        public void a(d_2 request) {
            requests++;
            super.a(request);
        }
    }

    @Test
    public void failedInterstitialLoadsTheBackupUnitAndAClosedOneIsReloaded() {
        // Both screens' first requests failed, and their listeners set the backup unit.
        ViewFilesActivity list = start(ViewFilesActivity.class, new Intent());
        // The backup unit ID comes from resources and is compared as a string with the unit
        // recorded on each screen's second ad.
        String backup = list.getString(R.string.ADMOB_FULLAD_BACKUP_ID);
        assertEquals(backup, list.secondInterstitialAd.a.unitId);
        assertEquals(backup, start(ViewImage.class, imageIntent(files[0])).secondInterstitialAd.a.unitId);

        // Both counting ads are put into the list screen so the listener acts on them.
        CountingAd first = new CountingAd(list);
        CountingAd second = new CountingAd(list);
        list.interstitialAd = first;
        list.secondInterstitialAd = second;
        first.a(new ViewFilesAdListener(list));
        first.a(new d_2.a_2().a());
        idle(10);
        // From these assertions, the first ad's request, which fails as before, leads the listener
        // to request the second ad once with the backup unit.
        assertEquals(backup, second.a.unitId);
        assertEquals(1, second.requests);

        first.markLoaded();
        first.b(); // shown, then reported closed
        idle(10);
        // A second request on the first ad shows it was requested again after closing.
        assertEquals(2, first.requests);
    }
}
