/*
 * Registered by DialogAdLoader on the backup native-ad builder; its int-taking a makes the exit
 * dialog's banner image visible again.
 */
package app.ads.dialog;

import android.view.View;

public class DialogAdFailureListener extends c.e.b.a.a.b_2 {

    public final ExitDialog dialog;
    public DialogAdFailureListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    //Called if ad is received failed
    @Override
    public void a( int errorCode ) {
        dialog.bannerImage.setVisibility( View.VISIBLE);
    }

}
