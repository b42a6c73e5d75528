// Stands in for ARouter's @Autowired (com.alibaba.android:arouter-annotation): a field that
// ARouter.inject fills from the intent extras (or a fragment's arguments) under this name, or the
// field's own name when none is given.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
    String name() default "";
}
