package com.dornelia.im.chat.manager

import androidx.lifecycle.Observer

/** Adapts a Kotlin function to a LiveData [Observer]. */
internal class SamObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T> {

    /**
     * A null t is passed through unchanged, so function must handle null.
     */
    override fun onChanged(t: T?) {
        function.invoke(t)
    }
}
