// Stand-in for the mobile ads SDK's internal ad request data (the field c.e.b.a.a.d_2.a; the name
// z22 is the stand-in's own): no targeting data is carried.
package c.e.b.a.h.a;

public final class z22 {
}
