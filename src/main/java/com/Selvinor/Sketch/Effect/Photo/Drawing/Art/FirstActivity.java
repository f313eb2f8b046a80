/*
 * Serves as the app's home screen. Four buttons lead to picking a gallery image, the doodle board,
 * the samples and the saved files. The gallery and saved-files routes first check storage
 * permission. If it is missing, they set a pending flag and show a custom dialog, and
 * onRequestPermissionsResult reads that flag to resume the action. A picked image's uri and bitmap
 * go into AppConfig before the crop screen opens. When the device is online, onCreate also loads a
 * native ad into a placeholder, with a backup loader on failure, and prepares interstitials that
 * are shown after some navigations. Back opens an exit dialog.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.l;

import app.ads.dialog.ExitDialog;
import app.ads.dialog.FirstActivityBannerListener;
import app.ads.dialog.FirstActivityInterstitialListener;
import app.ads.dialog.FirstActivityNativeAdRenderer;
import app.config.AppConfig;
import app.gallery.ImageUtils;
import c.e.b.a.a.c_2;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;
import c.e.b.a.a.o.j;
import c.e.b.a.d.n.r;
import c.e.b.a.h.a.c22;
import c.e.b.a.h.a.d3;
import c.e.b.a.h.a.i9;
import c.e.b.a.h.a.m3;
import c.e.b.a.h.a.v12;
import c.e.b.a.h.a.x02;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.crop.BasicActivity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

public class FirstActivity extends l {

    /**
     * Created only in onCreate and only when the network check passes; otherwise this stays null.
     * All showing goes through showInterstitialIfLoaded, which catches the resulting exceptions.
     */
    public h interstitialAd;
    /**
     * Created next to interstitialAd and only consulted when the primary one is not ready.
     */
    public h backupInterstitialAd;

    public FrameLayout adPlaceholder;
    /**
     * Static, so the last picked image uri is shared by every instance of this activity; it is
     * written in onActivityResult.
     */
    public static Uri imageUri;
    public ExitDialog exitDialog;


    /**
     * Static loader used as the fallback when loadNativeAd reports a failure. It follows the same
     * builder, listener and loader sequence, but with the backup ad id and with listener classes
     * that receive this activity to render into.
     */
    public static void loadBackupNativeAd(FirstActivity activity){
        String ADMOB_NATIVEAD_BACKUP_ID = activity.getResources().getString(R.string.ADMOB_NATIVEAD_BACKUP_ID);

        // Builds the native ad loader and registers the listeners on it
        r.a(activity, "context cannot be null");
        // The builder is configured first; each listener registration may throw RemoteException,
        // which is logged without stopping the remaining steps.
        c22 builder = v12.j.b.a(activity, ADMOB_NATIVEAD_BACKUP_ID, new i9());
        FirstActivityNativeAdRenderer nativeAdListener = new FirstActivityNativeAdRenderer(activity);
        try {
            builder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        FirstActivityBannerListener adListener = new FirstActivityBannerListener(activity);
        try {
            builder.a(new x02(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(activity, builder.m0());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // Starts the load with a request built from default options.
        adLoader.a(new d_2.a_2().a());
    }


    /**
     * Shows only when the ready check on interstitialAd passes, so calling it before a load
     * completes does nothing.
     */
    public void showInterstitialAd() {
        if (interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }

    public void showBackupInterstitialAd() {
        if (backupInterstitialAd.a()) {
            backupInterstitialAd.a.c();
        }
    }



    /**
     * Short names of missing permissions, added only when the second check in
     * requestStoragePermission returns false.
     */
    public List<String> missingPermissionNames;
    /**
     * Manifest permission strings that the permission dialog's allow button passes to the request
     * call. Both lists are created in onCreate, before any button can reach
     * requestStoragePermission.
     */
    public List<String> missingPermissions;

    /**
     * Exactly one pending flag is true after a gallery or saved-files click, because each click
     * sets one and clears the other. onRequestPermissionsResult uses it to know which action to
     * resume after a grant.
     */
    public boolean viewFilesPending = false;
    public boolean galleryPending = false;
    /**
     * Does not request anything itself; it collects what is missing and shows the custom dialog,
     * whose allow button sends the request. Example: write access not granted and the second check
     * false gives missingPermissions [WRITE_EXTERNAL_STORAGE] and names [WRITE_EXTERNAL_STORAGE],
     * so the size check passes and the dialog opens.
     */
    public final void requestStoragePermission() {
        if ((b.g.e.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE")) != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (!b.g.d.a_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                missingPermissionNames.add("WRITE_EXTERNAL_STORAGE");
            }
        }
        // Nothing happens when every permission is already granted; otherwise both inner branches
        // show the same dialog.
        if (missingPermissions.size() > 0) {
            if (missingPermissionNames.size() > 0) {

                String line = "You need to grant access to " + missingPermissionNames.get(0);
                for (int i = 1; i < missingPermissionNames.size(); i++) {
                    line = line + ", " + missingPermissionNames.get(i);

                }
                showPermissionDialog();


            } else {

                showPermissionDialog();
            }
        }
    }
    public ImageView galleryBtn;
    public ImageView doodleboardBtn;
    public ImageView samplesBtn;
    public ImageView viewFilesBtn;

    /**
     * Loads the main native ad into fl_adplaceholder. The success callback renders it, and the
     * failure callback switches to loadBackupNativeAd.
     */
    public void loadNativeAd() {
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        String ADMOB_NATIVEAD_ID = getResources().getString(R.string.ADMOB_NATIVEAD_ID);

        // Builds the native ad loader and registers the listeners on it
        r.a(this, "context cannot be null");
        c22 builder = v12.j.b.a(this, ADMOB_NATIVEAD_ID, new i9());

        // Runs when an ad arrives. It hides the ban_img view, inflates the ad layout, fills it and
        // makes the placeholder visible.
        j.b_2 nativeAdListener = new j.b_2() {
            @Override
            public void a(j unifiedNativeAd) {

                findViewById(R.id.ban_img).setVisibility(View.GONE);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                adPlaceholder.setVisibility(View.VISIBLE);
                populateNativeAdView(unifiedNativeAd, adView);
                // Clearing first keeps at most one ad view in the placeholder if the callback
                // fires more than once.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };
        try {
            builder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        // Any failure, whatever its errorCode, starts the backup loader with this activity.
        c.e.b.a.a.b_2 adListener = new c.e.b.a.a.b_2(){

            @Override
            public void a(int errorCode) {

                //Backup Loading
                loadBackupNativeAd(FirstActivity.this);
            }
        };
        try {
            builder.a(new x02(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(this, builder.m0());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        // The request is built with default options, the same as the backup path.
        adLoader.a(new d_2.a_2().a());
    }

    /**
     * Builds the UI, the permission lists and the exit dialog, then starts ad loading if online,
     * then wires the four buttons.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);

        galleryBtn = findViewById(R.id.gallery_btn);
        doodleboardBtn = findViewById(R.id.doodleboard_btn);
        samplesBtn = findViewById(R.id.samples_btn);
        viewFilesBtn = findViewById(R.id.viewfiles_btn);


        missingPermissionNames = new ArrayList<>();
        missingPermissions = new ArrayList<>();

        exitDialog = new ExitDialog(this, "FIRST_ACT");
        // A transparent window background lets only the dialog layout's own drawing show.
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Ads are loaded only when connected; offline, interstitialAd and backupInterstitialAd
        // remain null.
        if (ImageUtils.isNetworkConnected(this)) {
            loadNativeAd();
            // Any exception during creation or loading is swallowed here, so the listener
            // registration after the block still runs if interstitialAd was assigned.
            try {

                interstitialAd = new h(this);
                backupInterstitialAd = new h(this);

                interstitialAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));

                d_2 interstitialadrequest = new d_2.a_2().a();
                interstitialAd.a.a(interstitialadrequest.a);

            } catch (Exception e) {
            }

            // The listener receives this activity.
            interstitialAd.a(new FirstActivityInterstitialListener(FirstActivity.this));


        }

        galleryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                viewFilesPending = false;
                galleryPending = true;

                // Flags are set before the call so a permission grant can resume the gallery pick.
                openGalleryPicker();
            }
        });

        doodleboardBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, DoodleBoardActivity.class);
                // NEW_TASK with CLEAR_TOP; the same flags are used for each screen launched from
                // here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

                // Tried after starting the doodle board; the samples button below shows no
                // interstitial.
                showInterstitialIfLoaded();
            }
        });

        samplesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstActivity.this, SampleActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        viewFilesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                galleryPending = false;
                // Set before openViewFiles so a later grant opens the saved files instead of the
                // gallery.
                viewFilesPending = true;

                openViewFiles();
            }
        });
    }

    /**
     * Request code 1 matches the one sent by the permission dialog's allow button; other codes are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only the first result is read, since a single permission is requested. An
                // interrupted request gives no results and changes nothing.
                if (grantResults.length == 0) break;
                // On grant, the pending flag picks the action to resume. With neither flag set,
                // nothing opens.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if(galleryPending){

                        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        // Request code 101 is the one onActivityResult checks for a picked image.
                        startActivityForResult(Intent.createChooser(i, "Complete action using"), 101);

                    } else if(viewFilesPending){

                        Intent intent = new Intent(FirstActivity.this, ViewFilesActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        showInterstitialIfLoaded();

                    }

                } else {


                    // A denial shows a system dialog. Positive opens this app's details in
                    // Settings, negative returns to Splash with CLEAR_TOP and NEW_TASK, and any
                    // other button returns without starting anything.
                    DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent;
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // Builds a uri with scheme package and this app's package
                                    // name, which the settings screen uses to pick the app.
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    intent = new Intent(FirstActivity.this, Splash.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    break;
                                default:
                                    return;
                            }
                            startActivity(intent);
                        }
                    };

                    android.app.AlertDialog
                            .Builder builder =
                            new android.app.AlertDialog.Builder(this);
                    builder.setMessage("Storage permission must checked")
                            .setPositiveButton("Go to setting", click)
                            .setNegativeButton("Cancel", click)
                            .create()
                            .show();


                }
                break;
            }

        }
    }



    /**
     * Fills a UnifiedNativeAdView with the assets of a loaded native ad.
     *
     * @param nativeAd the ad object that has assets to populate the view.
     * @param unifiedNativeAdView   the view wrapper that will display the UnifiedNativeAd.
     */
    public final void populateNativeAdView(j nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // Sub-views must be registered with the ad view before the getters below can return them
        // for filling.
        unifiedNativeAdView.setMediaView(unifiedNativeAdView.findViewById(R.id.ad_media));
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));

        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.c());

        // Body, call to action and icon are hidden when the ad has none.
        if (nativeAd.a() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.a());
        }

        if (nativeAd.b() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.b());
        }

        // The icon is read through a cast to d3. With no icon the view is GONE, taking no space,
        // unlike body and call to action, which become INVISIBLE and keep their space.
        d3 icon = (d3) nativeAd;
        if (icon.c_4 == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(
                    icon.c_4.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called after the asset views are filled, so the ad view is bound to an ad whose assets
        // are already shown.
        unifiedNativeAdView.setNativeAd(nativeAd);

        c.e.b.a.a.l videoController = nativeAd.d();


        // Registers an empty video lifecycle callback when the ad has video content.
        if (videoController.a()) {
            videoController.a(new c.e.b.a.a.l.a_2() {
                @Override
                public void a() {
                }
            });
        }
    }



    /**
     * Prefers the primary interstitial and falls back to the backup one. Any exception, including
     * from fields left null when offline, is printed and swallowed so navigation continues.
     */
    public void showInterstitialIfLoaded() {
        try {
            if (interstitialAd.a()) {
                showInterstitialAd();
            } else if (backupInterstitialAd.a()) {
                showBackupInterstitialAd();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }




    /**
     * Runtime permission checks apply only from API 23 (M). Below that, write access comes with
     * installation, so the picker opens directly.
     */
    public final void openGalleryPicker(){

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){

            // Only write access is checked; a grant opens the picker with request code 101.
            boolean result =
                    (b.g.e.a_2.a(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (result) {
                //Open Gallery
                Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(i, "Complete action using"), 101);

            } else {
                requestStoragePermission();
            }

        } else {
            //Open Gallery
            Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(i, "Complete action using"), 101);

        }
    }


    /**
     * Mirrors openGalleryPicker, but opens the saved-files screen and tries an interstitial
     * instead of starting a picker.
     */
    public final void openViewFiles(){

        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){

            boolean result =
                    (b.g.e.a_2.a(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
            if (result) {
                //Open saved files
                Intent intent = new Intent(FirstActivity.this, ViewFilesActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                showInterstitialIfLoaded();

            } else {
                requestStoragePermission();
            }

        } else {
            //Open saved files
            Intent intent = new Intent(FirstActivity.this, ViewFilesActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            showInterstitialIfLoaded();

        }
    }


    /**
     * Custom title-less dialog that cannot be dismissed by touching outside it. Close cancels
     * without requesting. Allow requests every entry of missingPermissions with code 1, whose
     * result reaches onRequestPermissionsResult.
     */
    public final void showPermissionDialog(){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.setCanceledOnTouchOutside(false);

        ImageView closeBtn = dialog.findViewById(R.id.close_permission);
        Button allowBtn = dialog.findViewById(R.id.allow_permission);


        // Shown before listeners are attached; clicks can only arrive after this method returns,
        // so both listeners are in place by then.
        dialog.show();

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        allowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //request permission
                b.g.d.a_2.a(FirstActivity.this, missingPermissions.toArray(new String[missingPermissions.size()]), 1);
                // Cancelled right after sending the request, so the system prompt replaces it.
                dialog.cancel();
            }
        });

    }


    /**
     * Handles only the gallery pick (code 101) with RESULT_OK; a cancelled pick or any other code
     * does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {


            // Null data means no image came back, so the user sees a toast and stays on this
            // screen.
            if (data != null) {

                imageUri = data.getData();
                // The bitmap is replaced only when a file path resolves from the uri. Otherwise
                // AppConfig.selectedBitmap keeps its previous value, while the uri is still
                // updated.
                String path = ImageUtils.getPathFromUri(this, imageUri);
                // The uri is stored even when no file path resolves.
                AppConfig.selectedImageUri = imageUri;
                if (path != null) {
                    AppConfig.selectedBitmap = ImageUtils.loadBitmap(path);
                }

                Intent intent = new Intent(FirstActivity.this, BasicActivity.class);
                // The extra _activity is set to First before the crop screen opens.
                intent.putExtra("_activity", "First");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else {

                Toast.makeText(this, "Image not supported try different one", Toast.LENGTH_LONG).show();
            }
        }


    }

    @Override
    public void onBackPressed() {

        // Back opens the exit dialog created in onCreate with the tag FIRST_ACT instead of
        // finishing the activity directly.
        exitDialog.show();

    }


}
