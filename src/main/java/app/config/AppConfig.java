package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

/**
 * State handed from one screen to the next: each value is set in one screen and read in the next.
 */
public class AppConfig {

    /** The picture picked in the gallery picker. */
    public static Uri selectedImageUri;
    /** The current picture: the picked one, then its sketch or the doodle. */
    public static Bitmap selectedBitmap;
    /** The file last saved, or returned by the photo editor; shared and set as wallpaper. */
    public static String savedImagePath;
    /** The sample slot (0 to 9) whose style BasicActivity applies. */
    public static int sampleIndex;
    /** The MediaStore path of the picture handed to the photo editor. */
    public static String editorImagePath;

    private static final int[] PALETTE = {Color.BLACK, Color.RED, Color.BLUE, Color.rgb(0, 150, 0),
            Color.rgb(255, 140, 0), Color.MAGENTA, Color.WHITE};
    private static int colorIndex = -1;

    /** Returns the next colour of the palette on each call, starting again after the last. */
    public static int pickColor(Context context) {
        colorIndex = (colorIndex + 1) % PALETTE.length;
        return PALETTE[colorIndex];
    }

    /** Forgets the doodle board's saved state, so a cleared board is not brought back. */
    public static void onDrawingCleared(Context context) {
        context.deleteFile("draw_state.ser");
    }
}
