/*
 * Shows one image whose path arrives in the "imgPath" extra, with back, home, share, delete and
 * set-as-wallpaper buttons. All five buttons go through a single onClick that compares view ids.
 * onCreate also builds a custom toast view whose two texts are replaced by remoteConfig values
 * once a fetch task reports success; defaults come from R.xml.default_strings. Delete and
 * wallpaper open AlertDialogs whose listeners receive this activity and do the real work. Where
 * the back button and the back key lead depends on the "posi" integer in default
 * SharedPreferences, which is read again at each decision.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import b.b.k.l;

import app.gallery.ImageUtils;
import c.e.b.a.a.d_2;
import c.e.b.a.a.h;
import c.e.c.o.c_2;
import c.e.c.o.k;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.rateapp.RateActivity;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ViewImage extends l implements View.OnClickListener {

    public ImageView viewImage, deleteButton,shareButton,wallpaperButton,backButton, homeButton;
    public String imagePath;

    public c_2 remoteConfig;
    public  SharedPreferences defaultPrefs;
    /**
     * Holds the last "posi" value read; it is re-read before every navigation choice, so values
     * written elsewhere are picked up.
     */
    public int position;

    public Context context;
    public Toast toast;

    public TextView heading, subHeading;
    public h interstitialAd;
    public h secondInterstitialAd;

    public AdView adView ;
    /**
     * Calls interstitialAd.a.c() only when interstitialAd.a() returns true; otherwise it does
     * nothing.
     */
    public void showInterstitial() {

        if (interstitialAd.a()) {
            interstitialAd.a.c();
        }
    }
    public void showSecondInterstitial() {

        if (secondInterstitialAd.a()) {
            secondInterstitialAd.a.c();
        }
    }
    @Override
    public void onClick(View v) {

        // The checks are separate ifs rather than else-ifs, so a click runs every branch whose
        // button id equals v's id.
        int id = v.getId();

        if(id == backButton.getId()) {
            position = defaultPrefs.getInt("posi", 0);
            Intent startAppActivity;
            // The back button goes to FirstActivity only when posi is above 50, whereas
            // onBackPressed uses above 1. With posi 10, the button opens RateActivity but the back
            // key opens FirstActivity. This screen is not finished here.
            if(position>50){
                startAppActivity = new Intent(this, FirstActivity.class);
            } else {
                startAppActivity = new Intent(this, RateActivity.class); }
            startActivity(startAppActivity);
        }

        if(id== homeButton.getId()){
            Intent mainIntent = new Intent(this, FirstActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
        }
        if(id == shareButton.getId()){
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT, "Pencil Sketch Effect:");
                share.putExtra(Intent.EXTRA_TEXT, "Download from Play Store : https://play.google.com/store/apps/details?id=" + getPackageName());
                File f = new File(imagePath);
                // The authority must equal the package name plus ".provider" as declared for the
                // FileProvider. getUriForFile throws IllegalArgumentException for a file outside
                // the provider's configured paths, and the empty catch then drops the share
                // silently.
                Uri uri = FileProvider.getUriForFile(this, getPackageName()+".provider",f);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Image via"));
            } catch (Exception e) {

            }
        }
        if(id == deleteButton.getId()){
            // The File is handed to DeleteConfirmListener, so nothing is removed unless the user
            // taps YES.
            final File file = new File(imagePath);
            try{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete Image");
                builder.setMessage("Do you want to Delete permentely");
                builder.setPositiveButton("YES", new DeleteConfirmListener(this, file));
                builder.setNegativeButton("NO", new DeleteCancelListener(this));
                builder.create().show();
            }catch (Exception e ){

            }
        }
        if(id == wallpaperButton.getId()) {
            final WallpaperManager wallpaperManager;
            // Obtained before the dialog opens so that WallpaperConfirmListener can apply
            // imagePath when YES is tapped.
            wallpaperManager = WallpaperManager.getInstance(this);
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Wallapaper Image");
                builder.setMessage("Do you want to set this Image Wallpaper ");
                builder.setPositiveButton("YES", new WallpaperConfirmListener(this, imagePath, wallpaperManager));
                builder.setNegativeButton("NO", new WallpaperCancelListener(this));
                builder.create().show();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view);

        // Defaults to null when the extra is absent; a null path sends the user to the file list
        // further down instead of showing an image.
        this.imagePath = getIntent().getExtras().getString("imgPath", null);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        position =  defaultPrefs.getInt("posi", 0);

        context = ViewImage.this;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // The toast view is inflated into its own layout tree and later attached to the toast
        // created further down.
        View layout = inflater.inflate(R.layout.toast_layout,
                findViewById(R.id.custom_toast_layout));

        ImageView toastAnimImage= layout.findViewById(R.id.toast_anim_image);

        // One asset font is loaded and applied to both toast text views.
        Typeface myFont = Typeface.createFromAsset(getAssets(),"fonts/Righteous-Regular.ttf");

        heading = layout.findViewById(R.id.toast_heading);
        subHeading = layout.findViewById(R.id.toast_sub_heading);

        heading.setTypeface(myFont);
        subHeading.setTypeface(myFont);

        remoteConfig = c.e.c.c_2.d().a(k.class).a();
        c.e.c.o.h.b_2 settingsBuilder = new c.e.c.o.h.b_2();
        settingsBuilder.a = true;
        c.e.c.o.h settings = new c.e.c.o.h(settingsBuilder, null);
        remoteConfig.i.a(settings);
        // Loads in-app defaults so that remoteConfig has values for the two keys before any fetch
        // completes.
        remoteConfig.a(R.xml.default_strings);

        // The callback runs asynchronously. Only when task.d() is true is remoteConfig.a() called
        // and the two keys read into the texts; otherwise the texts from toast_layout stay.
        remoteConfig.a(0L).a(new c.e.b.a.l.c_2<Void>() {
            @Override
            public void a(c.e.b.a.l.h<Void> task) {
                if(task.d())
                {
                    remoteConfig.a();
                    heading.setText(remoteConfig.a("SKETCH_toast_text_heading"));
                    subHeading.setText(remoteConfig.a("SKETCH_toast_sub_heading"));
                }
            }
        });

        toastAnimImage.setBackgroundResource(R.drawable.toastanim);
        toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // The toast is built with a long duration and the custom view.
        toast.setView(layout);

        backButton = findViewById(R.id.image_back);
        homeButton = findViewById(R.id.image_home);
        viewImage = findViewById(R.id.view_img);
        shareButton = findViewById(R.id.image_share);
        deleteButton = findViewById(R.id.image_delete);
        wallpaperButton = findViewById(R.id.image_walp);

        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        wallpaperButton.setOnClickListener(this);

        // Loads the image straight from the file path as a file URI.
        if(imagePath != null) {
            viewImage.setImageURI(Uri.fromFile(new File(imagePath)));
        } else {
            // With no path, the user returns to the gallery list, and activities above it are
            // cleared.
            Intent mainIntent = new Intent(this, ViewFilesActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mainIntent);
            showAnyInterstitial();
        }

        // Any exception while creating or requesting the interstitials is swallowed.
        try{
            interstitialAd = new h(this);
            secondInterstitialAd = new h(this);
            interstitialAd.a(getResources().getString(R.string.ADMOB_FULLAD_ID));
            d_2 adRequest1 = new d_2.a_2().a();
            interstitialAd.a.a(adRequest1.a);

        }catch ( Exception e){

        }
        interstitialAd.a(new ViewImageAdListener(this));


        boolean isNetworkConnected= ImageUtils.isNetworkConnected(this);
        // adView is looked up and loaded only when online; otherwise the field stays null.
        if(isNetworkConnected){
            adView = findViewById(R.id.adView);
            try {
                d_2 adRequest = new d_2.a_2().a();
                adView.loadAd(adRequest);
            } catch(Exception e){
                e.printStackTrace();
            }
        }


    }
    /**
     * Tries interstitialAd first and falls back to secondInterstitialAd only if the first check
     * fails; exceptions are printed rather than thrown.
     */
    public void showAnyInterstitial()
    {
        try
        {
            if (interstitialAd.a())

            {
                showInterstitial();
            }
            else if(secondInterstitialAd.a())
            {
                showSecondInterstitial();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

            // A posi above 1 clears back to FirstActivity and finishes; a posi of 0 or 1 opens
            // RateActivity on top without finishing.
            position = defaultPrefs.getInt("posi", 0);
            if(position>1) {
                Intent mainIntent = new Intent(this, FirstActivity.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainIntent);
                finish();
            }else {
                Intent mainIntent = new Intent(this, RateActivity.class);
                startActivity(mainIntent);
            }

    }
}
