// Stand-in for AndroidX's Fragment (androidx.fragment.app.Fragment): a framework Fragment whose
// minified e(Bundle) sets the arguments.
package androidx.fragment.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {

    /** Sets the arguments (setArguments). */
    public void e(Bundle args) {
        setArguments(args);
    }
}
