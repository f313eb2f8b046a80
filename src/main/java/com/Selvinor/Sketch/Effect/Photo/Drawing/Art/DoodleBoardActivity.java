/*
 * Runs a free-hand drawing board whose strokes carry over between sessions. On a fresh start a
 * DrawStateLoader thread brings back saved strokes while the progress bar shows, and onStop writes
 * them to draw_state.ser once that load has finished. Two seek bars map onto the paint's alpha and
 * width, and click handlers change colors, clear the board or set a gallery image as the
 * background. Saving and gallery picking share one storage-permission path: the entry point sets
 * pickingFromGallery or savingImage, checkStoragePermission and showPermissionDialog ask, and
 * onRequestPermissionsResult resumes the flagged action. A saved doodle is a copy of the view's
 * drawing cache, passed to ImageUtils before SaveActivity opens.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.transition.TransitionManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;
import app.ads.dialog.DoodleBoardAdListener;
import app.ads.dialog.ExitDialog;
import app.drawing.DrawState;

import app.drawstate.DrawStateCallback;
import app.drawstate.DrawStateLoader;
import app.gallery.ImageUtils;

import b.b.k.l;

import c.e.b.a.a.h;
import c.g.a.d_2;
import c.g.a.e_2;

import com.rm.freedrawview.FreeDrawView;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for clicks, both seek bars and drawView, so every callback
 * below works on the same fields.
 */
public class DoodleBoardActivity extends l implements View.OnClickListener, FreeDrawView.a_2, d_2, SeekBar.OnSeekBarChangeListener, e_2 {

    /**
     * All view references are bound in onCreate right after setContentView and are null before
     * that.
     */
    public ImageView backButton, saveButton, btnColor, bgColor, galleryImage, undoButton, redoButton, clearAllButton;
    public TextView undoCountText, redoCountText;
    public LinearLayout rootLayout;
    public ProgressBar progressBar;
    public FreeDrawView drawView;
    public SeekBar thicknessSeekBar, alphaSeekBar;
    /**
     * Holds the drawable decoded from the last gallery pick; it keeps its earlier value when a
     * later pick cannot be opened.
     */
    public Drawable backgroundDrawable;

    /**
     * Both are built in onCreate, but only interstitialAd is given a unit id, a request and a
     * listener there.
     */
    public h interstitialAd, backupInterstitialAd;
    public ExitDialog exitDialog;

    /**
     * Both start false; a save entry point sets savingImage and clears pickingFromGallery, and a
     * gallery pick does the reverse.
     */
    public boolean pickingFromGallery = false, savingImage = false;
    /**
     * Filled by checkStoragePermission; permissionsToRequest becomes the array that the dialog's
     * Allow button requests.
     */
    public List<String> deniedPermissionNames;
    public List<String> permissionsToRequest;

    /*======================================================   FreeDrawView Callback    ========================================================*/

    @Override
    public void m() {

    }

    /**
     * Left empty, so the board takes no action on this callback.
     */
    @Override
    public void o() {

    }

    /**
     * Writes the count it receives into the undo counter label and touches nothing else.
     */
    @Override
    public void c(int count) {
        undoCountText.setText(String.valueOf(count));
    }

    /**
     * Writes the count it receives into the redo counter label, the counterpart of c.
     */
    @Override
    public void b(int count) {
        redoCountText.setText(String.valueOf(count));
    }



    /**
     * The board's DrawStateLoader callback: a loaded state brings its strokes back, and either
     * outcome ends in onComplete.
     */
    public abstract class StateLoadListener implements DrawStateCallback {
        /**
         * Supplied by the caller and run after both a successful load and a failure, so whatever
         * waits on the load is released either way.
         */
        public abstract void onComplete();

        public void onStateLoaded(DrawState state) {
            drawView.setStrokes(state.strokes);
            onComplete();
        }

        public void onLoadFailed() {
            onComplete();
        }
    }

    /**
     * Leaving the board writes its strokes to draw_state.ser for the next fresh start, once the
     * saved strokes have been loaded (the progress bar is hidden then), so they are not lost.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        // MODE_PRIVATE replaces any earlier file, so only the latest strokes are kept;
        // try-with-resources closes the stream, and an IOException is only printed, so stopping
        // still goes ahead.
        try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput("draw_state.ser", MODE_PRIVATE))) {
            out.writeObject(new DrawState(drawView.getStrokes()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*======================================================   onCreate    ========================================================*/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doodle);

        backButton = findViewById(R.id.doodle_back);
        saveButton = findViewById(R.id.doodle_save);
        rootLayout = findViewById(R.id.root);
        progressBar = findViewById(R.id.progress);
        undoCountText = findViewById(R.id.txt_undo_count);
        redoCountText = findViewById(R.id.txt_redo_count);
        drawView = findViewById(R.id.free_draw_view);
        drawView.setOnPathDrawnListener(this);
        drawView.setPathRedoUndoCountChangeListener(this);
        btnColor = findViewById(R.id.btn_color);
        bgColor = findViewById(R.id.bg_color);
        galleryImage = findViewById(R.id.gallery_image);
        undoButton = findViewById(R.id.btn_undo);
        redoButton = findViewById(R.id.btn_redo);
        clearAllButton = findViewById(R.id.btn_clear_all);
        alphaSeekBar = findViewById(R.id.slider_alpha);
        thicknessSeekBar = findViewById(R.id.slider_thickness);
        // The listeners are detached here and attached again only after setProgress below, so
        // setting the starting values does not call onProgressChanged and write a rounded width
        // back into the paint.
        alphaSeekBar.setOnSeekBarChangeListener(null);
        thicknessSeekBar.setOnSeekBarChangeListener(null);
        btnColor.setOnClickListener(this);
        bgColor.setOnClickListener(this);
        galleryImage.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        clearAllButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        deniedPermissionNames = new ArrayList<>();
        permissionsToRequest = new ArrayList<>();


        //Admob Interstitial Ad
        try {
            // Any exception while creating or loading the ads is swallowed and onCreate carries
            // on.
            interstitialAd = new h(this);
            backupInterstitialAd = new h(this);
            interstitialAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));
            c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a_2().a();
            interstitialAd.a.a(adRequest.a);
        }catch (Exception e){}
        interstitialAd.a(new DoodleBoardAdListener(this));


        //Exit Dialog
        exitDialog = new ExitDialog(DoodleBoardActivity.this, "DOODLE_ACT");
        // A transparent window background removes the default dialog backdrop behind the exit
        // dialog's content.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Only a fresh start loads saved strokes; a recreation that has a saved Bundle skips the
        // load.
        if (savedInstanceState == null) {
            // Animates the progress bar appearing. While it stays visible, onStop writes nothing,
            // so a load still in progress is not replaced by the empty board.
            TransitionManager.beginDelayedTransition(rootLayout);
            progressBar.setVisibility(View.VISIBLE);
            DrawStateCallback drawStateCallback = new StateLoadListener() {
                @Override
                public void onComplete() {
                    progressBar.setVisibility(View.GONE);
                }
            };
            DrawStateLoader drawStateLoader = new DrawStateLoader(DoodleBoardActivity.this, drawStateCallback);
            // The loader runs on its own thread, not inside onCreate; the callback's onComplete
            // hides the bar again when the load ends.
            Thread drawStateThread = new Thread(drawStateLoader);
            drawStateThread.start();
        }

        // Alpha maps one-to-one onto the range 0 to 255, so progress 128 sets alpha 128.
        alphaSeekBar.setMax(255);
        final int alpha = drawView.getPaintAlpha();
        alphaSeekBar.setProgress(alpha);
        alphaSeekBar.setOnSeekBarChangeListener(this);
        thicknessSeekBar.setMax(32);
        // This is the inverse of the mapping in onProgressChanged. A paint width of 25 gives
        // (25-15)/2 = 5, and an odd gap truncates, so 26 also gives 5. A width below 15 gives a
        // negative progress, which the SeekBar clamps to 0.
        final int width = (int) ((drawView.getPaintWidth() - 15f) / 2f);
        thicknessSeekBar.setProgress(width);
        thicknessSeekBar.setOnSeekBarChangeListener(this);

    }



    /*======================================================   onActivityResult    ========================================================*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // 101 is the request code that every gallery pick in this activity uses, and other
            // codes are ignored here.
            case 101:
                // A cancelled pick changes nothing, and an OK result without an Intent shows the
                // toast instead.
                if (resultCode == RESULT_OK) {
                    if (imageReturnedIntent != null) {
                        Uri uri = imageReturnedIntent.getData();
                        // try-with-resources closes the stream; an IOException is ignored, so
                        // backgroundDrawable keeps whatever it held before, and that value is what
                        // gets applied.
                        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                            backgroundDrawable = Drawable.createFromStream(inputStream, uri.toString());
                        } catch (IOException e) {
                        }
                        drawView.setBackground(backgroundDrawable);
                    }else{
                        Toast.makeText(DoodleBoardActivity.this, "Image not supported try different one", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /*======================================================   Toolbar    ========================================================*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu save item follows the same permission path as the save button in onClick.
        if (item.getItemId() == R.id.menu_screen) {
            pickingFromGallery = false;
            savingImage = true;
            // Below API 23 storage permission is granted at install, so no runtime check is made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (b.g.e.a_2.a(DoodleBoardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                } else {
                    saveDoodle();
                }
            } else {
                saveDoodle();
            }

            return true;
        } else if (item.getItemId() == android.R.id.home) {
            // The up arrow opens the exit dialog through onBackPressed rather than finishing
            // directly.
            onBackPressed();
            return true;
        }

        else if(item.getItemId() == R.id.menu_delete){
            // The delete item clears the board but, unlike the clear-all button, leaves the
            // background in place, and then falls through to the superclass result.
            drawView.a();
            AppConfig.onDrawingCleared(this);
        }  return super.onOptionsItemSelected(item);
    }

    /*======================================================   onRequestPermissionsResult    ========================================================*/

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int grantResults[]) {
        switch (requestCode) {
            case 1: {
                // Request code 1 matches the request made from showPermissionDialog. The two flags
                // choose which action resumes after a grant. Each entry point sets exactly one of
                // them before asking. An interrupted request gives no results and changes nothing.
                if (grantResults.length == 0) break;
                // Only the first result is read; WRITE_EXTERNAL_STORAGE is the only permission
                // this activity ever adds to the request.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pickingFromGallery) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Intent.createChooser(intent, "Complete action using"), 101);
                    }else if(savingImage){
                        saveDoodle();
                    }
                } else {
                    // A denial offers two ways out: the positive button opens this app's details
                    // page in system settings, and the negative one goes back to FirstActivity.
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent;
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    intent = new Intent(DoodleBoardActivity.this, FirstActivity.class);
                                    // CLEAR_TOP removes any activities above an existing
                                    // FirstActivity in its task, and NEW_TASK is added alongside
                                    // it.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    break;
                                // Any other button value starts nothing.
                                default: return;
                            }
                            startActivity(intent);
                        }
                    };

                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setMessage("Storage permission must checked")
                            .setPositiveButton("Go to setting", dialogClickListener)
                            .setNegativeButton("Cancel", dialogClickListener)
                            .create();
                    alertDialog.show();
                }
            }
        }
    }

    /*======================================================   onSeekBarChanged    ========================================================*/

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Any seek bar other than the thickness bar is treated as alpha, and only these two are
        // registered. Thickness progress p gives width 2p+15, so 0 gives 15 px and the maximum of
        // 32 gives 79 px.
        if (seekBar.getId() == thicknessSeekBar.getId()) {
            drawView.setPaintWidthPx((progress * 2) + 15);
        } else {
            drawView.setPaintAlpha(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    /*======================================================   Dialog    ========================================================*/
    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity itself; leaving goes through
        // exitDialog.
        exitDialog.show();
    }


    public final void checkStoragePermission(){
        // Each call adds WRITE_EXTERNAL_STORAGE to permissionsToRequest while the permission is
        // missing; callers reach this method only after that same check has failed.
        if (b.g.e.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if(!b.g.d.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                deniedPermissionNames.add("WRITE_EXTERNAL_STORAGE");
        }

        // When the list is not empty, the permission dialog is shown whether or not any names were
        // collected in deniedPermissionNames.
        if(permissionsToRequest.size() > 0){
            if(deniedPermissionNames.size() > 0){
                String permissionString = "You need to grant access to " + deniedPermissionNames.get(0);
                for(int index=1; index< deniedPermissionNames.size(); index++){
                    permissionString = permissionString + ", " + deniedPermissionNames.get(index);
                }
                showPermissionDialog();
            }else{
                showPermissionDialog();
            }
        }
    }

    /**
     * The snapshot comes from the view's drawing cache, so it holds what drawView currently shows,
     * including its background.
     */
    public final void saveDoodle(){
        View v = drawView;
        Bitmap bitmap = null;
        try {
            v.setDrawingCacheEnabled(true);
            v.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            try {
                v.buildDrawingCache();
                try {
                    bitmap = Bitmap.createBitmap(v.getDrawingCache());
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    // On OutOfMemoryError the cache is copied once more after System.gc(); if that
                    // also fails, bitmap stays null.
                    System.gc();
                    try {
                        bitmap = Bitmap.createBitmap(v.getDrawingCache());
                    } catch (OutOfMemoryError err) {
                        err.printStackTrace();
                    }
                }
            } finally {
                // The finally block turns the drawing cache off again whether or not a bitmap was
                // made.
                v.setDrawingCacheEnabled(false);

            }
        } catch (Exception e) {
        }

        // The bitmap is stored on the static AppConfig.selectedBitmap whether or not saveBitmap
        // then succeeds.
        AppConfig.selectedBitmap = bitmap;

        // Only a true result opens SaveActivity, and finish removes the board from the back stack;
        // on false the user stays here and sees a toast.
        if (ImageUtils.saveBitmap(DoodleBoardActivity.this, bitmap)) {
            Intent saveIntent = new Intent(DoodleBoardActivity.this, SaveActivity.class);
            startActivity(saveIntent);
            finish();
        } else {
            Toast.makeText(DoodleBoardActivity.this, "Something Wrong", Toast.LENGTH_SHORT).show();
        }
    }


    public final void showPermissionDialog(){
        final Dialog dialog = new Dialog(this);
        // There is no title bar, and touches outside the dialog do not dismiss it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.setCanceledOnTouchOutside(false);

        ImageView closeButton = dialog.findViewById(R.id.close_permission);
        Button allowButton = dialog.findViewById(R.id.allow_permission);
        dialog.show();

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing cancels without requesting anything, so neither flagged action resumes.
                dialog.cancel();
            }
        });
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests every entry in permissionsToRequest under code 1, which
                // onRequestPermissionsResult handles, and closes the dialog without waiting for
                // the answer.
                b.g.d.a_2.a(DoodleBoardActivity.this, permissionsToRequest.toArray(new String[permissionsToRequest.size()]), 1);
                dialog.cancel();
            }
        });

    }



    @Override
    public void onClick(View v) {

        if (v.getId() == btnColor.getId()) {
            // pickColor's int result goes straight to the paint color; the background button below
            // passes its result to the board's background color the same way.
            int selectedColor = AppConfig.pickColor(DoodleBoardActivity.this);
            drawView.setPaintColor(selectedColor);
        }

        if (v.getId() == bgColor.getId()) {
            int selectedColor = AppConfig.pickColor(DoodleBoardActivity.this);
            drawView.setBackgroundColor(selectedColor);

        }


        // The gallery pick sets pickingFromGallery before any permission check, so a later grant
        // resumes the pick rather than a save.
        if (v.getId() == galleryImage.getId()) {
            savingImage = false;
            pickingFromGallery = true;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (b.g.e.a_2.a(DoodleBoardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                }else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    // The chooser's result comes back through onActivityResult with code 101.
                    startActivityForResult(Intent.createChooser(intent, "Complete action using"), 101);

                }
            }else{
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent, "Complete action using"), 101);

            }
        }

        if (v.getId() == undoButton.getId()) {
            drawView.m();
        }

        if (v.getId() == redoButton.getId()) {
            drawView.l();
        }

        // Clear-all also drops any gallery background, then reports the clear to AppConfig.
        if (v.getId() == clearAllButton.getId()) {
            drawView.a();
            drawView.setBackground(null);
            AppConfig.onDrawingCleared(DoodleBoardActivity.this);
        }

        if (v.getId() == backButton.getId()) {
            exitDialog.show();
        }

        // Same flow as the menu save item: on API 23 and above it asks for storage first, and
        // otherwise it saves at once.
        if (v.getId() == saveButton.getId()) {
            pickingFromGallery = false;
            savingImage = true;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (b.g.e.a_2.a(DoodleBoardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    checkStoragePermission();
                }else {
                    saveDoodle();
                }
            }else{
                saveDoodle();

            }

        }
    }
}
