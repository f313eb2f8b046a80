// Stand-in for AndroidX Fragment's FragmentManager as returned by the minified b.b.k.l.q():
// wraps the framework FragmentManager; a() opens a b.k.a.r transaction.
package b.k.a;

import android.app.FragmentManager;

public class FragmentManagerWrapper {

    private final FragmentManager manager;

    public FragmentManagerWrapper(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public r a() {
        return new r(manager.beginTransaction());
    }
}
