/* Stand-in for the android-eventbus library's @Subcriber annotation: marks a one-argument method that receives the events posted with this tag. */
package org.android.eventbus.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subcriber {
	String tag() default "";
}
