/*
 * Empty marker type that CardPagerAdapter implements and ShadowTransformer takes as its adapter.
 */
package com.veltavia.libs.utils.cardviewpager;

public interface CardAdapter
{
}
