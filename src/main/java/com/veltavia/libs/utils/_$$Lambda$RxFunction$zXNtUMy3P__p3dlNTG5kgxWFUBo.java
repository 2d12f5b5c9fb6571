package com.veltavia.libs.utils;

import com.veltavia.libs.pojos.MoreAppsData;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * RxFunction's source of the more-apps list: each subscription loads the list for the app id.
 */
public final class _$$Lambda$RxFunction$zXNtUMy3P__p3dlNTG5kgxWFUBo implements ObservableOnSubscribe<MoreAppsData> {
    public final String appId;

    public _$$Lambda$RxFunction$zXNtUMy3P__p3dlNTG5kgxWFUBo(String appId) {
        this.appId = appId;
    }

    @Override
    public void subscribe(ObservableEmitter<MoreAppsData> emitter) {
        new MoreAppsSubscriber(appId).subscribe(emitter);
    }
}
