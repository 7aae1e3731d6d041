/*
 * Holds one named string constant, read through its getter.
 */
package com.github.zalsafen.network.constants;

/**
 * network 工厂常量
 *
 */
public enum NetworkFactoryConstants {
    /**
     * Sole constant; getValue returns the text passed here.
     */
    PROPERTY_VALUE("type");

    private String value;

    NetworkFactoryConstants(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
