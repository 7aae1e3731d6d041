/*
 * Static factory that makes an OkHttp client from a fresh builder whose timeouts are set from
 * NetworkProperties.
 */
package com.github.zalsafen.network.core.http.factory;

import com.github.zalsafen.network.autoconfigure.NetworkProperties;
import com.github.zalsafen.network.core.http.builder.OkHttpClientBuilder;

import okhttp3.OkHttpClient;

/**
 * OkHttp 客户端建造器工厂类
 *
 */
public class OkHttpClientBuilderFactory {
    /**
     * Private so the class is never instantiated.
     */
    private OkHttpClientBuilderFactory() {
    }

    public static OkHttpClient createdOkHttp(final NetworkProperties networkProperties) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Must run before build(), because the built client's settings can't be changed
        // afterwards.
        OkHttpClientBuilder.builderTimeout(builder, networkProperties);
        return builder.build();
    }
}
