// Stand-in for androidx's RecyclerView (outside code): shows every row of its adapter as a child
// view, placed top to bottom by its layout manager (set in code, or by the layout's
// app:layoutManager and app:spanCount); rows are rebuilt on each data change, not recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String manager = null;
        int spanCount = 1;
        // attrs may not be null here, unlike androidx, which accepts null.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) manager = attrs.getAttributeValue(i);
            if ("spanCount".equals(attrs.getAttributeName(i))) spanCount = attrs.getAttributeIntValue(i, 1);
        }
        if (manager != null) {
            // Any layoutManager name ending in GridLayoutManager gives a grid and every other name
            // gives a vertical list, whereas androidx instantiates the named class by reflection.
            setLayoutManager(manager.endsWith("GridLayoutManager")
                    ? new GridLayoutManager(context, spanCount) : new LinearLayoutManager(VERTICAL, false));
        }
    }

    /**
     * Ignored here; androidx uses it to skip a relayout when the adapter's contents change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        populate();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        populate();
    }

    /** Rebuilds the child views, one per adapter row; none without a layout manager. */
    @SuppressWarnings("unchecked")
    void populate() {
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here, where androidx passes getItemViewType(position).
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] size = layoutManager == null ? new int[2] : layoutManager.arrange(this, widthSpec, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.arrange(this, MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), true);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            // Rebuilds every row at once here; androidx only marks the rows stale and rebinds them
            // at the next layout.
            if (recyclerView != null) recyclerView.populate();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    /** Places the rows top to bottom in lines of spanCount cells. */
    public abstract static class LayoutManager {
        abstract int spanCount();

        /** Measures the rows (and lays them out if layout) and returns the content size. */
        int[] arrange(RecyclerView parent, int widthSpec, boolean layout) {
            int span = spanCount();
            int pad = parent.getPaddingLeft() + parent.getPaddingRight();
            int cell = Math.max(0, MeasureSpec.getSize(widthSpec) - pad) / span;
            int height = 0, line = 0, width = 0, n = parent.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = parent.getChildAt(i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                child.measure(span > 1 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                                : getChildMeasureSpec(widthSpec, pad, lp.width),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
                int column = i % span;
                if (layout) {
                    int x = parent.getPaddingLeft() + column * cell;
                    int y = parent.getPaddingTop() + height;
                    child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                }
                line = Math.max(line, child.getMeasuredHeight());
                width = Math.max(width, span > 1 ? cell * span : child.getMeasuredWidth());
                if (column == span - 1 || i == n - 1) {
                    height += line;
                    line = 0;
                }
            }
            return new int[]{width, height};
        }
    }
}
