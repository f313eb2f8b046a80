/*
 * Binds ImageItem entries to RecyclerView rows, each showing a picture with view, share, delete
 * and wallpaper buttons. Each bind attaches fresh listeners that capture that row's path. The
 * delete and share listeners call back into deleteFile and shareFile here. A delete asks for
 * confirmation, removes the file and launches ViewFilesActivity again instead of editing items. A
 * share sends the file as a FileProvider content URI through a chooser.
 */
package app.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.ViewFilesActivity;

import java.io.File;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
    public Context context;
    public List<ImageItem> items;

    public GalleryAdapter(Context context, List<ImageItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // items must not be null; its size is the row count.
        return items.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gallery_item, parent, false));
    }

    /**
     * Shows the row's picture and hooks its four actions to that row's file.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageItem item = items.get(position);
        holder.imageView.setImageURI(item.uri);
        holder.imageView.setOnClickListener(new ViewClickListener(this, item.path));
        holder.shareView.setOnClickListener(new ShareClickListener(this, item.path));
        holder.deleteView.setOnClickListener(new DeleteClickListener(this, item.path));
        holder.wallpaperView.setOnClickListener(new WallpaperClickListener(this, item.path));
    }

    /**
     * Method to Delete the Selected File
     */
    public final void deleteFile(String selectedImagePath) {
        // The File is built before the dialog so that the YES handler can capture it as a final
        // local.
        final File file = new File(selectedImagePath);
        try {
            AlertDialog.Builder adb = new AlertDialog.Builder(context);
            adb.setTitle("Delete Image");
            adb.setMessage("Do you want to Delete permentely");
            adb.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // File.delete returns false rather than throwing when the file is absent or
                    // cannot be removed.
                    boolean deleted = file.delete();
                    try {
                        // The screen is refreshed by relaunching ViewFilesActivity rather than by
                        // changing items. A launch failure is ignored, and the toast still depends
                        // only on the delete result.
                        Intent intent = new Intent(context, ViewFilesActivity.class);
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                    if (deleted) {
                        Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog dialog = adb.create();
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Method to Share the Selected File
     */
    public final void shareFile(String selectedImagePath) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            share.putExtra(Intent.EXTRA_SUBJECT, "Pencil Sketch Effect:");
            share.putExtra(Intent.EXTRA_TEXT, "Download from Play Store : https://play.google.com/store/apps/details?id=" + context.getPackageName());
            File imageFileToShare = new File(selectedImagePath);
            // The authority is the package name plus ".provider"; it must match a FileProvider
            // declared by the app whose paths cover this file. Otherwise getUriForFile throws and
            // the catch below ends the share with nothing shown.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFileToShare);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            context.startActivity(Intent.createChooser(share, "Share Image via"));

        } catch (Exception e) {

        }
    }


    /**
     * Caches the four view lookups for one gallery_item row so that binding does no findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageView deleteView;
        public ImageView shareView;
        public ImageView wallpaperView;

        public ViewHolder(View v) {
            super(v);
            imageView = v.findViewById(R.id.view_img);
            shareView = v.findViewById(R.id.view_share);
            deleteView = v.findViewById(R.id.view_delete);
            wallpaperView = v.findViewById(R.id.view_walp);
        }
    }
}
