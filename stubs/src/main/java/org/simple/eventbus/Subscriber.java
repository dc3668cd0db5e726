// Stand-in for AndroidEventBus 1.0.5 (org.simple.eventbus): marks a one-parameter method that receives events.
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {

    /** Events posted with this tag reach the method; post(Object) uses the default tag. */
    String tag() default EventBus.DEFAULT_TAG;

    ThreadMode mode() default ThreadMode.MAIN;
}
