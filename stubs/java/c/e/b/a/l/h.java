// Stand-in for the task library's Task (minified c.e.b.a.l.h): a task that only ever completes
// successfully; on-complete listeners are called on the main looper once it is complete.
package c.e.b.a.l;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class h<T> {
    private final List<c_2<T>> listeners = new ArrayList<>();
    private boolean complete;
    private T result;

    /** Completes the task successfully (called by the stand-in that made the task). */
    public synchronized void setResult(T result) {
        if (complete) {
            return;
        }
        this.result = result;
        complete = true;
        for (c_2<T> listener : listeners) {
            post(listener);
        }
        listeners.clear();
    }

    /** isSuccessful: true once complete, as the task never fails. */
    public synchronized boolean d() {
        return complete;
    }

    /** Adds an on-complete listener. */
    public synchronized void a(c_2<T> listener) {
        if (complete) {
            post(listener);
        } else {
            listeners.add(listener);
        }
    }

    private void post(c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
