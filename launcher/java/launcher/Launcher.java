package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.google.firebase.provider.FirebaseInitProvider;

import host.MediaProvider;

/**
 * The start: does the host's part of starting the app under Robolectric. It creates the
 * manifest's remote-config provider, registers the media provider stand-in, starts the manifest's launcher activity with the launcher intent, runs the
 * main looper, starts each activity of this app that a screen asks for, saves a PNG of each screen
 * it reaches under target/screens/ and prints which screens it reached.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device creates the manifest's providers at start; Robolectric does so only on demand.
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Environment.getExternalStorageDirectory().mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File out = new File("target/screens");
        out.mkdirs();
        for (int screens = 0; intent != null && screens < 20; screens++) {
            ComponentName component = intent.getComponent();
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            String name = type.getSimpleName();
            save(activity.getWindow().getDecorView(), new File(out, name + ".png"));
            System.out.println("Reached screen: " + name + " (picture: target/screens/" + name + ".png)");
            intent = next(activity, app.getPackageName());
        }
    }

    /** The next activity of this app that the screen asked for, or null. */
    private static Intent next(Activity activity, String packageName) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(packageName)) {
                return started;
            }
        }
        return null;
    }

    private static void save(View root, File file) throws Exception {
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
