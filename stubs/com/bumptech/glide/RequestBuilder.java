// Stand-in for Glide's RequestBuilder (outside code): into(view) fetches the URL over plain HTTP
// on a background thread, decodes it with BitmapFactory and sets it on the main thread, unless the
// view has since been given another URL. No thumbnail pass and no cache.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder {
    private static final ExecutorService LOADER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;

    RequestBuilder(String url) {
        this.url = url;
    }

    /**
     * The multiplier is ignored here, while Glide first shows a smaller thumbnail load.
     */
    public RequestBuilder thumbnail(float sizeMultiplier) {
        return this;
    }

    /**
     * The strategy is ignored here, while Glide caches on disk as it is told.
     */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    public void into(ImageView view) {
        view.setTag(url);
        if (url == null) return;
        LOADER.execute(() -> {
            Bitmap bitmap;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                Log.w("Glide", "Load failed for " + url, e);
                return;
            }
            MAIN.post(() -> {
                if (url.equals(view.getTag()) && bitmap != null) view.setImageBitmap(bitmap);
            });
        });
    }
}
