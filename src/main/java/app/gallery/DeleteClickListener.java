/*
 * Click handler that forwards its fixed file path to GalleryAdapter.deleteFile, which asks for
 * confirmation before deleting.
 */
package app.gallery;

import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final String path;
    public final GalleryAdapter adapter; // Reference to GalleryAdapter

    public DeleteClickListener(GalleryAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        adapter.deleteFile(path);
    }
}
