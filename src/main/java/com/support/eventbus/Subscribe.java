/*
 * Runtime retention lets EventBus find marked methods by reflection.
 */
package com.support.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method of a registered object as receiving the events posted under tag.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    /**
     * Handlers without a tag receive only events posted with the empty tag.
     */
    String tag() default "";
}
