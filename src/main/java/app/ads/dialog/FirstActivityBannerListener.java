/*
 * Its int-taking a looks up ban_img in FirstActivity on each call and makes it visible; the
 * activity reference is the only state kept.
 */
package app.ads.dialog;

import android.view.View;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.FirstActivity;
import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.R;

public class FirstActivityBannerListener extends c.e.b.a.a.b_2 {

    public final FirstActivity activity;
    public FirstActivityBannerListener ( FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
        activity.findViewById(R.id.ban_img).setVisibility(View.VISIBLE);
    }


}
