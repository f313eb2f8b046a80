// Host part (Robolectric only), not the app: stand-in for the device's wallpaper service; see below.
package host;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host part, not the app: the device's wallpaper service. Robolectric 4.18.1's own WallpaperManager
 * shadow names android.app.wallpaper.WallpaperDescription (API 36), which the SDK 35 jar lacks, so
 * WallpaperManager cannot load with it. This shadow replaces it (src/test/resources/
 * robolectric.properties names it for the tests and the launcher) and keeps the bitmap set.
 */
@Implements(WallpaperManager.class)
public class WallpaperShadow {
    public static Bitmap bitmap;

    @Implementation
    protected int setBitmap(Bitmap full, Rect crop, boolean backup, int which) {
        bitmap = full;
        return 1;
    }
}
