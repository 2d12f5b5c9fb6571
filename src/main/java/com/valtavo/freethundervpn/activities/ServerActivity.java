/*
 * Shows the list of VPN countries in a RecyclerView, with a banner ad and a rewarded video ad
 * below or around it. onCreate inflates the layout, binds the views, starts loading the rewarded
 * ad with a RewardedAdListener that reads this activity's selectedCountry, builds the adapter and
 * then calls loadCountries. loadCountries shows a progress bar in place of the list and asks
 * UnifiedSDK for the available countries. When the answer arrives, its callback rebuilds the
 * adapter's list and marks some entries with a flag. The rewarded ad is released in onDestroy.
 */
package com.valtavo.freethundervpn.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.internal.ads.zzzd;
import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.ui.activity.BaseActivity;
import com.veltavia.libs.utils.ads.AdHelper;
import com.valtavo.freethundervpn.MainApp;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.adapters.LocationListAdapter;
import com.valtavo.freethundervpn.dialog.CountryData;

import java.util.ArrayList;
import java.util.List;

public class ServerActivity extends BaseActivity {

    public RegionChooserInterface regionChooser;

    @BindView(R.id.regions_progress)
    public ProgressBar regionsProgressBar;
    @BindView(R.id.regions_recycler_view)
    public RecyclerView regionsRecyclerView;
    @BindView(R.id.bannerAdPlaceHolder)
    public LinearLayout bannerAdContainer;

    public LocationListAdapter regionsAdapter;
    public RewardedVideoAd rewardedVideoAd;
    public TextView titleView;
    public ImageView closeButton;
    /**
     * RewardedAdListener turns this value into JSON and returns it as the activity result, so it
     * must stay a type Gson can serialize.
     */
    public CountryData selectedCountry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        LibraryHelper.setupActivity(this);
        // Binding must follow setContentView, because the @BindView fields are looked up in the
        // inflated layout and stay null until this call.
        ButterKnife.bind(this);

        rewardedVideoAd = zzzd.e().a(this);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedAdListener(this));
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // The listener is set before loading starts so that no load event is missed; the outcome
        // arrives later through that listener.
        rewardedVideoAd.loadAd("ca-app-pub-3940256099942544/5224354917", adRequest);

        titleView = (TextView) findViewById(R.id.activity_name);
        closeButton = (ImageView) findViewById(R.id.finish_activity);
        titleView.setText("Servers");

        // The banner goes into bannerAdContainer, which only exists after the ButterKnife.bind
        // call above.
        AdHelper.showBanner(this, MainApp.adMediation, null, null, bannerAdContainer);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        regionChooser = new RegionChooserInterface() {
        };

        regionsRecyclerView.setHasFixedSize(true);
        //use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                RecyclerView.VERTICAL, false);
        regionsRecyclerView.setLayoutManager(layoutManager);

        // The adapter starts out empty; loadCountries fills its countryDataList once the SDK
        // answers.
        regionsAdapter = new LocationListAdapter(new LocationListAdapter.RegionListAdapterInterface() {
        }, ServerActivity.this);
        regionsRecyclerView.setAdapter(regionsAdapter);
        // The load runs last because its callbacks write into regionsAdapter and the bound views,
        // which must already exist.
        loadCountries();
    }


    /**
     * Each call switches the screen to the loading state, and either callback switches it back, so
     * the method can be called again to refresh the list.
     */
    public final void loadCountries() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        regionsRecyclerView.setVisibility(View.INVISIBLE);
        UnifiedSDK.b().a().b(new Callback<AvailableCountries>() {
            @Override
            public void a(VpnException e) {

                // On error the list is shown again unchanged, which is either empty or the result
                // of an earlier load, and the user is told that it failed.
                regionsProgressBar.setVisibility(View.GONE);
                regionsRecyclerView.setVisibility(View.VISIBLE);
                Toast.makeText(ServerActivity.this, R.string.msgError_somethingWentWrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(AvailableCountries data) {
                regionsProgressBar.setVisibility(View.GONE);
                regionsRecyclerView.setVisibility(View.VISIBLE);

                LocationListAdapter adapter = regionsAdapter;
                List<Country> countries = data.a();
                // A new list is built on every success, so reloading does not add duplicate
                // entries.
                adapter.countryDataList = new ArrayList<>();
                for (int i = 0; i < countries.size(); i++) {
                    CountryData countryData = new CountryData();
                    countryData.a = countries.get(i);
                    // every second country with servers is locked unless premium is active
                    if (i % 2 == 0 || countries.get(i).b() <= 0
                            || adapter.preference.sharedPreferences.getBoolean("primium_state", false)) {
                        // For example, with three countries whose b() values are 5, 3 and 0 and
                        // "primium_state" false, index 0 is even and index 2 has b() of 0, so both
                        // get false, while index 1 gets true.
                        countryData.b = false;
                    } else {
                        countryData.b = true;
                    }
                    adapter.countryDataList.add(countryData);
                }
                // The whole list was swapped out, so the adapter is told that all of its data
                // changed.
                adapter.notifyDataSetChanged();
            }

        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the rewarded ad together with this activity.
        rewardedVideoAd.destroy(this);
    }

    @Override
    public boolean B() {
        onBackPressed();
        return true;
    }

    public interface RegionChooserInterface {

    }

}
