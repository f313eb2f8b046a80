// Stand-in for the mobile ads SDK's internal wrapper of an AdListener (minified c.e.b.a.h.a.x02).
package c.e.b.a.h.a;

import c.e.b.a.a.b_2;

public class x02 {
    public final b_2 a;

    public x02(b_2 listener) {
        a = listener;
    }
}
