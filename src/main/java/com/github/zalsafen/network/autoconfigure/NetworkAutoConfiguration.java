/*
 * Registers a NetworkAspect bean built from the bound NetworkProperties, but only when some bean
 * in the context carries EnableNetwork.
 */
package com.github.zalsafen.network.autoconfigure;

import com.github.zalsafen.network.annotation.EnableNetwork;
import com.github.zalsafen.network.aspect.NetworkAspect;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.condition.ConditionalOnBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Network 自动配置
 *
 */
@Configuration
@EnableConfigurationProperties(NetworkProperties.class)
@ConditionalOnBean(annotation = EnableNetwork.class)
public class NetworkAutoConfiguration {
    private static final Logger log = LoggerFactory.getLogger(NetworkAutoConfiguration.class);

    /**
     * Injected by Spring before the bean method runs; the aspect gets this same properties
     * instance.
     */
    @Resource
    private NetworkProperties networkProperties;

    /**
     * If the application already defines a NetworkAspect bean, this method is skipped and that
     * bean is used instead.
     */
    @Bean
    @ConditionalOnMissingBean(value = NetworkAspect.class)
    public NetworkAspect networkAspect(){
        return new NetworkAspect(networkProperties);
    }

}
