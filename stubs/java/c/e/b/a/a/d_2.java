// Stand-in for the mobile ads SDK's AdRequest (minified c.e.b.a.a.d_2) and its builder a_2: the
// request carries no targeting data.
package c.e.b.a.a;

import c.e.b.a.h.a.z22;

public class d_2 {
    /** The request data handed to the interstitial's internal loader. */
    public final z22 a = new z22();

    private d_2() {
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
