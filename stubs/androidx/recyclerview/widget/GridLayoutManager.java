// Stand-in for androidx's GridLayoutManager (outside code): vertical rows of spanCount equal
// cells; made by RecyclerView from its layout's app:layoutManager and app:spanCount.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        // A span count below 1 becomes 1 here, where androidx throws IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
