// Stand-in for AppCompat's AlertDialog (minified b.b.k.k) and its Builder k.a_2: a framework
// AlertDialog built from the title, view and positive button held in AlertController.b_2.
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertController;

public class k extends AlertDialog {

    protected k(Context context) {
        super(context);
    }

    /** Builder; set the fields of a, then call a() to create the dialog. */
    public static class a_2 {
        public final AlertController.b_2 a = new AlertController.b_2();
        private final Context context;

        public a_2(Context context) {
            this.context = context;
        }

        /** Creates the dialog (not shown). */
        public k a() {
            k dialog = new k(context);
            dialog.setTitle(a.f);
            if (a.z != null) {
                dialog.setView(a.z);
            } else if (a.y != 0) {
                dialog.setView(LayoutInflater.from(context).inflate(a.y, null));
            }
            if (a.o != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, a.o, a.q);
            }
            return dialog;
        }
    }
}
