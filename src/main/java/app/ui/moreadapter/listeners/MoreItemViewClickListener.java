/*
 * Holds only the adapter and item given to its constructor and computes nothing ahead of time, so
 * getAppId() is called again on each click and one instance can serve every click on its view.
 */
package app.ui.moreadapter.listeners;

import android.view.View;

import com.veltavia.libs.pojos.AppItem;
import com.veltavia.libs.ui.adapter.MoreItemAdapter;

/**
 * Forwards a click on one item to the adapter's clickListener, passing that item's app id.
 */
public final class MoreItemViewClickListener implements View.OnClickListener {

    public final MoreItemAdapter adapter;
    public final AppItem item;

    @Override
    public final void onClick(final View view) {
        // Reads clickListener when clicked, not when built, so it must be set by then; the view is
        // ignored.
        adapter.clickListener.onItemClick(item.getAppId());
    }

    public MoreItemViewClickListener(MoreItemAdapter adapter, AppItem item) {
        this.adapter = adapter;
        this.item = item;
    }
}
