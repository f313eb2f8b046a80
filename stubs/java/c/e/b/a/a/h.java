// Stand-in for the mobile ads SDK's InterstitialAd (minified c.e.b.a.a.h): no ad service is
// rebuilt; every load ends in the listener's a(3) (no fill) on the main looper, so an
// interstitial is never loaded unless a test marks it so.
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.h.a.y22;

public class h {
    /** Internal interstitial that holds the state; callers also show and load through it. */
    public final y22 a = new y22();

    public h(Context context) {
    }

    public void a(String unitId) {
        a.unitId = unitId;
    }

    /** isLoaded. */
    public boolean a() {
        return a.loaded;
    }

    /** Shows the ad if loaded; it then reports closed to the listener's a(). */
    public void b() {
        a.c();
    }

    public void a(d_2 request) {
        a.a(request.a);
    }

    public void a(b_2 listener) {
        a.listener = listener;
    }

    /** Test hook: only a test's own call sets this. Marks the interstitial loaded. */
    public void markLoaded() {
        a.loaded = true;
    }
}
