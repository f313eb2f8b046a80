// Stand-in for RecyclerView's DefaultItemAnimator (minified b.r.c.g): an item animator that does
// nothing, as the stand-in RecyclerView does not animate.
package b.r.c;

import androidx.recyclerview.widget.RecyclerView;

public class g_2 extends RecyclerView.ItemAnimator {
}
