/*
 * Fills MoreAppsActivity's views from one MoreAppsData: the card pager from popularApps and the
 * grid from appList. The adapters and layout params are stored back on the activity's public
 * fields. onNext and onError both begin by dismissing the spinner; onError leaves every view as it
 * was and shows a toast. Each new emission rebuilds both adapters from scratch.
 */
package com.veltavia.libs.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.veltavia.libs.pojos.AppItem;
import com.veltavia.libs.pojos.MoreAppsData;
import com.veltavia.libs.ui.adapter.MoreItemAdapter;
import com.veltavia.libs.utils.cardviewpager.CardPagerAdapter;
import com.veltavia.libs.utils.cardviewpager.ShadowTransformer;
import com.valtavo.freethundervpn.R;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;

/**
 * Receives the parsed response on the observe scheduler. Every outcome dismisses the progress
 * dialog.
 */
public class MoreAppsObserver extends DisposableObserver<MoreAppsData> {
    public final MoreAppsActivity activity;

    public MoreAppsObserver(MoreAppsActivity moreAppsActivity) {
        this.activity = moreAppsActivity;
    }

    /**
     * Nothing is left to do on completion, since onNext already dismissed the spinner.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        this.activity.dismissProgressDialog();
        // The message comes from the app's string resources, so it follows the device language.
        Toast.makeText(this.activity, this.activity.getString(R.string.msgError_somethingWentWrong), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(MoreAppsData moreAppsData) {
        // Dismissing first means the spinner goes away even when both lists turn out empty.
        this.activity.dismissProgressDialog();
        // An empty or missing popular list hides the pager. The video section is hidden in both
        // branches.
        if (moreAppsData.popularApps == null || moreAppsData.popularApps.size() <= 0) {
            this.activity.viewPager.setVisibility(View.GONE);
            this.activity.videoLayout.setVisibility(View.GONE);
        } else {
            this.activity.viewPager.setVisibility(View.VISIBLE);
            this.activity.videoLayout.setVisibility(View.GONE);
            this.activity.viewPager.setVisibility(View.VISIBLE);
            // The adapter has to exist before the ShadowTransformer, which takes both the pager
            // and the adapter.
            this.activity.cardPagerAdapter = new CardPagerAdapter(this.activity, moreAppsData.popularApps);
            this.activity.cardShadowTransformer = new ShadowTransformer(this.activity.viewPager, this.activity.cardPagerAdapter);
            this.activity.viewPager.setAdapter(this.activity.cardPagerAdapter);
            // The false argument keeps the pages' normal drawing order.
            this.activity.viewPager.setPageTransformer(false, this.activity.cardShadowTransformer);
        }
        ArrayList<AppItem> appItems = moreAppsData.appList;
        // With no apps, the grid is hidden and featuredLayout keeps its current visibility.
        if (appItems == null || appItems.size() <= 0) {
            this.activity.featuredRecyclerView.setVisibility(View.GONE);
            return;
        }
        this.activity.featuredLayout.setVisibility(View.VISIBLE);
        // itemWidth and itemHeight come from the activity, so every cell has the height that the
        // row calculation below assumes.
        this.activity.moreItemAdapter = new MoreItemAdapter(this.activity, appItems, this.activity.itemWidth, this.activity.itemHeight);
        this.activity.featuredRecyclerView.setAdapter(this.activity.moreItemAdapter);
        // The row count is the item count divided by three and rounded up. For example, 7 items
        // give 2 + 1 = 3 rows.
        int noOfRows = appItems.size() / 3;
        if (appItems.size() % 3 != 0) {
            noOfRows++;
        }
        // The height is fixed to hold every row, so with 3 rows of 391 it is 1173.
        this.activity.recyclerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, this.activity.itemHeight * noOfRows);
        // The new params replace any earlier ones, so the grid's height always matches the current
        // list.
        this.activity.featuredRecyclerView.setLayoutParams(this.activity.recyclerLayoutParams);
    }
}
