/*
 * Holds the string "value" as a constant, the same name as the element each request annotation
 * declares.
 */
package com.github.zalsafen.network.constants;

/**
 * 注解的方法返回value 名称
 *
 */
public enum RequestConstants {
    VALUE("value");

    private String value;

    RequestConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
