/*
 * Supplies a JDK dynamic proxy for the interface type set by the bean definition; its own handler
 * sends no requests.
 */
package com.github.zalsafen.network.core.factory;

import java.lang.reflect.Proxy;

import org.springframework.beans.factory.FactoryBean;

/**
 * Network 接口代理工厂
 *
 */
public class NetworkFactory<T> implements FactoryBean<T> {
    private Class<T> type;

    public void setType(final Class<T> type) {
        this.type = type;
    }

    @Override
    public T getObject() {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Interface methods return null here, because NetworkAspect's advice makes the HTTP
            // call without proceeding.
            if (method.getDeclaringClass() != Object.class) {
                return null;
            }
            // equals compares identity with the proxy, while hashCode and toString run on this
            // factory.
            return "equals".equals(method.getName()) ? proxy == args[0] : method.invoke(this, args);
        }));
    }

    @Override
    public Class<?> getObjectType() {
        return type;
    }
}
