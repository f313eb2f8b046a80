// Stand-in for AndroidX's RecyclerView: a plain ViewGroup that creates and binds one row per
// adapter item and lays the rows out in the GridLayoutManager's columns (one column otherwise),
// each cell inset by the item decorations' offsets. No recycling, scrolling or animation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private ItemAnimator itemAnimator;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> rows = new ArrayList<>();
    private final List<Rect> insets = new ArrayList<>();
    private final State state = new State();
    private int columnWidth;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The animator is only stored; AndroidX animates item changes with it, while this stub
        // never animates.
        itemAnimator = animator;
    }

    public void setAdapter(Adapter<?> newAdapter) {
        adapter = newAdapter;
        // Unlike AndroidX, which creates only the holders on screen and recycles them, this stub
        // creates and binds a holder for every item at once.
        rebuildRows();
    }

    /** Adapter position of the given row view, or -1 when it is not one of this view's rows. */
    public int e(View child) {
        for (ViewHolder holder : rows) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    /** Short description of this view, its adapter and its layout manager. */
    public String l() {
        return getClass().getSimpleName() + "{adapter=" + adapter + ", layout=" + layoutManager + "}";
    }

    private void rebuildRows() {
        removeAllViews();
        rows.clear();
        if (adapter != null) {
            for (int i = 0, n = adapter.getItemCount(); i < n; i++) {
                ViewHolder holder = adapter.createAndBind(this, i);
                rows.add(holder);
                addView(holder.itemView);
            }
        }
        requestLayout();
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager
                ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // No adapter observer is registered, unlike AndroidX. Rows are rebuilt only when the item
        // count differs, so an item changed at the same count keeps its old binding.
        if (adapter != null && adapter.getItemCount() != rows.size()) {
            rebuildRows();
        }
        int span = spanCount();
        int width = MeasureSpec.getSize(widthSpec);
        columnWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()) / span;
        insets.clear();
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < rows.size(); i++) {
            View child = rows.get(i).itemView;
            Rect inset = new Rect();
            Rect one = new Rect();
            for (ItemDecoration decoration : decorations) {
                one.setEmpty();
                decoration.getItemOffsets(one, child, this, state);
                inset.left += one.left;
                inset.top += one.top;
                inset.right += one.right;
                inset.bottom += one.bottom;
            }
            insets.add(inset);
            int childWidth = Math.max(0, columnWidth - inset.left - inset.right);
            int lpHeight = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                            : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + inset.top + inset.bottom);
            if (i % span == span - 1 || i == rows.size() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < rows.size() && i < insets.size(); i++) {
            View child = rows.get(i).itemView;
            Rect inset = insets.get(i);
            int x = getPaddingLeft() + (i % span) * columnWidth + inset.left;
            int y = top + inset.top;
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + inset.top + inset.bottom);
            if (i % span == span - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
    }

    /** Supplies the rows: how many, how to create one and how to fill it. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        final VH createAndBind(RecyclerView parent, int position) {
            // The view type is always 0 here; AndroidX asks the adapter for each position's type.
            VH holder = onCreateViewHolder(parent, 0);
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    /** Holds one row's view. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Adds offsets around rows; by default none. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** State passed to decorations; carries nothing here. */
    public static class State {
    }

    /** Base of item animators; the stand-in never animates. */
    public abstract static class ItemAnimator {
    }

    /** Base of layout managers; the stand-in view does the layout itself. */
    public abstract static class LayoutManager {
    }
}
