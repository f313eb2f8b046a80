package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * YES of ViewImage's wallpaper dialog: sets the picture at imagePath as the wallpaper and shows
 * the screen's toast.
 */
public class WallpaperConfirmListener implements DialogInterface.OnClickListener {

    public final ViewImage activity;
    public final String imagePath;
    public final WallpaperManager wallpaperManager;

    public WallpaperConfirmListener(ViewImage activity, String imagePath, WallpaperManager wallpaperManager) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A missing or undecodable file leaves the wallpaper unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            try {
                wallpaperManager.setBitmap(bitmap);
                activity.toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
