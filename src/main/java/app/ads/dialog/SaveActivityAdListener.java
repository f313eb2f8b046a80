/*
 * Keeps no state, and its int-taking a has an empty body.
 */
package app.ads.dialog;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.SaveActivity;

public class SaveActivityAdListener extends c.e.b.a.a.b_2 {


    public SaveActivityAdListener ( SaveActivity activity ) {
    }

    @Override
    public void a(int errorCode) { }

}
