package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.content.DialogInterface;

/**
 * NO of ViewImage's delete dialog: closes the dialog and changes nothing.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener(ViewImage activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
