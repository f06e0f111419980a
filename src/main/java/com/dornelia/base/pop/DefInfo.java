/*
 * Holds two empty annotations that are kept only in source, so compiled classes carry no trace of
 * them.
 */
package com.dornelia.base.pop;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class DefInfo {

    @Retention(RetentionPolicy.SOURCE)
    @interface PopGravityDef {

    }

    @Retention(RetentionPolicy.SOURCE)
    @interface BackgroundTypeDef {

    }

}
