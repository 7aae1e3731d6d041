/*
 * Marks a method parameter with one required string, kept at runtime so reflection can read it per
 * parameter.
 */
package com.github.zalsafen.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * param参数注解
 *
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface NetworkParam {
    /**
     * No default, so every use must supply a string.
     */
    String value();
}
