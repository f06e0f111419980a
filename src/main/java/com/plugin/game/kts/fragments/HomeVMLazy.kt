/*
 * Lazily resolves HomeVM from a ViewModelProvider scoped to the UI context. The context must also
 * be a ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package com.plugin.game.kts.fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.plugin.game.kts.vm.HomeVM
import com.dornelia.base.ui.IUIContext

class HomeVMLazy(private val uiContext: IUIContext) : () -> ViewModel {
    override fun invoke(): HomeVM = ViewModelProvider(uiContext as ViewModelStoreOwner)[HomeVM::class.java]
}
