// Stand-in for the mobile ads SDK's internal mediation adapter creator (minified c.e.b.a.h.a.i9):
// no mediation is rebuilt, so it holds nothing.
package c.e.b.a.h.a;

public class i9 {
}
