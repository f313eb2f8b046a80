/*
 * Handles the YES button of ViewImage's delete dialog: it deletes the file, returns to
 * ViewFilesActivity and finishes the viewer, in that order.
 */
package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

/**
 * YES of ViewImage's delete dialog: deletes the file and shows the saved files again.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final ViewImage activity;
    public final File file;

    public DeleteConfirmListener(ViewImage activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The delete result is kept so that the toast shows only when a file was really removed;
        // the return to the list happens either way.
        boolean deleted = file.delete();
        Intent intent = new Intent(activity, ViewFilesActivity.class);
        // CLEAR_TOP brings back an existing ViewFilesActivity in the task instead of stacking a
        // second copy on top of the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        if (deleted) {
            activity.toast.show();
        }
        activity.finish();
    }
}
