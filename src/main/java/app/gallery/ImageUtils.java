/*
 * Static image helpers: decoding files with size-based downsampling, resolving content URIs to
 * paths, emptying a folder and rescanning it, checking connectivity, and saving a bitmap as a
 * timestamped JPEG. saveBitmap builds its path in the shared static savedPath. Only after a
 * successful write does it copy that path into AppConfig.savedImagePath.
 */
package app.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.config.AppConfig;

public class ImageUtils {

    /**
     * Holds the folder path during a save, then the full file path of the latest save attempt,
     * including a failed one.
     */
    public static String savedPath;

    public static Bitmap loadBitmap(String imagePath) {
        Bitmap bitmap = null;
        File file = new File(imagePath);
        try {
            // Bands are whole KiB of file size. For example, 3,000,000 bytes is 2929 KiB and takes
            // the 2048–4095 band with inSampleSize 3. A missing file has length 0 and falls to the
            // plain decode.
            if ((file.length()) / 1024 >= 4096) {
                BitmapFactory.Options bitopt = new BitmapFactory.Options();
                bitopt.inSampleSize = 8;
                // RGB_565 uses two bytes per pixel instead of four and keeps no alpha.
                bitopt.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(imagePath, bitopt);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            } else if ((file.length()) / 1024 >= 2048 && ((file.length())) / 1024 <= 4095) {
                BitmapFactory.Options bitopt = new BitmapFactory.Options();
                bitopt.inSampleSize = 3;
                bitopt.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(imagePath, bitopt);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos);
            } else if ((file.length()) / 1024 >= 1024 && ((file.length())) / 1024 <= 2048) {
                BitmapFactory.Options bitopt = new BitmapFactory.Options();
                bitopt.inSampleSize = 3;
                bitopt.inPreferredConfig = Bitmap.Config.RGB_565;
                bitmap = BitmapFactory.decodeFile(imagePath, bitopt);
            } else {
                bitmap = BitmapFactory.decodeFile(imagePath);
            }
        } catch (Exception e) {

        }
        // Null when the file is missing or cannot be decoded; in the sampled bands decodeFile's
        // null makes compress throw, and the catch leaves bitmap null.
        return bitmap;
    }

    /**
     * Uses Uri.getPath() when the resolver gives no cursor. An empty cursor or an absent DATA
     * column (index -1) makes getString throw to the caller, after the cursor is closed.
     */
    @SuppressWarnings("deprecation")
    public static String getPathFromUri(Context context, Uri contentUri) {
        String result;
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                result = cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Deletes only the direct children of the folder, then asks the media scanner to rescan the
     * folder path so the removed images leave the media index.
     */
    public static void clearAndRescan(Context context, final File file) {
        // clear
        if (file.exists()) {
            // When file exists it must be a directory, since list() returns null for a plain file.
            String[] children = file.list();
            for (int i = 0; i < children.length; i++) {
                new File(file, children[i]).delete();
            }
        }

        // re-scan
        MediaScannerConnection.scanFile(context, new String[]{
                        file.toString()
                }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                });
    }

    /**
     * Returns true as soon as any reported network is CONNECTED; a missing manager or a null list
     * gives false.
     */
    public static boolean isNetworkConnected(Context con) {

        ConnectivityManager connectivity = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
        }
        return false;
    }

    public static boolean saveBitmap(Context con, Bitmap bitmap) {
        try {
            boolean isSaved = false;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Encodes at full quality into memory first, so a null bitmap or an encode failure
            // throws before any file or folder is touched.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // The folder is the external storage root plus "/PencilSketch/".
            savedPath = Environment.getExternalStorageDirectory()
                    + "/PencilSketch/";
            File f = new File(savedPath);
            try {
                if (!f.exists()) {
                    f.mkdirs();
                }
            } catch (Exception e) {
                Toast.makeText(con, "" + e, Toast.LENGTH_SHORT).show();
            }

            // Names have one-second resolution, so two saves in the same second target the same
            // name and the delete below replaces the earlier file.
            String timestamp = new SimpleDateFormat("yyyyMMdd_HH_mm_ss")
                    .format(new Date());
            savedPath = savedPath + "examplesoft_" + timestamp + ".jpeg";

            File pictureFile = new File(savedPath);
            try {
                if (pictureFile.exists()) {
                    pictureFile.delete();
                }
                pictureFile.createNewFile();
                try (FileOutputStream fos = new FileOutputStream(pictureFile)) {
                    fos.write(bytes.toByteArray());
                }
                // savedImagePath is updated only after the bytes are written and the stream is
                // closed.
                AppConfig.savedImagePath = savedPath;
                isSaved = true;
            } catch (Exception e) {
                Toast.makeText(con, "" + e, Toast.LENGTH_SHORT).show();
                isSaved = false;
            }
            return isSaved;

        } catch (Exception ex) {
            Toast.makeText(con, "" + ex, Toast.LENGTH_SHORT).show();
            return false;

        }

    }

}
