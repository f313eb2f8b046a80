// Stand-in for Firebase's remote config component (minified c.e.c.o.k): a() returns the one
// remote config of the app.
package c.e.c.o;

import android.content.Context;

public class k {
    private final c_2 remoteConfig;

    public k(Context applicationContext) {
        remoteConfig = new c_2(applicationContext);
    }

    public c_2 a() {
        return remoteConfig;
    }
}
