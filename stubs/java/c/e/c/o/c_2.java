// Stand-in for Firebase remote config (minified c.e.c.o.c_2): no config server is rebuilt. Defaults
// come from an XML resource (<defaultsMap><entry><key>K</key><value>V</value></entry>...); a fetch
// completes successfully on the main looper with no new values, so a key reads its default, or ""
// when it has none.
package c.e.c.o;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    /** Settings holder. */
    public final j i = new j();

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();

    c_2(Context context) {
        this.context = context;
    }

    /** Reads defaults from an XML resource. */
    public void a(int xmlResId) {
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("key".equals(tag)) {
                        key = "";
                    } else if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key += parser.getText();
                    } else if ("value".equals(tag)) {
                        value += parser.getText();
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            defaults.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            Log.w("RemoteConfig", "Could not read defaults from XML", e);
        } finally {
            parser.close();
        }
    }

    /** Fetch: completes successfully on the main looper with no new values. */
    public c.e.b.a.l.h<Void> a(long cacheExpirationSeconds) {
        c.e.b.a.l.h<Void> task = new c.e.b.a.l.h<>();
        new Handler(Looper.getMainLooper()).post(() -> task.setResult(null));
        return task;
    }

    /** Activate: nothing was fetched, so the defaults stay in force. */
    public void a() {
    }

    public String a(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }
}
