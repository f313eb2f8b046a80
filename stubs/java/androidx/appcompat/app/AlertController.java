// Stand-in for AppCompat's AlertController: only its parameter holder b_2 (AlertParams), read by
// the dialog builder b.b.k.k.a_2 when it creates the dialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public final class AlertController {

    private AlertController() {
    }

    /** Values a builder collects before the dialog is created. */
    public static class b_2 {
        /** Title. */
        public CharSequence f;
        /** Custom content view; takes precedence over y. */
        public View z;
        /** Layout resource of the content view, used when z is null and y is not 0. */
        public int y;
        /** Whether custom view spacing was given; no spacing values are kept, so it has no effect. */
        public boolean E;
        /** Positive button text; no button when null. */
        public CharSequence o;
        /** Positive button listener. */
        public DialogInterface.OnClickListener q;
    }
}
