// Stand-in for Google Mobile Ads' RewardedVideoAdListener (outside code), under the names the code
// implements: T0 loaded, X0 opened, C0 started, Y0 rewarded, S0 closed, M left the app, w0 failed to
// load (error code), onRewardedVideoCompleted.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {

    void T0();

    void X0();

    void C0();

    void Y0(RewardItem rewardItem);

    void S0();

    void M();

    void w0(int errorCode);

    void onRewardedVideoCompleted();
}
