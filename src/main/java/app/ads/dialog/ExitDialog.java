package app.ads.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.ImageUtils;

import c.e.b.a.h.a.c22;
import c.e.b.a.h.a.d3;
import c.e.b.a.h.a.i9;
import c.e.b.a.h.a.m3;
import c.e.b.a.h.a.v12;
import c.e.b.a.h.a.x02;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Confirmation dialog shown before leaving an activity. target decides what "Yes" does; any value
 * other than the three checked in onClick just dismisses.
 */
public class ExitDialog extends Dialog implements View.OnClickListener {

    //Main Screen Components
    public Activity mActivity;
    /**
     * Assigned only in onCreate. The ad callbacks that touch it are registered there too, so it is
     * set before they run.
     */
    public ImageView bannerImage;

    // Exit Dialog Components
    public Button yesButton;
    public Button noButton;
    public String target; //Keep track of the activity from which exit dialog was created

    public ExitDialog( Activity activity, String target ) {
        super(activity, R.style.Theme_Dialog);
        mActivity = activity;
        this.target = target;
    }

    /**
     * Binds the asset views of the ad_app_install layout and fills them. Missing body and
     * call-to-action views become INVISIBLE and keep their space; a missing icon becomes GONE.
     */
    public final void populateNativeAdView( c.e.b.a.a.o.j nativeAd, UnifiedNativeAdView adView ) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));

        // The headline is guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.c());

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.a() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.a());
        }

        if (nativeAd.b() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.b());
        }

        // Assumes every native ad passed in is a d3; any other type throws ClassCastException
        // here.
        d3 ad = (d3) nativeAd;
        if(ad.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    ad.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        c.e.b.a.a.l videoController = nativeAd.d();

        // If the ad has a video asset, register an empty lifecycle callback.
        if (videoController.a()) {
            // The callback body is empty, so video events leave the view unchanged.
            videoController.a(new c.e.b.a.a.l.a_2() {
                @Override
                public void a() {

                }
            });
        }
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or Android throws when the window feature is requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_portrait);

        // Set buttons and imageview of exit dialog
        yesButton = findViewById(R.id.btn_yes);
        noButton = findViewById(R.id.btn_no);
        // These lookups depend on the layout set above. The ad callbacks later use bannerImage.
        bannerImage = findViewById(R.id.ban_img);

        // Set Exit Dialog Buttons Background
        yesButton.setBackground(new ColorDrawable(Color.TRANSPARENT));
        noButton.setBackground(new ColorDrawable(Color.TRANSPARENT));

        //Set event listeners for exit dialog buttons
        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);

        //If network is not connected then returns,
        //the below stuff is for native ad
        if (!ImageUtils.isNetworkConnected(mActivity)) {
            // Offline, the buttons still work but no ad is requested and the banner image keeps
            // its layout visibility.
            return;
        }

        //Setup Native Ad
        String nativeAdId = mActivity.getResources().getString(R.string.ADMOB_NATIVEAD_ID);
        c.e.b.a.d.n.r.a(mActivity, "context cannot be null");
        // Primary ad unit. If it fails, DialogAdLoader retries once with the backup ID.
        c22 builder = v12.j.b.a(mActivity, nativeAdId, new i9());

        //Setup and load Native Ad Listener
        DialogNativeAdListener nativeAdListener = new DialogNativeAdListener(this);
        try {
            builder.a(new m3(nativeAdListener));
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.d("Failed to add google native ad listener", e);
        }

        DialogAdLoader adListener = new DialogAdLoader(this);
        try {
            builder.a(new x02(adListener));
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.d("Failed to set AdListener.", e);
        }

        c.e.b.a.a.c_2 adLoader = null;
        try {
            adLoader = new c.e.b.a.a.c_2(mActivity, builder.m0());
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.c("Failed to build AdLoader.", e);
        }
        // Start loading the ads here.

        adLoader.a(new c.e.b.a.a.d_2.a_2().a());
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.btn_no:
                dismiss();
                break;

            case R.id.btn_yes:
                // equals is called on target, so a dialog built with a null target throws
                // NullPointerException here.
                if(target.equals("FIRST_ACT")) { //from FirstActivity
                    // From the first screen, Yes opens the home screen in a new task and then ends
                    // the app process.
                    Intent startMain = new Intent( Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent. FLAG_ACTIVITY_NEW_TASK);
                    mActivity.startActivity(startMain);
                    // The home intent is started before the process is killed so that it is still
                    // sent.
                    try {
                        Process.killProcess(Process.myPid()) ;
                    }
                    catch(Exception e)
                    {
                    }
                    mActivity.finish();
                }
                else if(target.equals("SKETCH_ACT")) { //from SketchActivity
                    // From the sketch or doodle screen, Yes returns to FirstActivity and finishes
                    // the current activity.
                    Intent intent = new Intent( mActivity, FirstActivity. class);
                    mActivity.startActivity(intent);
                    mActivity.finish();

                }
                else if(target.equals("DOODLE_ACT")) { //from DoodleActivity
                    Intent intent = new Intent( mActivity, FirstActivity. class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
                break;

            default:
                break;
        }
        // Every click path reaches this, so the dialog closes whatever target holds.
        dismiss();
    }
}
