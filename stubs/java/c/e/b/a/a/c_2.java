// Stand-in for the mobile ads SDK's AdLoader (minified c.e.b.a.a.c_2): no ad service is rebuilt;
// each request ends on the main looper in the ad listener's a(3) (no fill), unless a test queued
// a native ad, which then goes to the native ad listener instead.
package c.e.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.e.b.a.h.a.c22;
import c.e.b.a.h.a.d3;
import c.e.b.a.h.a.m3;
import c.e.b.a.h.a.x02;

import java.util.ArrayDeque;

public class c_2 {
    private static final ArrayDeque<d3> queuedNativeAds = new ArrayDeque<>();

    /** Test hook: only a test's own call sets this. The next native request delivers this ad. */
    public static synchronized void queueNativeAd(d3 ad) {
        queuedNativeAds.add(ad);
    }

    private static synchronized d3 takeQueuedNativeAd() {
        return queuedNativeAds.poll();
    }

    private final m3 nativeListener;
    private final x02 adListener;

    public c_2(Context context, c22 builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void a(d_2 request) {
        final d3 ad = takeQueuedNativeAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null && nativeListener != null) {
                nativeListener.a.a(ad);
            } else if (adListener != null) {
                adListener.a.a(3);
            }
        });
    }
}
