// Stand-in for the partner SDK's OkHttpNetworkLayer (outside code): instead of HTTP it hands each
// request to the backend stand-in inside the SDK (PartnerBackend); no network is used.
// HttpClientConfigurer is the hook that would adjust the HTTP client.
package com.anchorfree.partner.api.network;

import com.anchorfree.partner.api.data.CallbackData;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import java.net.HttpURLConnection;
import java.util.Map;

public class OkHttpNetworkLayer implements INetworkLayer {
    private volatile boolean closed;

    @Override
    public void d(String baseUrl, String path, Map<String, String> data, PartnerApiImpl.TaskApiCallback<?> callback) {
        if (closed) {
            callback.b(new IllegalStateException("Network layer closed"));
            return;
        }
        try {
            callback.a(new CallbackData(PartnerBackend.INSTANCE.answer(path, data), HttpURLConnection.HTTP_OK));
        } catch (Exception e) {
            callback.b(e);
        }
    }

    @Override
    public void c() {
        closed = true;
    }

    public interface HttpClientConfigurer {
        void a(okhttp3.OkHttpClient.Builder builder);
    }
}
