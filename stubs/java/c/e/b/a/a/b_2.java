// Stand-in for the mobile ads SDK's AdListener (minified c.e.b.a.a.b_2): callbacks are empty and
// meant to be overridden.
package c.e.b.a.a;

public abstract class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad request failed with the given error code (the stand-in always sends 3, no fill). */
    public void a(int errorCode) {
    }

    public void d() {
    }
}
