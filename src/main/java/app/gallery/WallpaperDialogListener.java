/*
 * YES handler that decodes the file and sets it as the wallpaper.
 */
package app.gallery;

import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class WallpaperDialogListener implements DialogInterface.OnClickListener {
    public final String path;
    public final WallpaperManager manager;

    /**
     * The adapter argument is not stored.
     */
    public WallpaperDialogListener(GalleryAdapter adapter, String path, WallpaperManager manager) {
        this.path = path;
        this.manager = manager;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Get the selected image
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            try {
                // Set image as wallpaper
                manager.setBitmap(bitmap);
            } catch (Exception e) {
                // setBitmap can throw IOException; the error is only printed and the dialog closes
                // as usual.
                e.printStackTrace();
            }
        }
    }
}
