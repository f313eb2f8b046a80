// Stand-in for the mobile ads SDK's VideoController (minified c.e.b.a.a.l): the stand-in's ads
// never have video, so the lifecycle callback is kept but never called.
package c.e.b.a.a;

public class l {
    private a_2 callback;

    /** Whether the ad has video: always false here. */
    public boolean a() {
        return false;
    }

    public void a(a_2 callback) {
        this.callback = callback;
    }

    /** Video lifecycle callback. */
    public static abstract class a_2 {
        public void a() {
        }
    }
}
