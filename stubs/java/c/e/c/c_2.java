// Stand-in for Firebase's app object (minified c.e.c.c_2): no Firebase server is rebuilt. As in the
// real library, the manifest's FirebaseInitProvider hands it the application context at start-up;
// d() then returns the app, whose only component is the remote config one (c.e.c.o.k).
package c.e.c;

import android.content.Context;

import c.e.c.o.k;

public class c_2 {
    private static c_2 instance;

    private final k remoteConfigComponent;

    private c_2(Context applicationContext) {
        remoteConfigComponent = new k(applicationContext);
    }

    /** Called by FirebaseInitProvider; each call starts a fresh app. */
    public static synchronized void initialize(Context applicationContext) {
        instance = new c_2(applicationContext);
    }

    public static synchronized c_2 d() {
        if (instance == null) {
            throw new IllegalStateException("Firebase app not initialised: FirebaseInitProvider has not run");
        }
        return instance;
    }

    public <T> T a(Class<T> component) {
        if (component == k.class) {
            return component.cast(remoteConfigComponent);
        }
        throw new IllegalArgumentException("No such component: " + component.getName());
    }
}
