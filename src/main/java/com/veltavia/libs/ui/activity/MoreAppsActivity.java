/*
 * Screen listing other apps: it sizes items from the display, shows a progress dialog and starts
 * an RxJava load from MoreAppsSource for a fixed package id. The source is subscribed on the io
 * scheduler, and results go to a MoreAppsObserver built with this activity, through the scheduler
 * in AndroidSchedulers.a unless that is a trampoline. The observer is kept in a
 * CompositeDisposable that onDestroy disposes. Tapping an item opens the app link formatted from
 * its package name.
 */
package com.veltavia.libs.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.veltavia.libs.LibraryHelper;
import com.veltavia.libs.interfaces.MoreItemClickListener;
import com.veltavia.libs.ui.adapter.MoreItemAdapter;
import com.veltavia.libs.ui.dialogs.ProgressDialog;
import com.veltavia.libs.utils.MoreAppsSource;
import com.veltavia.libs.utils.cardviewpager.CardPagerAdapter;
import com.veltavia.libs.utils.cardviewpager.ShadowTransformer;
import com.valtavo.freethundervpn.R;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public class MoreAppsActivity extends BaseActivity implements MoreItemClickListener {

    public CardPagerAdapter cardPagerAdapter;
    public ShadowTransformer cardShadowTransformer;

    public ViewPager viewPager;

    public RecyclerView featuredRecyclerView;
    public LinearLayout.LayoutParams recyclerLayoutParams;

    public MoreItemAdapter moreItemAdapter;

    public View videoLayout;
    public View featuredLayout;

    public int itemWidth;
    public int itemHeight;
    public float density;
    /**
     * The default of 2 is replaced in onCreate by the moreItemPageItemPadding dimension in pixels,
     * truncated to int.
     */
    public int pagePadding = 2;

    /**
     * Holds the load's observer so the running load can be disposed with the screen.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        featuredRecyclerView = (RecyclerView) findViewById(R.id.rvFeatured);

        featuredLayout = findViewById(R.id.layFeatured);
        videoLayout = findViewById(R.id.layVideo);

        density = getResources().getDisplayMetrics().density;
        pagePadding = (int) getResources().getDimension(R.dimen.moreItemPageItemPadding);

        // A third of the display width after the page padding on both sides, truncated: 1080 px
        // with 16 px padding gives (1080 - 32) / 3 = 349.
        itemWidth = (int) ((getWindowManager().getDefaultDisplay().getWidth() -
                (getResources().getDimension(R.dimen.moreItemPagePadding) * 2)) / 3);
        // Width plus the text size dimension, so with 349 and a 42 px text size the height is 391.
        itemHeight = (int) (itemWidth + getResources().getDimension(R.dimen.moreItem_textSize));

        // The inherited dialog is created only when still null, so an existing one is reused.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();

        // subscribe on a worker scheduler and deliver the result through the Android scheduler
        MoreAppsSource source = new MoreAppsSource("com.valtavo.freethundervpn");
        // ObservableCreate calls the source only when an observer subscribes, so nothing loads
        // before the subscribe below.
        ObservableCreate create = new ObservableCreate<>(source);
        Scheduler subscribeScheduler = Schedulers.io();
        Objects.requireNonNull(subscribeScheduler, "scheduler is null");
        // Moves that subscription onto the io scheduler, so the source's work runs off the calling
        // thread.
        Observable observable = new ObservableSubscribeOn<>(create, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.a;
        Objects.requireNonNull(observeScheduler, "scheduler == null");
        // RxJava's default buffer size becomes observeOn's queue capacity; a non-positive value is
        // rejected before anything subscribes.
        int bufferSize = Flowable.bufferSize();
        if (bufferSize <= 0) {
            throw new IllegalArgumentException("bufferSize > 0 required but it was " + bufferSize);
        }
        MoreAppsObserver observer = new MoreAppsObserver(this);
        try {
            // For a trampoline scheduler observeOn is skipped, and the observer receives results
            // directly on the io worker that runs the source.
            if (observeScheduler instanceof TrampolineScheduler) {
                observable.subscribe(observer);
            } else {
                // With delayError false, an error can overtake items still waiting in the queue.
                observable.observeOn(observeScheduler, false, bufferSize).subscribe(observer);
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            LibraryHelper.throwIfFatal(e);
            LibraryHelper.reportError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
        // The observer itself serves as the disposable handle for the running load.
        disposables.add(observer);
    }

    @Override
    public void onItemClick(String appPackage) {
        // The package name is filled into the format_appLink string resource, and the result is
        // opened with ACTION_VIEW.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getString(R.string.format_appLink), appPackage))));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button behaves like back, and the call still falls through to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        // A load still in flight must not reach the views or the dialog of a gone screen.
        disposables.dispose();
        super.onDestroy();
    }
}
