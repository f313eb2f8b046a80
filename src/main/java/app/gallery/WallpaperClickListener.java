/*
 * Click handler that asks whether to make its file the wallpaper. It gets the WallpaperManager
 * before building the dialog and hands it, with the path, to WallpaperDialogListener for YES; NO
 * cancels through CancelClickListener.
 */
package app.gallery;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.view.View;

public class WallpaperClickListener implements View.OnClickListener {
    public final String path;
    public final GalleryAdapter adapter; // Reference to GalleryAdapter

    public WallpaperClickListener(GalleryAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        // Create an instance of WallpaperManager
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(adapter.context);

        // Any failure building or showing the dialog is ignored, so nothing appears.
        try {
            AlertDialog.Builder adb = new AlertDialog.Builder(adapter.context);
            adb.setTitle("Wallapaper Image");
            adb.setMessage("Do you want to set this Image Wallpaper ");

            adb.setPositiveButton("YES", new WallpaperDialogListener(adapter, path, wallpaperManager));
            adb.setNegativeButton("NO", new CancelClickListener(adapter));

            AlertDialog dialog = adb.create();
            dialog.show();

        } catch (Exception e) {
        }
    }
}
