/*
 * Lets the user tap one of ten sample slots, pick a photo from the device gallery and go on to
 * BasicActivity, with a native ad shown when a network is available. A tap stores the slot in
 * selectedIndex and AppConfig.sampleIndex and sets pickRequested. openImagePicker then either
 * opens the gallery chooser directly or, on Android 6 and later without storage write access,
 * shows a custom dialog that asks for it under request code 1. onRequestPermissionsResult opens
 * the chooser after a grant, or offers the settings page after a denial. onActivityResult takes
 * the picked image under code 101, puts its Uri and bitmap into AppConfig and starts
 * BasicActivity.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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

import app.ads.dialog.SampleActivityAdListener;
import app.ads.dialog.SampleActivityNativeAdRenderer;
import app.config.AppConfig;
import app.gallery.ImageUtils;
import c.e.b.a.a.c_2;
import c.e.b.a.a.d_2;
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

public class SampleActivity extends l implements View.OnClickListener {
    /**
     * The back button plus the ten sample thumbnails; onClick maps each thumbnail to a slot from 0
     * to 9 by comparing view ids.
     */
    public ImageView backButton,sampleImage1,sampleImage2,sampleImage3,sampleImage4,sampleImage5,sampleImage6,
            sampleImage7,sampleImage8,sampleImage9,sampleImage10;

    /**
     * Static, so the last picked Uri outlives this activity instance; onActivityResult writes it
     * and copies it into AppConfig.selectedImageUri.
     */
    public static Uri selectedImageUri;
    /**
     * Slot of the last tapped sample, 0 to 9; stays 0 until a thumbnail is tapped.
     */
    public int selectedIndex = 0;
    /**
     * Permissions handed to the request in showPermissionDialog; openImagePicker adds to it and
     * nothing in this class removes entries.
     */
    public List<String> permissionsToRequest;
    /**
     * Holds the label of each permission for which showRationale came out false in
     * openImagePicker.
     */
    public List<String> permissionNames;
    /**
     * Container for the inflated native ad view; it is made visible only when an ad is delivered.
     */
    public FrameLayout adPlaceholder;
    /**
     * Set by openImagePicker; a grant opens the gallery only while this is true, so a grant that
     * did not follow a sample tap launches nothing.
     */
    public boolean pickRequested=false;

    /***************** Native ad loading ******************/
    public void loadNativeAd() {

        // Builds a loader for the main native ad unit, attaches a render callback and an error
        // callback, then sends one request. Each registration catches its own RemoteException and
        // logs it, so the build carries on without that callback.
        adPlaceholder = findViewById(R.id.fl_adplaceholder);
        String adloaderId = getResources().getString(R.string.ADMOB_NATIVEAD_ID);
        r.a(this, "context cannot be null");
        c22 loaderBuilder = v12.j.b.a(this, adloaderId, new i9());
        j.b_2 nativeAdListener = new j.b_2() {
            @Override
            public void a(j unifiedNativeAd) {

                // The ad layout is inflated with no parent because it is attached to the
                // placeholder by hand below.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                adPlaceholder.setVisibility(View.VISIBLE);
                populateAdView(unifiedNativeAd, adView);
                // Clearing first keeps a single ad in the placeholder if this callback fires more
                // than once.
                adPlaceholder.removeAllViews();
                adPlaceholder.addView(adView);
            }
        };
        try {
            loaderBuilder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        c.e.b.a.a.b_2 adListener = new c.e.b.a.a.b_2() {
            @Override
            public void a(int errorCode) {
                //falls back to the backup ad unit
                loadBackupAd(SampleActivity.this);
            }
        };
        try {
            loaderBuilder.a(new x02(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            // The loader is created from the builder after both callbacks are registered, so both
            // are part of it.
            adLoader = new c_2(this, loaderBuilder.m0());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        // Only sends the request; rendering happens later in the render callback, not here.
        adLoader.a(new d_2.a_2().a());
    }

    /**
     * Static and given the activity explicitly, so the error callback in loadNativeAd can call it.
     * Same steps as loadNativeAd with the backup unit id, but rendering and error handling go to
     * SampleActivityNativeAdRenderer and SampleActivityAdListener, which both receive this
     * activity.
     */
    public static void loadBackupAd(SampleActivity context) {
        String adloaderId = context.getResources().getString(R.string.ADMOB_NATIVEAD_BACKUP_ID);
        r.a(context, "context cannot be null");
        c22 loaderBuilder = v12.j.b.a(context, adloaderId, new i9());
        SampleActivityNativeAdRenderer nativeAdRenderer = new SampleActivityNativeAdRenderer(context);
        try {
            loaderBuilder.a(new m3(nativeAdRenderer));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        SampleActivityAdListener adListener = new SampleActivityAdListener(context);
        try {
            loaderBuilder.a(new x02(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            adLoader = new c_2(context, loaderBuilder.m0());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }

        adLoader.a(new d_2.a_2().a());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sample_activity);

        // All eleven views must exist in sample_activity, since each is dereferenced later in this
        // method.
        backButton= findViewById(R.id.sample_back);
        sampleImage1= this.findViewById(R.id.sample_img1);
        sampleImage2= this.findViewById(R.id.sample_img2);
        sampleImage3= this.findViewById(R.id.sample_img3);
        sampleImage4= this.findViewById(R.id.sample_img4);
        sampleImage5= this.findViewById(R.id.sample_img5);
        sampleImage6= this.findViewById(R.id.sample_img6);
        sampleImage7= this.findViewById(R.id.sample_img7);
        sampleImage8= this.findViewById(R.id.sample_img8);
        sampleImage9= this.findViewById(R.id.sample_img9);
        sampleImage10= this.findViewById(R.id.sample_img10);


        // Every thumbnail shares this activity's onClick, which tells them apart by id.
        sampleImage1.setOnClickListener(this);
        sampleImage2.setOnClickListener(this);
        sampleImage3.setOnClickListener(this);
        sampleImage4.setOnClickListener(this);
        sampleImage5.setOnClickListener(this);
        sampleImage6.setOnClickListener(this);
        sampleImage7.setOnClickListener(this);
        sampleImage8.setOnClickListener(this);
        sampleImage9.setOnClickListener(this);
        sampleImage10.setOnClickListener(this);

        // Both lists start empty each time the activity is created.
        permissionNames = new ArrayList<>();
        permissionsToRequest = new ArrayList<>();

        //Checking network status for ads
        if (ImageUtils.isNetworkConnected(this)){
            //load native ads
            loadNativeAd();
        }


        // Back goes to FirstActivity with CLEAR_TOP and NEW_TASK, the same pair onBackPressed
        // uses; if FirstActivity is already in the task, the activities above it, this one
        // included, are closed instead of a new copy being stacked.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent changeIntent= new Intent(SampleActivity.this, FirstActivity.class);
                changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(changeIntent);
            }
        });


     }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is the one used in showPermissionDialog. Only the first result is
            // read. An interrupted request gives no results and changes nothing.
            case 1:{
                if (grantResults.length == 0) return;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //open the gallery
                    if (pickRequested){
                        // Request code 101 is the one onActivityResult checks, so the picked image
                        // is handled there.
                        Intent intent= new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(Intent.createChooser(intent,"Complete action using"), 101);
                    }
                }else {
                    /***** If the user denied the permission then this would execute ****/
                    DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener()
                    {
                        // which holds the id of the pressed button; AlertDialog closes itself
                        // after either button.
                        public void onClick(DialogInterface dialog, int which)
                        {
                            Intent intent;
                            switch (which)
                            {
                                // "Cancel" returns to FirstActivity.
                                case DialogInterface.BUTTON_NEGATIVE:
                                    intent = new Intent(SampleActivity.this, FirstActivity.class);
                                    // setFlags then addFlags ends with CLEAR_TOP and NEW_TASK, the
                                    // same pair the back button uses.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    break;
                                // "Go to setting" opens this app's system details page so the
                                // permission can be granted there.
                                case DialogInterface.BUTTON_POSITIVE:

                                    intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package-scheme Uri carrying this app's package name picks
                                    // which app's details page the settings screen shows.
                                    intent.setData(Uri.fromParts("package",getPackageName(), null));

                                    startActivity(intent);
                            }
                        }
                    };

                    // Any result other than a grant reaches this dialog, and both of its buttons
                    // share the listener above.
                    new AlertDialog.Builder(this).setMessage("Storage permission must checked").setPositiveButton("Go to setting", onClickListener).setNegativeButton("Cancel", onClickListener).create().show();
                }
                return;}
        }
    }

    /**
     * Binds the ad into the inflated view: registers each child as its slot, fills headline from
     * c(), body from a() and button text from b(), hides a slot whose value is null, then hands
     * the ad to the view.
     */
    public final void populateAdView(j nativeAd, UnifiedNativeAdView adView) {
        // Slots are registered with the ad view before setNativeAd, which runs at the end.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());


        // INVISIBLE keeps the empty body's space in the layout, so the other views do not shift.
        if (nativeAd.a() == null) { //when description is NULL
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        // A null button text also leaves an INVISIBLE gap in place of the button.
        if (nativeAd.b() == null) {  //when button is NULL
            adView.getCallToActionView().setVisibility(View.INVISIBLE); //hides button

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        }
        if (((d3)nativeAd).c_4 == null) {
            // Unlike body and button, a missing icon uses GONE, so it takes no space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((d3) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Called only after every slot has been registered and filled.
        adView.setNativeAd(nativeAd);

        c.e.b.a.a.l videoController = nativeAd.d();

        c.e.b.a.a.l.a_2 vlc= new c.e.b.a.a.l.a_2() {
            @Override
            public void a() {
            }
        };
        // The listener is attached only when videoController.a() returns true, and its callback
        // does nothing.
        if (videoController.a()) {
            videoController.a(vlc);
        }
    }


    /**
     * Shows an untitled dialog that an outside touch cannot dismiss. Allow passes
     * permissionsToRequest with code 1, the code onRequestPermissionsResult handles, then closes
     * the dialog. Close only cancels it and leaves pickRequested true.
     */
    public final void showPermissionDialog() {
        final Dialog dialog= new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.permission_dialog);
        dialog.setCanceledOnTouchOutside(false);
        ImageView cancelButton= dialog.findViewById(R.id.close_permission);
        Button allowButton= dialog.findViewById(R.id.allow_permission);
        dialog.show();

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        allowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toArray with an array of matching size copies the list into a new String[] for
                // the request.
                b.g.d.a_2.a(SampleActivity.this, permissionsToRequest.toArray(new String[(permissionsToRequest.size())]), 1);
                dialog.cancel();
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only code 101 with RESULT_OK is handled; a pick that ends in RESULT_CANCELED changes
        // nothing.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null){
                selectedImageUri = data.getData();
                // When no path comes back, AppConfig.selectedBitmap keeps its old value, while
                // BasicActivity still starts with the new Uri.
                String imagePath = ImageUtils.getPathFromUri(this, selectedImageUri);
                AppConfig.selectedImageUri = selectedImageUri;
                if (imagePath != null) {
                    AppConfig.selectedBitmap = ImageUtils.loadBitmap(imagePath);
                }


                Intent changeIntent = new Intent(SampleActivity.this, BasicActivity.class);
                // The extra key _activity with the value Sample goes along to BasicActivity.
                changeIntent.putExtra("_activity", "Sample");
                changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(changeIntent);
            }else{
                // Reached when the result Intent is null.
                Toast.makeText(SampleActivity.this,"Image not supported try different one",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does not call super, so Back never simply finishes this screen; it starts FirstActivity the
     * same way as the back button.
     */
    @Override
    public void onBackPressed() {
        Intent changeIntent= new Intent(SampleActivity.this, FirstActivity.class);
        changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(changeIntent);
    }

    @Override
    public void onClick(View view) {
        // Maps the tapped view to a slot by id; for example, tapping sample_img4 gives i = 3,
        // which goes into selectedIndex and then to openImagePicker.
        int id= view.getId();
        int i=0;

        if(id ==sampleImage1.getId()){
            i=0;
        }else if(id ==sampleImage2.getId()){
            i=1;
        }else if(id ==sampleImage3.getId()){
            i=2;
        }else if(id ==sampleImage4.getId()){
            i=3;
        }else if(id ==sampleImage5.getId()){
            i=4;
        }else if(id ==sampleImage6.getId()) {
            i = 5;
        }else if (id == sampleImage7.getId()) {
            i = 6;
        }else if (id == sampleImage8.getId()) {
            i = 7;
        }else if (id == sampleImage9.getId()) {
            i = 8;
        }else if (id == sampleImage10.getId()) {
            i = 9;
        }else {
            // A view that is not one of the thumbnails returns here before any state changes.
            return;
        }
        selectedIndex=i;


            openImagePicker(selectedIndex);


    }

    public final void openImagePicker(int selectedIndex) {
        pickRequested=true;//when user clicks on image for choosing image this would be activated
        // The slot is saved on every tap, so the picked photo gets the style of this tap's slot.
        AppConfig.sampleIndex=selectedIndex;
        Intent intent;
        // Runtime permission checks apply only from Android 6 (API 23); older versions open the
        // chooser directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Without storage write access the permission is queued and the dialog shown; once
            // access is granted, the chooser opens straight away.
            if (!(b.g.e.a_2.a(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                boolean showRationale=false;
                if (!(b.g.e.a_2.a(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                    permissionsToRequest.add(WRITE_EXTERNAL_STORAGE);
                    showRationale = b.g.d.a_2.a(this, WRITE_EXTERNAL_STORAGE);

                }else {
                    showRationale=true;
                }
                // Only a false showRationale adds the label to permissionNames.
                if (!showRationale) {
                    permissionNames.add("WRITE_EXTERNAL_STORAGE");
                }
                // Always true here, since the branch above has just added an entry, so the dialog
                // is always shown.
                if (permissionsToRequest.size() > 0){
                    if (permissionNames.size() > 0) {
                        String message = "You need to grant access to " + permissionNames.get(0);
                        for (int i = 1; i < permissionNames.size(); i++)
                            message = message + ", " + permissionNames.get(i);
                    }
                    // The gallery does not open here; onRequestPermissionsResult opens it after
                    // the user answers.
                    showPermissionDialog();
                }

            }else{
                // Same chooser and code 101 as every other path into the gallery.
                intent= new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(Intent.createChooser(intent,"Complete action using"), 101);
            }


        }else {
            intent= new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(intent,"Complete action using"), 101);

        }
    }
}
