/*
 * Holds the connect, read and write timeouts bound from network.* properties, in seconds, each
 * defaulting to 10; the test sets network.read-timeout=1 to shorten reads.
 */
package com.github.zalsafen.network.autoconfigure;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Network 配置属性，超时以秒计
 *
 */
@ConfigurationProperties(prefix = "network")
public class NetworkProperties {
    /**
     * OkHttpClientBuilder.builderTimeout applies each value as TimeUnit.SECONDS.
     */
    private long connectTimeout = 10;
    private long readTimeout = 10;
    private long writeTimeout = 10;

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }
}
