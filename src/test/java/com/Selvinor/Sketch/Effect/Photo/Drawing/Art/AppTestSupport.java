package com.Selvinor.Sketch.Effect.Photo.Drawing.Art;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.google.firebase.provider.FirebaseInitProvider;

import host.MediaProvider;

/** The host's part for the tests: media provider, storage folder, permission, pictures, time. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Creates the external storage folder, the manifest's remote-config provider (a device creates
     * it at start, Robolectric does not) and the media provider stand-in.
     */
    public static MediaProvider host() {
        Environment.getExternalStorageDirectory().mkdirs();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        return Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A 60x40 picture: the left half in one colour, the right half in another, with a dark bar. */
    public static Bitmap picture(int left, int right) {
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, 30, 40, paint);
        paint.setColor(right);
        canvas.drawRect(30, 0, 60, 40, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawRect(10, 15, 50, 25, paint);
        return bitmap;
    }

    /** Writes the picture as a PNG file under external storage. */
    public static File pictureFile(String name, int left, int right) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(left, right).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Marks every network of the connectivity service disconnected. */
    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The next activity the given one started, skipping nothing. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }
}
