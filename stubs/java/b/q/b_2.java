// Stand-in for AndroidX's MultiDexApplication (minified b.q.b): a plain Application, since the
// platforms the app runs on load all dex files themselves.
package b.q;

import android.app.Application;

public class b_2 extends Application {
}
