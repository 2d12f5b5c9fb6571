// Stand-in for androidx's RecyclerView (outside code): shows every row of its adapter as a child
// view, placed by its layout manager (set in code, or by the layout's app:layoutManager and
// app:spanCount); rows are rebuilt on each data change, not recycled.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String manager = null;
        int spanCount = 1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) manager = attrs.getAttributeValue(i);
            if ("spanCount".equals(attrs.getAttributeName(i))) spanCount = attrs.getAttributeIntValue(i, 1);
        }
        if (manager != null) {
            setLayoutManager(manager.endsWith("GridLayoutManager")
                    ? new GridLayoutManager(context, spanCount) : new LinearLayoutManager(VERTICAL, false));
        }
    }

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
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int[] size = layoutManager == null ? new int[2] : layoutManager.arrange(this, widthSpec, heightSpec, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layoutManager != null) {
            layoutManager.arrange(this, MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY), true);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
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

    /** Places the rows in lines of spanCount cells along its orientation. */
    public abstract static class LayoutManager {
        final int orientation;
        final boolean reverseLayout;

        LayoutManager(int orientation, boolean reverseLayout) {
            this.orientation = orientation;
            this.reverseLayout = reverseLayout;
        }

        abstract int spanCount();

        /** Measures the rows (and lays them out if layout) and returns the content size. */
        int[] arrange(RecyclerView parent, int widthSpec, int heightSpec, boolean layout) {
            boolean vertical = orientation == VERTICAL;
            int span = spanCount();
            int crossSpec = vertical ? widthSpec : heightSpec;
            int pad = vertical ? parent.getPaddingLeft() + parent.getPaddingRight()
                    : parent.getPaddingTop() + parent.getPaddingBottom();
            int cell = Math.max(0, MeasureSpec.getSize(crossSpec) - pad) / span;
            int main = 0, line = 0, maxCross = 0, n = parent.getChildCount();
            for (int i = 0; i < n; i++) {
                View child = parent.getChildAt(reverseLayout ? n - 1 - i : i);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                int cross = span > 1 ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                        : getChildMeasureSpec(crossSpec, pad, vertical ? lp.width : lp.height);
                int along = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0,
                        vertical ? lp.height : lp.width);
                child.measure(vertical ? cross : along, vertical ? along : cross);
                int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
                int column = i % span;
                if (layout) {
                    int x = parent.getPaddingLeft() + (vertical ? column * cell : main);
                    int y = parent.getPaddingTop() + (vertical ? main : column * cell);
                    child.layout(x, y, x + w, y + h);
                }
                line = Math.max(line, vertical ? h : w);
                maxCross = Math.max(maxCross, span > 1 ? cell * span : vertical ? w : h);
                if (column == span - 1 || i == n - 1) {
                    main += line;
                    line = 0;
                }
            }
            return vertical ? new int[]{maxCross, main} : new int[]{main, maxCross};
        }
    }
}
