/*
 * Click handler that forwards its fixed file path to GalleryAdapter.shareFile, which sends the
 * image through a chooser.
 */
package app.gallery;

import android.view.View;

public class ShareClickListener implements View.OnClickListener {
    public final String path;
    public final GalleryAdapter adapter; // Reference to GalleryAdapter

    public ShareClickListener(GalleryAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        adapter.shareFile(path);
    }
}
