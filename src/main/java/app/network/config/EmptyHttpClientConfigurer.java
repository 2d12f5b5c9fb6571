/*
 * Supplies an OkHttp client configurer that leaves the builder untouched; the shared instance fits
 * anywhere a configurer is required.
 */
package app.network.config;

import com.anchorfree.partner.api.network.OkHttpNetworkLayer;

import okhttp3.OkHttpClient;

public final class EmptyHttpClientConfigurer implements OkHttpNetworkLayer.HttpClientConfigurer {
    public static final EmptyHttpClientConfigurer instance = new EmptyHttpClientConfigurer();

    // Leaves the client builder unchanged.
    @Override public void a(OkHttpClient.Builder builder) {}
}
