/*
 * Opens ViewImage for one file, passing its path in the "imgPath" extra.
 */
package app.gallery;

import android.content.Intent;
import android.view.View;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.ViewImage;

public class ViewClickListener implements View.OnClickListener {
    public final String path;
    public final GalleryAdapter adapter; // Reference to GalleryAdapter

    public ViewClickListener(GalleryAdapter adapter, String path) {
        this.adapter = adapter;
        this.path = path;
    }

    @Override
    public void onClick(View v) {
        Intent viewIntent = new Intent(adapter.context, ViewImage.class);
        viewIntent.putExtra("imgPath", path);
        // NEW_TASK lets the adapter's context start the activity even when it is not an Activity.
        // CLEAR_TOP brings an existing ViewImage in the task forward, closing everything above it.
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        adapter.context.startActivity(viewIntent);
    }
}
