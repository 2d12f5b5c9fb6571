// Stand-in for androidx's LinearLayoutManager (outside code): rows one after another, vertical
// or horizontal, built as the code calls it (orientation, reverseLayout).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    int spanCount() {
        return 1;
    }
}
