// Stand-in for the mobile ads SDK's internal entry point used to start a native AdLoader builder
// (minified c.e.b.a.h.a.v12): v12.j.b.a(...) returns a fresh c22.
package c.e.b.a.h.a;

import android.content.Context;

public class v12 {
    public static final v12 j = new v12();

    public final a_2 b = new a_2();

    public static class a_2 {
        public c22 a(Context context, String unitId, i9 adapterCreator) {
            return new c22(unitId);
        }
    }
}
