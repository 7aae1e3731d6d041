/*
 * Marks a method with one required string, kept at runtime so reflection can read it from the
 * method.
 */
package com.github.zalsafen.network.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * post类型注解
 *
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Inherited
public @interface PostRequest {
    /**
     * No default, so every use must supply a string.
     */
    String value();
}
