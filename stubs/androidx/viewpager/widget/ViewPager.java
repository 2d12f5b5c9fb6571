// Stand-in for androidx's ViewPager (outside code): shows its PagerAdapter's pages side by side,
// one page wide, from the first; makes the first page and its neighbour (instantiateItem), drops
// them when the adapter changes (destroyItem) and gives each page's place to the page transformer.
// Nothing turns the page here, so the page change listeners (which the code adds) hear nothing.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPager extends ViewGroup {
    /**
     * Public here but private in androidx, and nothing in this stub ever calls these listeners.
     */
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private PageTransformer pageTransformer;
    private final SparseArray<Object> items = new SparseArray<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int i = items.size() - 1; i >= 0; i--) {
                this.adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
            }
            items.clear();
        }
        this.adapter = adapter;
        for (int p = 0; adapter != null && p < Math.min(2, adapter.getCount()); p++) {
            items.put(p, adapter.instantiateItem(this, p));
        }
        requestLayout();
    }

    /**
     * reverseDrawingOrder is ignored here; androidx uses it to set the drawing order of the pages.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        pageTransformer = transformer;
        transformPages();
    }

    /** The page position of a child, or -1 when it is no page. */
    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.valueAt(i))) return items.keyAt(i);
        }
        return -1;
    }

    private void transformPages() {
        if (pageTransformer == null || adapter == null || getWidth() == 0) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Divides by the full width here; androidx divides by the width less the left and
            // right padding.
            pageTransformer.transformPage(child, (float) (child.getLeft() - getScrollX()) / getWidth());
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = adapter == null ? -1 : positionOf(child);
            if (position >= 0) child.layout(position * width, 0, (position + 1) * width, b - t);
        }
        transformPages();
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
