/*
 * Negative-button handler that only cancels its dialog; the adapter passed to the constructor is
 * not kept.
 */
package app.gallery;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(GalleryAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Just cancel the dialog
        dialog.cancel();
    }
}
