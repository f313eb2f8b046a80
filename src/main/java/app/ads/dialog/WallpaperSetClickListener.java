/*
 * Dialog button handler that sets the image at imagePath as the device wallpaper through the given
 * WallpaperManager. It decodes the file again on each click, whichever button was pressed.
 */
package app.ads.dialog;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SaveActivity;

public class WallpaperSetClickListener implements DialogInterface.OnClickListener {

    public final String imagePath;
    public final WallpaperManager wallpaperManager;
    public WallpaperSetClickListener(SaveActivity saveActivity, String imagePath,
                              WallpaperManager wallpaperManager) {
        this.imagePath = imagePath;
        this.wallpaperManager = wallpaperManager;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // BitmapFactory.decodeFile returns null for a missing or undecodable file, and in that
        // case the click does nothing.
        if (bitmap != null) {
            try {
                wallpaperManager.setBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
