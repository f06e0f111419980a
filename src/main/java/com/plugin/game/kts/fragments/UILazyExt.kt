package com.plugin.game.kts.fragments

import com.dornelia.base.ui.IUIContext
import com.dornelia.base.ui.UILazyDelegate

/**
 * `by uiLazy { }`: a lazy value tied to this UI, as UILazyDelegate gives it.
 */
internal fun <T> IUIContext.uiLazy(initializer: () -> T): Lazy<T> = UILazyDelegate(this, initializer)
