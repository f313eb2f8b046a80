// Stand-in for the mobile ads SDK's object-wrapper binder interface (minified c.e.b.a.e.a_2) and
// its converter a_3: a_3.a(binder) gives null for a null binder, the binder's local a_2 if it has
// one, and otherwise an a_2 that just wraps the binder.
package c.e.b.a.e;

import android.os.IBinder;
import android.os.IInterface;

public interface a_2 extends IInterface {
    abstract class a_3 {
        public static a_2 a(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(a_2.class.getName());
            if (local instanceof a_2) {
                return (a_2) local;
            }
            return () -> binder;
        }
    }
}
