// Stand-in for the mobile ads SDK's initialiser (minified c.e.b.a.a.i): no ad service is rebuilt,
// so initialising does nothing.
package c.e.b.a.a;

import android.content.Context;

public class i {
    public static void a(Context context, String appId) {
    }
}
