// Host part (Robolectric only), not the app: stand-in for the device's media provider; see below.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * Host part, not the app: stand-in for the device's media provider (authority "media"), which
 * Robolectric lacks. The launcher and the tests register it with
 * Robolectric.setupContentProvider(MediaProvider.class, "media"). Each row is one picture file
 * under external storage: insert makes one under Pictures/ (MediaStore.Images.Media.insertImage
 * then writes into it), add registers an existing file as a picker would give it, and query
 * answers the file's path in the _data column.
 */
public class MediaProvider extends ContentProvider {

    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /** Registers an existing picture and returns its content uri, as the gallery picker does. */
    public Uri add(File file) {
        files.add(file);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, files.size());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String title = values.getAsString(MediaStore.Images.Media.DISPLAY_NAME);
        File dir = new File(Environment.getExternalStorageDirectory(), "Pictures");
        dir.mkdirs();
        String name = (title == null ? "image" : title.replaceAll("[^A-Za-z0-9_]", "_")) + ".jpg";
        return add(new File(dir, name));
    }

    private File file(Uri uri) throws FileNotFoundException {
        long id = ContentUris.parseId(uri);
        if (id < 1 || id > files.size()) {
            throw new FileNotFoundException("No media row for " + uri);
        }
        return files.get((int) id - 1);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        try {
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
        } catch (FileNotFoundException | NumberFormatException e) {
            // An unknown uri answers an empty cursor.
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try {
            return file(uri).delete() ? 1 : 0;
        } catch (FileNotFoundException e) {
            return 0;
        }
    }
}
