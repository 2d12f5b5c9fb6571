/*
 * Supplies a ViewPager with one CardView per AppItem. Each card is inflated when the pager asks
 * for it, filled with the name and a Glide-loaded banner, and wired so a tap goes to a
 * CardItemClickListener. The parallel cardViews list holds the card attached at each position and
 * null otherwise, which lets ShadowTransformer look cards up by page index.
 */
package com.veltavia.libs.utils.cardviewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.cardpager.listeners.CardItemClickListener;

import com.bumptech.glide.Glide;
import com.valtavo.freethundervpn.R;
import com.veltavia.libs.interfaces.MoreItemClickListener;
import com.veltavia.libs.pojos.AppItem;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter
{

    public MoreItemClickListener listener;
    public Context context;

    public List<AppItem> items;
    public List<CardView> cardViews = new ArrayList<>();

    public CardPagerAdapter(Context context, List<AppItem> items)
    {
        this.context  = context;
        this.items    = items;
        // The context must implement MoreItemClickListener, otherwise construction throws
        // ClassCastException.
        this.listener = (MoreItemClickListener) context;
        // Nulls fill one slot per item because set(position, ...) needs an existing slot; every
        // position later passed in must be below the count taken here.
        for (int i = 0; i < items.size(); i++)
        {
            cardViews.add(null);
        }
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // The card shows the app's banner and name; a tap opens the app.
        AppItem item = items.get(position);
        CardView cardView = (CardView) LayoutInflater.from(context).inflate(R.layout.item_card, container, false);
        ((TextView) cardView.findViewById(R.id.txtName)).setText(item.getAppName());
        Glide.with(context).load(item.getBanner()).into((ImageView) cardView.findViewById(R.id.imgBanner));
        cardView.setOnClickListener(new CardItemClickListener(this, item));
        // Recording the card lets ShadowTransformer reach it by index while it is attached.
        cardViews.set(position, cardView);
        container.addView(cardView);
        return cardView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // instantiateItem returns the card itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
        // Clearing the slot makes ShadowTransformer see null for a destroyed page and skip it.
        cardViews.set(position, null);
    }

}
