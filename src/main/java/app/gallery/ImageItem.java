/*
 * Holder pairing a file path, used by row actions, with the URI shown for it.
 */
package app.gallery;

import android.net.Uri;

public class ImageItem {
    public String path;
    public Uri uri;
}
