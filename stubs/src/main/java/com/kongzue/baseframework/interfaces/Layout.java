// Stand-in for kongzue BaseFramework's @Layout (com.kongzue.baseframework.interfaces): the layout
// BaseActivity/BaseFragment inflate.
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
