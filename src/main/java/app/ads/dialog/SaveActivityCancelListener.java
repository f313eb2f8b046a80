/*
 * Dialog button handler that cancels the dialog it was clicked in, whatever button index arrives
 * in which.
 */
package app.ads.dialog;

import android.content.DialogInterface;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SaveActivity;

public class SaveActivityCancelListener implements DialogInterface.OnClickListener {

    public SaveActivityCancelListener(SaveActivity saveActivity) {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
