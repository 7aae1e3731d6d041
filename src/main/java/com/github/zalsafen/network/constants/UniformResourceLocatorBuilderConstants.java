/*
 * Supplies query-string separators: "?" before the first pair, "&" between pairs, "=" inside each
 * pair, as in "?a=1&b=2".
 */
package com.github.zalsafen.network.constants;

/**
 * 统一资源定位符建造器 常量
 *
 */
public enum UniformResourceLocatorBuilderConstants {
    FIRST_CONNECTOR("?"),
    CONNECTOR("&"),
    LINK("=")
    ;

    private String value;

    UniformResourceLocatorBuilderConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
