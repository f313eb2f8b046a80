// Stand-in for the mobile ads SDK's internal UnifiedNativeAd (minified c.e.b.a.h.a.d3): no ad
// service is rebuilt, so only a test builds one (and queues it with c.e.b.a.a.c_2.queueNativeAd).
package c.e.b.a.h.a;

import android.graphics.drawable.Drawable;

import c.e.b.a.a.l;
import c.e.b.a.a.o.j;

public class d3 extends j {
    /** The icon, or null when the ad has none. */
    public final a_2 c_4;
    private final String headline;
    private final String body;
    private final String callToAction;
    private final l video = new l();

    public d3(String headline, String body, String callToAction, Drawable icon) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c_4 = icon == null ? null : new a_2(icon);
    }

    @Override
    public String c() {
        return headline;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }

    @Override
    public l d() {
        return video;
    }

    /** Native ad image: b is its drawable. */
    public static class a_2 {
        public final Drawable b;

        a_2(Drawable b) {
            this.b = b;
        }
    }
}
