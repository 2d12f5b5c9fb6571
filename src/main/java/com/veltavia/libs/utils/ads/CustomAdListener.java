package com.veltavia.libs.utils.ads;

/**
 * Receives the adEvent string that AdHelper.notifyListeners passes on after an interstitial
 * closes.
 */
public interface CustomAdListener {

    void onAdEvent(String event);
}
