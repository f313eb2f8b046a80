/*
 * Shows the bitmap in AppConfig.selectedBitmap and offers home, share and wallpaper actions on the
 * file at AppConfig.savedImagePath, plus a native ad and a banner AdView when a network is
 * available. imagePath is read once in onCreate and used by the share and wallpaper actions. The
 * native ad follows the same path as in SampleActivity: the main unit first, then loadBackupAd
 * with the Save renderer and listener classes.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import b.b.k.l;

import app.ads.dialog.SaveActivityAdListener;
import app.ads.dialog.SaveActivityCancelListener;
import app.ads.dialog.SaveActivityNativeAdRenderer;
import app.ads.dialog.WallpaperSetClickListener;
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

public class SaveActivity extends l implements View.OnClickListener{

    /**
     * Three action buttons and the preview; all three buttons share this activity's onClick.
     */
    public ImageView homeButton,shareButton,wallpaperButton,savedImage;
    /**
     * Copied from AppConfig at creation, so later changes to AppConfig.savedImagePath do not reach
     * this instance.
     */
    public String imagePath;
    public FrameLayout adContainer;
    /**
     * Banner view that is loaded only when a network is available.
     */
    public AdView adView;

    /***************** Native ad loading ******************/
    public void loadNativeAd(){
        // Builds a loader for the main native ad unit with a render callback and an error
        // callback, then sends one request; each registration logs its RemoteException and carries
        // on.
        adContainer= findViewById(R.id.fl_adplaceholder);
        String adloaderId= getResources().getString(R.string.ADMOB_NATIVEAD_ID);
        r.a(this, "context cannot be null");
        c22 loaderBuilder = v12.j.b.a(this, adloaderId, new i9());
        j.b_2 nativeAdListener = new j.b_2() {
            @Override
            public void a(j unifiedNativeAd) {
                UnifiedNativeAdView adView= (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_app_install, null);
                adContainer.setVisibility(View.VISIBLE);
                populateAdView(unifiedNativeAd,adView);
                // Clearing first keeps a single ad in the container if the callback fires again.
                adContainer.removeAllViews();
                adContainer.addView(adView);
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
               loadBackupAd(SaveActivity.this);
            }
        };
        try {
            loaderBuilder.a(new x02(adListener));
        } catch (RemoteException e) {
            r.d("Failed to set AdListener.", e);
        }
        c_2 adLoader;
        try {
            // The loader is built after both callbacks are registered, so both are part of it.
            adLoader = new c_2(this, loaderBuilder.m0());
        } catch (RemoteException e) {
            r.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        adLoader.a(new d_2.a_2().a());
    }
    /**
     * Static and given the activity, so the error callback can call it; rendering and error
     * handling for the backup unit go to SaveActivityNativeAdRenderer and SaveActivityAdListener.
     */
    public static void loadBackupAd(SaveActivity context){
        String adloaderId= context.getResources().getString(R.string.ADMOB_NATIVEAD_BACKUP_ID);
        r.a(context, "context cannot be null");
        c22 loaderBuilder = v12.j.b.a(context, adloaderId, new i9());
        SaveActivityNativeAdRenderer nativeAdRenderer = new SaveActivityNativeAdRenderer(context);
        try {
            loaderBuilder.a(new m3(nativeAdRenderer));
        } catch (RemoteException e) {
            r.d("Failed to add google native ad listener", e);
        }
        SaveActivityAdListener adListener = new SaveActivityAdListener(context);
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
        setContentView(R.layout.activity_save);
        imagePath= AppConfig.savedImagePath;

        homeButton= findViewById(R.id.save_home);
        shareButton= findViewById(R.id.save_share);
        wallpaperButton= findViewById(R.id.save_setwall);
        savedImage= findViewById(R.id.saved_img);
        // The preview comes from the shared bitmap, not from the file at imagePath.
        savedImage.setImageBitmap(AppConfig.selectedBitmap);

        wallpaperButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);

        //Checking network status for ad
        if (ImageUtils.isNetworkConnected(this)){
            //Load native ad
            loadNativeAd();

            // Inside the try, an exception from loading the banner is printed and the screen still
            // opens.
            adView= findViewById(R.id.adView);
            try
            {
                d_2 adRequest = new d_2.a_2().a();
                adView.loadAd(adRequest);
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    /**
     * Same binding as in SampleActivity: headline from c(), body from a() and button text from
     * b(). A null body or button is left INVISIBLE so its space stays, a missing icon is GONE, and
     * setNativeAd runs after every slot is filled.
     */
    public final void populateAdView(j nativeAd, UnifiedNativeAdView adView) {
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));


        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());


        if (nativeAd.a() == null) { //when description is NULL
            adView.getBodyView().setVisibility(View.INVISIBLE);

        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }
        if (nativeAd.b() == null) {  //when button is NULL
            adView.getCallToActionView().setVisibility(View.INVISIBLE); //hides button

        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        }
        if (((d3)nativeAd).c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((d3) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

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


    @Override
    public void onClick(View view) {
        // Three separate if checks rather than else-if; the three resource ids differ, so at most
        // one branch runs per click.
        int id=view.getId();

        if (id == homeButton.getId()) {
            Intent changeIntent= new Intent(SaveActivity.this, FirstActivity.class);
            changeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(changeIntent);
        }

        if (id == shareButton.getId()){
            try {
                // The text carries a store link built from this package name, and the image goes
                // as a content Uri. Any exception, such as a file with no matching provider, is
                // caught here and nothing is shown.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_SUBJECT,"Pencil Sketch Effect:");
                String shareBody="Download from Play Store : https://play.google.com/store/apps/details?id="+getPackageName();
                share.putExtra(Intent.EXTRA_TEXT,shareBody);
                File file= new File(imagePath);
                // The authority is the package name plus .provider, and FileProvider throws when
                // no provider with that authority is declared for the app.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(share, "Share Image via"));
            }
            catch (Exception e) {

            }

        }



       if (id == wallpaperButton.getId()){
           // The manager and imagePath go to the YES listener, so the wallpaper is set there only
           // after the user confirms; NO goes to SaveActivityCancelListener with this activity.
           final WallpaperManager wallpaperManager = WallpaperManager.getInstance(SaveActivity.this);
           try {

               AlertDialog.Builder builder= new  AlertDialog.Builder(SaveActivity.this);
               builder.setTitle("Wallapaper Image");
               builder.setMessage("Do you want to set this Image Wallpaper ");

               builder.setPositiveButton("YES", new WallpaperSetClickListener(SaveActivity.this, imagePath, wallpaperManager));
               builder.setNegativeButton("NO", new SaveActivityCancelListener(SaveActivity.this));

               builder.create().show();


           } catch (Exception e) {
           }
       }


    }
}
