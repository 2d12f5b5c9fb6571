/*
 * Adapts MoreAppsSubscriber to Observable.create. The app id is fixed at construction and handed
 * to a new MoreAppsSubscriber on every subscribe, and that subscriber then drives the emitter.
 */
package com.veltavia.libs.utils;

import com.veltavia.libs.pojos.MoreAppsData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * The source of the more-apps list: each subscription loads the list for the app id.
 */
public final class MoreAppsSource implements ObservableOnSubscribe<MoreAppsData> {
    public final String appId;

    public MoreAppsSource(String appId) {
        this.appId = appId;
    }

    @Override
    public void subscribe(ObservableEmitter<MoreAppsData> emitter) {
        new MoreAppsSubscriber(appId).subscribe(emitter);
    }
}
