// Stand-in for Facebook Audience Network's Ad (outside code): an ad that loads.
package com.facebook.ads;

public interface Ad {

    void loadAd();
}
