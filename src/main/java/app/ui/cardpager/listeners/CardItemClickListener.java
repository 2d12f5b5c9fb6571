/*
 * Click listener for one card that, on any click, passes the bound AppItem's app id to onItemClick
 * on the adapter's listener, reading adapter.listener at click time rather than at construction.
 */
package app.ui.cardpager.listeners;

import android.view.View;

import com.veltavia.libs.pojos.AppItem;
import com.veltavia.libs.utils.cardviewpager.CardPagerAdapter;

public final class CardItemClickListener implements View.OnClickListener {
    public final AppItem item;
    public final CardPagerAdapter adapter;

    @Override
    public final void onClick(final View view) {
        adapter.listener.onItemClick(item.getAppId());
    }

    public CardItemClickListener(CardPagerAdapter adapter, final AppItem item) {
        this.adapter = adapter;
        this.item = item;

    }
}
