// Stand-in for the mobile ads SDK's UnifiedNativeAd (minified c.e.b.a.a.o.j) and its loaded
// listener b_2: only the assets the app reads.
package c.e.b.a.a.o;

import c.e.b.a.a.l;

public abstract class j {
    /** Headline. */
    public abstract String c();

    /** Body, or null. */
    public abstract String a();

    /** Call to action, or null. */
    public abstract String b();

    /** Video controller. */
    public abstract l d();

    public interface b_2 {
        void a(j ad);
    }
}
