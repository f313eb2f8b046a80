// Stand-in for AppCompat's AppCompatActivity (minified b.b.k.l): a plain framework Activity
// offering the two calls the app makes, q() (fragment manager) and z() (up navigation).
package b.b.k;

import android.app.Activity;

import b.k.a.FragmentManagerWrapper;

public class l extends Activity {

    /** The fragment manager of this activity, wrapping the framework's one. */
    public FragmentManagerWrapper q() {
        return new FragmentManagerWrapper(getFragmentManager());
    }

    /** Up navigation; this base does not navigate and reports so. */
    public boolean z() {
        return false;
    }
}
