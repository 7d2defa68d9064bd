package com.zenlara.sdk.ad.model;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 请求参数字段
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /**
     * 是否作为请求参数发送
     */
    boolean isParas() default true;

    /**
     * 发送时的参数名,为空则用字段名
     */
    String name() default "";
}
