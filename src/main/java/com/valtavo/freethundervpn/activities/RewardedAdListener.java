/*
 * Reacts to rewarded video ad events for the ServerActivity passed to its constructor, and only S0
 * and w0 have bodies. S0 hands the activity's selectedCountry back to the caller as the activity
 * result and closes the activity, and w0 shows a short failure toast.
 */
package com.valtavo.freethundervpn.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.gson.Gson;

public class RewardedAdListener implements RewardedVideoAdListener {
    public final ServerActivity activity;
    public  RewardedAdListener(ServerActivity activity){
     this.activity=activity;
    }

    @Override
    public void M() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void
    Y0(RewardItem rewardItem) {


    }

    @Override
    public void X0() {

    }

    @Override
    public void C0() {

    }

    @Override
    public void S0() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // A caller gets the country back by reading the "Bundle" extra, then its "Country_data"
        // string, and parsing that JSON into CountryData with Gson.
        bundle.putString("Country_data", new Gson().toJson(activity.selectedCountry));
        intent.putExtra("Bundle", bundle);
        activity.setResult(Activity.RESULT_OK, intent);
        // setResult must come before finish, or the caller does not get the result.
        activity.finish();
    }

    @Override
    public void T0() {

    }

    @Override
    public void w0(int errorCode) {
        Toast.makeText(activity.getApplicationContext(), "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();

    }
}
