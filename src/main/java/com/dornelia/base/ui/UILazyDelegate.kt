/*
 * Caches the value per view lifecycle, so objects tied to a view are rebuilt after the view is
 * recreated.
 */
package com.dornelia.base.ui

import com.dornelia.base.ext.obs.doOnDestroyed

/**
 * 与UI生命周期绑定的lazy：第一次取值时创建，UI的视图生命周期销毁后丢弃，下次取值重新创建
 */
class UILazyDelegate<T>(private val ui: IUIContext, private val initializer: () -> T) : Lazy<T> {

    private var holder: Holder<T>? = null

    /**
     * Boxing the value lets a null T be cached: a null holder means nothing has been created yet,
     * while a held null is still a value.
     */
    private class Holder<T>(val value: T)

    override val value: T
        get() {
            holder?.let { return it.value }
            val created = Holder(initializer())
            holder = created
            // holder === created keeps an older view's destroy callback from dropping a value made
            // for a newer view. If the view lifecycle is already destroyed, the holder is cleared
            // at once and the next get creates the value again.
            ui.viewLifecycleWithCallback { lifecycle ->
                lifecycle?.doOnDestroyed { if (holder === created) holder = null }
            }
            return created.value
        }

    override fun isInitialized(): Boolean = holder != null
}
