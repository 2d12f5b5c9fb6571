// Stand-in for Google Mobile Ads' RewardItem (outside code): the reward given for a watched ad.
package com.google.android.gms.ads.reward;

/**
 * No type or amount here, unlike the library's RewardItem.
 */
public class RewardItem {
}
