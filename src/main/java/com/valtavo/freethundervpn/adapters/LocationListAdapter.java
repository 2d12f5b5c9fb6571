/*
 * Each row shows the flag and display name derived from item.a.getCountry(), with item.b switching
 * the lock icon. A tap runs the listener's onCountrySelected. Its default body stores the row in
 * ServerActivity's selectedCountry, then either shows its rewardedVideoAd or returns the row as
 * Gson JSON in the format MainActivity.onActivityResult parses.
 */
package com.valtavo.freethundervpn.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.activities.ServerActivity;
import com.valtavo.freethundervpn.dialog.CountryData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of the server list: the country's flag, its name and, when locked, a lock. A tap goes to
 * the RegionListAdapterInterface.
 */
public class LocationListAdapter extends RecyclerView.Adapter<LocationListAdapter.ViewHolder> {

    public final RegionListAdapterInterface listener;
    public final ServerActivity activity;
    public final Preference preference;
    /**
     * Read on every bind and count, but never notified here, so whoever changes it must call a
     * RecyclerView notify method.
     */
    public List<CountryData> countryDataList = new ArrayList<>();

    public LocationListAdapter(RegionListAdapterInterface listener, ServerActivity activity) {
        this.listener = listener;
        this.activity = activity;
        this.preference = new Preference(activity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CountryData item = countryDataList.get(position);
        String code = item.a.getCountry();
        Context context = holder.itemView.getContext();
        // Example: code "DE" looks up drawable/de. getIdentifier returns 0 when no such drawable
        // exists, and 0 sets no image.
        holder.flag.setImageResource(context.getResources().getIdentifier("drawable/" + code.toLowerCase(),
                null, context.getPackageName()));
        // Builds a Locale with an empty language and the code as its region, so "DE" is named in
        // the device language, for example Germany on an English device.
        holder.name.setText(new Locale("", code).getDisplayCountry());
        holder.lock.setVisibility(item.b ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, so a recycled row always reports the item it was
        // bound to last.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCountrySelected(activity, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return countryDataList.size();
    }

    public interface RegionListAdapterInterface {
        /**
         * The tapped country becomes the screen's selection. A free one goes back to the caller at
         * once; a locked one shows the rewarded ad, whose close returns it (RewardedAdListener).
         */
        default void onCountrySelected(ServerActivity activity, CountryData item) {
            // Set on both paths, so the activity holds the last tapped row even when that row is
            // not returned at once.
            activity.selectedCountry = item;
            if (item.b) {
                activity.rewardedVideoAd.show();
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The keys "Country_data" and "Bundle" must match what MainActivity.onActivityResult
            // reads.
            bundle.putString("Country_data", new Gson().toJson(item));
            intent.putExtra("Bundle", bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    /** The app's "VPN_pref" store, where the premium state lives. */
    public static class Preference {
        public final SharedPreferences sharedPreferences;

        public Preference(Context context) {
            // MODE_PRIVATE limits the file to this app, and every Preference built on "VPN_pref"
            // shares the same store.
            sharedPreferences = context.getSharedPreferences("VPN_pref", Context.MODE_PRIVATE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView flag;
        public final TextView name;
        public final ImageView lock;

        public ViewHolder(View itemView) {
            super(itemView);
            flag = itemView.findViewById(R.id.region_flag);
            name = itemView.findViewById(R.id.region_name);
            lock = itemView.findViewById(R.id.region_lock);
        }
    }
}
