// Stand-in for AndroidX Core's ActivityCompat (minified b.g.d.a): permission rationale and request.
package b.g.d;

import android.app.Activity;

public final class a_2 {

    private a_2() {
    }

    /** Whether a rationale should be shown before asking for the permission. */
    public static boolean a(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permissions; the answer arrives in onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
