package com.dornelia.base.utils.param

/**
 * 标记从Intent extras或Fragment arguments自动取值的字段，[value]为key，见[ParamsUtils]
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class BundleParams(val value: String)
