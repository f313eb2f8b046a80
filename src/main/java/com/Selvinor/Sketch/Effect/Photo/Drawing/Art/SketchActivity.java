/*
 * Renders the image handed over through AppConfig with a BitmapFilter and lets the user pick one
 * of ten filter modes and a strength from 0 to 100. The user can then save the render or pass it
 * to a photo editor. The filterType and progress fields are the shared state. Thumbnail taps set
 * filterType and reset progress to 100 through refreshPreview, and the slider sets progress when
 * released. The preview, the editor branch and the save task all render with
 * processor.applyMode(filterType, progress). Both a finished edit and a successful save lead to
 * SaveActivity, followed by an ad attempt through showAd.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.l;

import app.config.AppConfig;
import app.ads.dialog.ExitDialog;
import app.ads.dialog.SketchActivityInterstitialListener;
import app.gallery.ImageUtils;
import app.image.BitmapFilter;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;

import com.dsphotoeditor.sdk.activity.DsPhotoEditorActivity;
import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

public class SketchActivity extends l implements View.OnClickListener {
    /**
     * Read from AppConfig.selectedBitmap in onCreate and wrapped as the BitmapFilter input, so
     * every render on this screen derives from it.
     */
    public Bitmap originalBitmap;
    public ExitDialog exitDialog;

    public ImageView effectsButton;
    public ImageView editorButton;
    public ImageView originalGrey;
    public ImageView originalSketch;
    public ImageView originalColorSketch;
    public ImageView originalSoftSketch;
    public ImageView originalSoftColorSketch;
    public ImageView greySketch;
    public ImageView greyColorSketch;
    public ImageView greySoftSketch;
    public ImageView greySoftColorSketch;
    public ImageView sketchColorSketch;

    public ImageView sketchImage;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public TextView progressText;
    /**
     * Mode passed to applyMode, from 0 to 9 as assigned by the thumbnail cases in onClick; the
     * starting 1 is the value of the original_sketch case.
     */
    public int filterType = 1;
    /**
     * Last committed strength, 0 to 100. Only onStopTrackingTouch and refreshPreview change it, so
     * a drag that has not been released leaves it untouched.
     */
    public int progress = 100;

    public AdView adView;
    public h firstAd;
    public h secondAd;

    public Uri imageUri;
    /**
     * Latest render made by SaveImageTask; the same bitmap is stored in AppConfig.selectedBitmap.
     */
    public Bitmap processedBitmap;
    public BitmapFilter processor;

    /**
     * Calls firstAd.a.c() only when firstAd.a() returns true; showAd checks the same condition
     * before calling this.
     */
    public void showFirstAd() {
        if (firstAd.a()) {
            firstAd.a.c();
        }
    }

    public void showSecondAd() {
        if (secondAd.a()) {
            secondAd.a.c();
        }
    }

    /**
     * Handles every registered view. Filter thumbnails break out of the switch to reach
     * refreshPreview, while back, editor, effects and save return early and keep the current
     * strength. Example: tapping grey_softsketch clears all highlights, highlights that thumbnail
     * and sets filterType to 7, then refreshPreview(7) renders applyMode(7, 100).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.grey_colorsketch:
                // Removing every highlight first leaves exactly one thumbnail marked once the next
                // line runs.
                clearSelection();
                greyColorSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 6;

                break;

            case R.id.grey_sketch:
                clearSelection();
                greySketch.setBackgroundResource(R.drawable.selection2);
                filterType = 5;
                break;

            case R.id.grey_softcolorsketch:
                clearSelection();
                greySoftColorSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 8;
                break;

            case R.id.grey_softsketch:
                clearSelection();
                greySoftSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 7;
                break;

            case R.id.original_colorsketch:
                clearSelection();
                originalColorSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 2;
                break;

            case R.id.original_grey:
                clearSelection();
                originalGrey.setBackgroundResource(R.drawable.selection2);
                filterType = 0;
                break;

            case R.id.original_sketch:
                clearSelection();
                originalSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 1;
                break;

            case R.id.original_softcolorsketch:
                clearSelection();
                originalSoftColorSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 4;
                break;

            case R.id.original_softsketch:
                clearSelection();
                originalSoftSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 3;
                break;

            // Back in the header opens the same exit dialog as the system back key, with no
            // render.
            case R.id.sketch_back:
                exitDialog.show();
                return;

            case R.id.sketch_colorsketch:
                clearSelection();
                sketchColorSketch.setBackgroundResource(R.drawable.selection2);
                filterType = 9;
                break;

            case R.id.sketch_editor:
                // Swaps the two tab icons so the editor tab looks active; the effects case swaps
                // them back.
                editorButton.setBackground(getResources().getDrawable(R.drawable.edit2));
                effectsButton.setBackground(getResources().getDrawable(R.drawable.sketch1));
                // The editor receives the image at the current mode and strength.
                progressText.setText(String.format("%d %%", progress));
                seekBar.setMax(100);
                seekBar.setProgress(progress);
                Bitmap bitmap = processor.applyMode(filterType, progress);
                this.sketchImage.setImageBitmap(bitmap);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // Store the current render in the gallery and open it in the photo editor
                String insertedUrl;
                try {

                    // The gallery title is "IMG_" followed by the current Date's toString(). An
                    // exception here becomes an IllegalStateException thrown out of the click
                    // handler; a gallery that takes nothing (null) leaves this screen with a toast.
                    insertedUrl = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "IMG_" + Calendar.getInstance().getTime(), null);
                } catch (Exception e) {
                    throw new IllegalStateException("File couldn't be found");
                }
                if (insertedUrl == null) {
                    Toast.makeText(this, "Something Wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The gallery returns a content URI string. The parsed URI is handed to the editor
                // and is also resolved to a file path below.
                Uri insertedUri = Uri.parse(insertedUrl);

                // Request code 200 is the code onActivityResult checks, and the editor writes its
                // output to a directory named PencilSketch.
                final Intent intent = new Intent(this, DsPhotoEditorActivity.class);
                intent.setData(insertedUri);
                intent.putExtra("ds_photo_editor_output_directory", "PencilSketch");
                intent.putExtra("ds_photo_editor_tools_to_hide", new int[]{7, 6});
                startActivityForResult(intent, 200);
                // The gallery file path is kept in AppConfig so onActivityResult can derive the
                // folder to rescan. The result is delivered later on the main thread, so the path
                // is already set when it arrives.
                AppConfig.editorImagePath = ImageUtils.getPathFromUri(this, insertedUri);
                return;

            // The effects tab only swaps the icons back; the thumbnail highlight and filterType
            // stay as they are.
            case R.id.sketch_effcts:
                editorButton.setBackground(getResources().getDrawable(R.drawable.edit1));
                effectsButton.setBackground(getResources().getDrawable(R.drawable.sketch2));
                return;

            case R.id.sketch_save:
                // The task renders and saves in its onPostExecute, using the filterType and
                // progress current at that time.
                new SaveImageTask().execute();
                return;

            default:
                return;

        }
        // A filter was chosen: re-render the preview at full strength
        refreshPreview(this.filterType);
    }

    /**
     * Binds the views and the click and slider listeners, then builds the filter from AppConfig's
     * bitmap before the first applyMode call. It shows the first render at filterType 1 and
     * strength 100, then prepares the ads.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch);
        effectsButton = findViewById(R.id.sketch_effcts);
        editorButton = findViewById(R.id.sketch_editor);
        originalGrey = findViewById(R.id.original_grey);
        originalSketch = findViewById(R.id.original_sketch);
        originalColorSketch = findViewById(R.id.original_colorsketch);
        originalSoftSketch = findViewById(R.id.original_softsketch);
        originalSoftColorSketch = findViewById(R.id.original_softcolorsketch);
        greySketch = findViewById(R.id.grey_sketch);
        greyColorSketch = findViewById(R.id.grey_colorsketch);
        greySoftSketch = findViewById(R.id.grey_softsketch);
        greySoftColorSketch = findViewById(R.id.grey_softcolorsketch);
        sketchColorSketch = findViewById(R.id.sketch_colorsketch);
        this.sketchImage = findViewById(R.id.sketch_image);
        editorButton.setOnClickListener(this);
        effectsButton.setOnClickListener(this);
        originalGrey.setOnClickListener(this);
        originalSketch.setOnClickListener(this);
        originalColorSketch.setOnClickListener(this);
        originalSoftSketch.setOnClickListener(this);
        originalSoftColorSketch.setOnClickListener(this);
        greySketch.setOnClickListener(this);
        greyColorSketch.setOnClickListener(this);
        greySoftSketch.setOnClickListener(this);
        greySoftColorSketch.setOnClickListener(this);
        sketchColorSketch.setOnClickListener(this);
        findViewById(R.id.sketch_back).setOnClickListener(this);
        findViewById(R.id.sketch_save).setOnClickListener(this);
        // Both inputs are AppConfig statics. imageUri only gives a first preview, which the render
        // a few lines below replaces.
        imageUri = AppConfig.selectedImageUri;
        originalBitmap = AppConfig.selectedBitmap;
        // A transparent window background lets only the dialog's own layout show.
        exitDialog = new ExitDialog(SketchActivity.this, "SKETCH_ACT");
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        sketchImage.setImageURI(imageUri);
        editorButton.setBackground(getResources().getDrawable(R.drawable.edit1));
        effectsButton.setBackground(getResources().getDrawable(R.drawable.sketch2));
        // Loading bitmap as input to filter
        BitmapFilter.Input input = new BitmapFilter.Input(this, originalBitmap);
        processor = new BitmapFilter(input, null);
        seekBar = findViewById(R.id.simpleSeekBar);
        progressBar = findViewById(R.id.pb);
        progressText = findViewById(R.id.tv_pb);
        progressText.setText(String.format("%d %%", progress));
        // The max is taken from progress, which is still its initial 100 here, so the slider runs
        // from 0 to 100.
        seekBar.setMax(progress);
        seekBar.setProgress(progress);
        sketchImage.setImageBitmap(processor.applyMode(filterType, progress));
        // Re-render the current filter with the chosen strength when the slider is released
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Only the label follows the drag. Rendering waits for onStopTrackingTouch, so a drag
            // from 100 to 40 runs applyMode once, with 40.
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progressText.setText(String.format("%d %%", seekBar.getProgress()));
            }

            // The progress bar shows only while the thumb is held.
            public void onStartTrackingTouch(SeekBar seekBar) {
                progressBar.setVisibility(View.VISIBLE);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // INVISIBLE, so the bar keeps its layout space.
                progressBar.setVisibility(View.INVISIBLE);
                // The field is updated after the render. The editor branch and the save task read
                // it, so a released drag to 40 makes both use 40 instead of 100.
                sketchImage.setImageBitmap(processor.applyMode(filterType, seekBar.getProgress()));
                progress = seekBar.getProgress();
            }

        });
        // An exception while creating firstAd or starting its request is swallowed, so the screen
        // still opens.
        try {
            firstAd = new h(this);
            secondAd = new h(this);
            firstAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));

            d_2 adRequest = new d_2.a_2().a();
            firstAd.a.a(adRequest.a);
        } catch (Exception e) {
        }
        firstAd.a(new SketchActivityInterstitialListener(this));
        // The banner is looked up and loaded only when ImageUtils reports a network connection; a
        // load failure is only printed.
        if (ImageUtils.isNetworkConnected(this)) {
            this.adView = this.findViewById(R.id.adView);
            try {
                d_2 adRequest = new d_2.a_2().a();
                this.adView.loadAd(adRequest);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    /**
     * Tries firstAd first and falls back to secondAd; when neither a() returns true, nothing is
     * shown. Any exception is printed rather than passed to the caller, which has already started
     * SaveActivity.
     */
    public void showAd() {
        try {
            if (firstAd.a()) {
                showFirstAd();
            } else if (secondAd.a()) {
                showSecondAd();
            }
        } catch (Exception pe) {
            pe.printStackTrace();
        }
    }

    /**
     * Clears the highlight from all ten filter thumbnails; onClick calls it before highlighting
     * the tapped one.
     */
    public final void clearSelection() {
        originalGrey.setBackground(null);
        originalSketch.setBackground(null);
        originalColorSketch.setBackground(null);
        originalSoftSketch.setBackground(null);
        originalSoftColorSketch.setBackground(null);
        greySketch.setBackground(null);
        greyColorSketch.setBackground(null);
        greySoftSketch.setBackground(null);
        greySoftColorSketch.setBackground(null);
        sketchColorSketch.setBackground(null);
    }


    /**
     * Each filter change starts again at full strength. Progress, label and slider go back to 100
     * before the render, so a strength chosen for the previous filter is dropped.
     */
    public final void refreshPreview(int filterType) {
        progress = 100;
        progressText.setText(String.format("%d %%", progress));
        seekBar.setMax(progress);
        seekBar.setProgress(progress);
        Bitmap bitmap = processor.applyMode(filterType, progress);
        this.sketchImage.setImageBitmap(bitmap);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the editor's request code 200 with RESULT_OK is handled; a cancelled edit leaves
        // the screen as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            // The URI the editor returns is resolved to a file path and kept in
            // AppConfig.savedImagePath.
            Uri selectedImageURI = intent.getData();
            AppConfig.savedImagePath = ImageUtils.getPathFromUri(this, selectedImageURI);
            if (AppConfig.savedImagePath != null) {
                // selectedBitmap is replaced only when the returned URI resolves to a path.
                AppConfig.selectedBitmap = ImageUtils.loadBitmap(AppConfig.savedImagePath);
            }
            // The folder is the second-to-last segment of the gallery path saved before editing.
            // Example: /storage/emulated/0/Pictures/IMG_1.jpg ends in Pictures and IMG_1.jpg, so
            // folderName is Pictures and the directory checked is the external storage root plus
            // /Pictures.
            String[] segments = AppConfig.editorImagePath.split("/");
            String folderName = segments[segments.length - 2];
            String dirPathEdited = Environment.getExternalStorageDirectory() + "/" + folderName;
            File fileEdited = new File(dirPathEdited);
            if (fileEdited.exists()) {
                ImageUtils.clearAndRescan(this, fileEdited);
            }
            Toast.makeText(this, "Image Saved to Gallery", Toast.LENGTH_LONG).show();
            // SaveActivity is started with NEW_TASK and CLEAR_TOP, and the ad attempt follows the
            // start call.
            Intent saveIntent = new Intent(this, SaveActivity.class);
            saveIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(saveIntent);
            showAd();
        }
    }

    /**
     * Shows a wait dialog and pauses on a background thread. It then renders and saves on the main
     * thread in onPostExecute.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {

        /**
         * Bound to the outer activity; it is dismissed in onPostExecute before the save result is
         * known.
         */
        public ProgressDialog progressDialog = new ProgressDialog(SketchActivity.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle("\tPlease Wait...");
            progressDialog.setMessage("\tImage is Saving..");
            progressDialog.show();

        }

        @Override
        protected Void doInBackground(Void... params) {
            // The background step only waits five seconds; an interrupt ends the wait early and is
            // ignored. No image work runs off the main thread.
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            progressText.setText(String.format("%d %%", progress));
            seekBar.setMax(100);
            seekBar.setProgress(progress);
            // The render uses the committed filterType and progress, and it replaces
            // AppConfig.selectedBitmap before the save is tried.
            processedBitmap = processor.applyMode(filterType, progress);
            AppConfig.selectedBitmap = processedBitmap;
            sketchImage.setImageBitmap(processedBitmap);
            progressDialog.dismiss();

            // The boolean from saveBitmap picks the path: true opens SaveActivity and tries an ad,
            // false shows a toast and stays here.
            if (ImageUtils.saveBitmap(SketchActivity.this, processedBitmap)) {
                Toast.makeText(getApplicationContext(), "Image Saved Successfully", Toast.LENGTH_LONG).show();
                final Intent saveIntent = new Intent(SketchActivity.this, SaveActivity.class);
                startActivity(saveIntent);
                showAd();
            } else {
                Toast.makeText(SketchActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * System back opens the exit dialog instead of finishing the activity directly.
     */
    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

}
