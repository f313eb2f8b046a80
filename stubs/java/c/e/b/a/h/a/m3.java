// Stand-in for the mobile ads SDK's internal wrapper of a unified native ad listener (minified
// c.e.b.a.h.a.m3).
package c.e.b.a.h.a;

import c.e.b.a.a.o.j;

public class m3 {
    public final j.b_2 a;

    public m3(j.b_2 listener) {
        a = listener;
    }
}
