// Stand-in for the mobile ads SDK's internal checks and logging helper (minified c.e.b.a.d.n.r):
// null checks that throw NullPointerException, and logging through android.util.Log.
package c.e.b.a.d.n;

import android.util.Log;

public class r {
    private static final String TAG = "Ads";

    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws NullPointerException naming whichever of the two is null (the first is checked first). */
    public static void b(Object first, Object second) {
        if (first == null) {
            throw new NullPointerException("first argument is null (second: " + second + ")");
        }
        if (second == null) {
            throw new NullPointerException("second argument is null (first: " + first + ")");
        }
    }

    public static void c(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void d(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
