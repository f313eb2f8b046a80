// Stand-in for the mobile ads SDK's banner AdView: no ad service is rebuilt, so nothing is ever
// shown; the app sets no listener on it, so a failed load (no fill) reports to nobody.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.e.b.a.a.d_2;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(d_2 request) {
    }
}
