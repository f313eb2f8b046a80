/*
 * Reads a serialized DrawState from the app-private file "draw_state.ser" and reports success or
 * failure to a callback. Both outcomes are posted through a Handler on the main looper, so
 * listener code runs on the UI thread. A null callback skips the report. Any non-null callback
 * must also be a DoodleBoardActivity.StateLoadListener, because it is cast to that type when the
 * posted task runs.
 */
package app.drawstate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.Selvinor.Sketch.Effect.Photo.Drawing.Art.DoodleBoardActivity;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import app.drawing.DrawState;

/**
 * DrawState Loader
 * Loads the previously saved state from "draw_state.ser" and reports the result on the main thread
 */
public class DrawStateLoader implements Runnable {
    public Context context;
    public DrawStateCallback callback;

    public DrawStateLoader(Context context, DrawStateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        ObjectInputStream input = null;
        FileInputStream fis = null;

        try {
            // Any failure from here on goes to the catch and is reported as onLoadFailed: a
            // missing file, a class mismatch on readObject, or an I/O error.
            fis = context.openFileInput("draw_state.ser");
            input = new ObjectInputStream(fis);
            final DrawState state = (DrawState) input.readObject();
            fis.close();
            input.close();

            // The callback is copied into a final local so that the anonymous Runnable can capture
            // it.
            final DrawStateCallback c = callback;
            if (callback != null) {
                // Sending message through the handler
                Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // Applies the loaded state (if any) and hides the loading view
                        ((DoodleBoardActivity.StateLoadListener) c).onStateLoaded(state);
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();

            // fis is still null when openFileInput itself threw, so it is checked before closing.
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }

            final DrawStateCallback c = callback;
            if (callback != null) {
                // Sending message through the handler
                Handler h = new Handler(Looper.getMainLooper());
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        ((DoodleBoardActivity.StateLoadListener) c).onLoadFailed();
                    }
                });
            }
        }
    }
}
