// Stand-in for AndroidX Fragment's FragmentTransaction (minified b.k.a.r): wraps the framework
// FragmentTransaction; a(container, fragment, tag, op) records an operation, a() commits.
package b.k.a;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

public class r {

    /** The operation code for adding a fragment, the only one the app uses. */
    public static final int OP_ADD = 1;

    private final FragmentTransaction transaction;

    public r(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Records an operation on the fragment; only op 1 (add) is supported. */
    public void a(int containerViewId, Fragment fragment, String tag, int op) {
        if (op != OP_ADD) {
            throw new IllegalArgumentException("Unsupported fragment operation " + op);
        }
        transaction.add(containerViewId, fragment, tag);
    }

    /** Commits the transaction; returns the framework's commit identifier. */
    public int a() {
        return transaction.commit();
    }
}
