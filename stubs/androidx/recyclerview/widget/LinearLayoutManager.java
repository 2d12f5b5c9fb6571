// Stand-in for androidx's LinearLayoutManager (outside code): rows one below another, built as the
// code calls it (orientation, reverseLayout), which it does only as vertical and not reversed.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Both arguments are ignored here; androidx honours them.
     */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    @Override
    int spanCount() {
        return 1;
    }
}
