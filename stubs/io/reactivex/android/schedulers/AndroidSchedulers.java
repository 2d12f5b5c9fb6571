// Stand-in for rxandroid's AndroidSchedulers (outside code): a is the main-thread scheduler,
// running its work through a Handler on the main Looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class AndroidSchedulers {
    public static final Scheduler a = Schedulers.from(new Handler(Looper.getMainLooper())::post);
}
