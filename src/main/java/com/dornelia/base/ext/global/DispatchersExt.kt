/*
 * Exposes Dispatchers.Main.immediate, which skips re-dispatching when already on the main thread.
 */
package com.dornelia.base.ext.global

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

val Dispatchers.mainImmediate: MainCoroutineDispatcher get() = Dispatchers.Main.immediate
