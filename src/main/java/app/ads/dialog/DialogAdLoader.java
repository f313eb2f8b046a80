/*
 * Second stage of the exit dialog's native ad. ExitDialog registers this on its primary-id
 * builder, and the int-taking a repeats that setup with ADMOB_NATIVEAD_BACKUP_ID. The new builder
 * gets DialogNativeAdRenderer to show the ad and DialogAdFailureListener as its listener, so that
 * path ends with the banner image shown instead of another retry.
 */
package app.ads.dialog;

import android.os.RemoteException;

import c.e.b.a.h.a.c22;
import c.e.b.a.h.a.i9;
import c.e.b.a.h.a.m3;
import c.e.b.a.h.a.v12;
import c.e.b.a.h.a.x02;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

public class DialogAdLoader extends c.e.b.a.a.b_2 {

    public final ExitDialog dialog;

    public DialogAdLoader ( ExitDialog dialog ) {
        this.dialog = dialog;
    }

    //Called if ad is received failed
    @Override
    public void a( int errorCode ) {

        //Setup Native Ad
        String backupNativeAdId = dialog.mActivity.getResources().getString(R.string.ADMOB_NATIVEAD_BACKUP_ID);
        c.e.b.a.d.n.r.a(dialog.mActivity, "context cannot be null");
        c22 builder = v12.j.b.a(dialog.mActivity, backupNativeAdId, new i9());

        //Setup and load Native Ad Listener
        DialogNativeAdRenderer nativeAdRenderer = new DialogNativeAdRenderer(dialog);
        try {
            builder.a(new m3(nativeAdRenderer));
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.d("Failed to add google native ad listener", e);
        }

        DialogAdFailureListener adListener = new DialogAdFailureListener(dialog);
        try {
            builder.a(new x02(adListener));
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.d("Failed to set AdListener.", e);
        }

        // The loader is built from builder.m0() only after both listeners are attached, and a
        // fresh request starts it.
        c.e.b.a.a.c_2 adLoader = null;
        try {
            adLoader = new c.e.b.a.a.c_2(dialog.mActivity, builder.m0());
        } catch (RemoteException e) {
            c.e.b.a.d.n.r.c("Failed to build AdLoader.", e);
        }
        // Start loading the ads here.
        c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a_2().a();
        adLoader.a(adRequest);
    }
}
