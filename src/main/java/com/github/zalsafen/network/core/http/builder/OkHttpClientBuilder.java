/*
 * Static helper that copies NetworkProperties' three timeouts onto a caller's OkHttp builder.
 */
package com.github.zalsafen.network.core.http.builder;

import com.github.zalsafen.network.autoconfigure.NetworkProperties;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 客户端建造器
 *
 */
public class OkHttpClientBuilder {
    private OkHttpClientBuilder() {
    }

    /**
     * Changes the given builder in place and returns nothing, so the caller builds the client
     * afterwards.
     */
    public static void builderTimeout(final OkHttpClient.Builder builder, final NetworkProperties networkProperties) {
        builder.connectTimeout(networkProperties.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(networkProperties.getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(networkProperties.getWriteTimeout(), TimeUnit.SECONDS);
    }
}
