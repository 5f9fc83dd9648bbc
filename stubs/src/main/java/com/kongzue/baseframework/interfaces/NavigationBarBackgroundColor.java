// Stand-in for kongzue BaseFramework's @NavigationBarBackgroundColor
// (com.kongzue.baseframework.interfaces): the navigation bar colour BaseActivity sets.
package com.kongzue.baseframework.interfaces;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NavigationBarBackgroundColor {
    int r();

    int g();

    int b();
}
