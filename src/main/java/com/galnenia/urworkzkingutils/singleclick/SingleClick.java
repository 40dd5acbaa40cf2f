/*
 * Annotates methods with a click interval that defaults to 3000. RUNTIME retention keeps the value
 * readable through reflection while the app runs.
 */
package com.galnenia.urworkzkingutils.singleclick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick {
    /**
     * 快速点击的间隔
     */
    long value() default 3000L;
}
