/*
 * Nests two public empty annotations with SOURCE retention, so the compiler discards them and
 * runtime reflection cannot see them.
 */
package com.dornelia.base.widget.shape;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShapeDef {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface GradientType {

    }

}
