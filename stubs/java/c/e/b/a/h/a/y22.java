// Stand-in for the mobile ads SDK's internal interstitial behind InterstitialAd (the public field
// c.e.b.a.a.h.a; the name y22 is the stand-in's own): no ad service is rebuilt, so every load
// ends in the listener's a(3) (no fill) on the main looper.
package c.e.b.a.h.a;

import android.os.Handler;
import android.os.Looper;

import c.e.b.a.a.b_2;

public class y22 {
    public String unitId;
    public b_2 listener;
    /** Only InterstitialAd's test hook markLoaded() sets this; showing clears it. */
    public boolean loaded;

    /** Show: a loaded ad reports closed to the listener's a() on the main looper. */
    public void c() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a();
            }
        });
    }

    /** Load: fails with code 3 (no fill) on the main looper. */
    public void a(z22 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(3);
            }
        });
    }
}
