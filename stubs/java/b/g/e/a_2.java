// Stand-in for AndroidX Core's ContextCompat (minified b.g.e.a): the permission check.
package b.g.e;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this context. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
