/*
 * Listens to a ViewPager's scrolling and sets the elevation of the card leaving view and the card
 * entering it. The constructor appends itself to the pager's listener list field, creating the
 * list when it is null. Each scroll event compares the offset with the previous one to find the
 * direction and picks a current and a next index. It then ignores indexes past the last page and
 * updates whichever of the two cards CardPagerAdapter.cardViews still holds. The adapter passed in
 * must be a CardPagerAdapter or the casts fail.
 */
package com.veltavia.libs.utils.cardviewpager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer
{
    public CardAdapter adapter;
    /**
     * Offset from the previous scroll event, starting at 0; it is used only to detect direction.
     */
    public float       lastPositionOffset;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter)
    {
        List<ViewPager.OnPageChangeListener> listeners = viewPager.mOnPageChangeListeners;
        if (listeners == null)
        {
            listeners = new ArrayList<>();
            viewPager.mOnPageChangeListeners=listeners;
        }
        viewPager.mOnPageChangeListeners.add(this);

        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        float realCurrentOffset;
        int   current;
        int   next;

        // Example: at position 2 the offset drops from 0.4 to 0.3, so backward is true, current is
        // 3, next is 2 and realCurrentOffset is 0.7.
        boolean backward = lastPositionOffset > positionOffset;

        if (backward)
        {
            current           = position + 1;
            next              = position;
            realCurrentOffset = 1 - positionOffset;
        }
        else
        {
            current           = position;
            next              = position + 1;
            realCurrentOffset = positionOffset;
        }

        // Avoid crash on overscroll
        if (next > ((CardPagerAdapter) adapter).getCount() - 1 || current > ((CardPagerAdapter) adapter).getCount() - 1)
            return;

        // A null slot means the card was never created or was already destroyed.
        CardView currentCard = ((CardPagerAdapter) adapter).cardViews.get(current);
        // This might be null if the view wasn't created yet
        if (currentCard != null)
        {
            // The factor (1 - realCurrentOffset) runs from 1 to 0 across the scroll, but
            // multiplied by 0 it adds nothing, so the elevation set here is 0 at every offset.
            currentCard.setCardElevation((0 * (1 - realCurrentOffset)) + 0);

        }

        CardView nextCard = ((CardPagerAdapter) adapter).cardViews.get(next);

        // We might be scrolling fast enough so that the next (or previous) card
        // was already destroyed or not created yet
        if (nextCard != null)
        {
            nextCard.setCardElevation((0 * realCurrentOffset) + 0);
        }

        // Stored after use so the next event compares against this one's offset.
        lastPositionOffset = positionOffset;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
    }

    /**
     * Pages get no per-position transform; all visual change happens in onPageScrolled.
     */
    @Override
    public void transformPage(View page, float position)
    {
    }
}
