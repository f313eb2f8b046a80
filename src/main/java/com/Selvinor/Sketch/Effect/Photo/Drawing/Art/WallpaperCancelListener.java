package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

/**
 * NO of ViewImage's wallpaper dialog: like the delete dialog's NO, it only closes the dialog.
 */
public class WallpaperCancelListener extends DeleteCancelListener {

    public WallpaperCancelListener(ViewImage activity) {
        super(activity);
    }
}
