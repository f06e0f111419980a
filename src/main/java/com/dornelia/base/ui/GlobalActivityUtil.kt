/*
 * Builds intents that make EmbedActivity host a fragment given by its class, and passes visibility
 * callbacks and type checks on to TransparentActivity. The reified overloads only capture T's
 * class and forward to the Class-based versions, which do the work.
 */
package com.dornelia.base.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dornelia.base.activities.BaseKtActivity
import com.dornelia.base.activities.EmbedActivity
import com.dornelia.base.activities.TransparentActivity
import com.dornelia.base.fragment.FragmentVisibilityChild
import com.dornelia.base.utils.AppUtil

object GlobalActivityUtil {

    inline fun <reified T> startEmbedActivity(ui: IUIContext, arguments: Bundle) where T : Fragment, T : FragmentVisibilityChild {
        startEmbedActivity(ui, T::class.java, arguments)
    }

    /**
     * The intent is built against the application context from AppUtil, so the UI context here is
     * used only to start the activity.
     */
    fun <T> startEmbedActivity(ui: IUIContext, clazz: Class<T>, arguments: Bundle? = null) where T : Fragment, T : FragmentVisibilityChild {
        ui.startActivity(createEmbedIntent(clazz, arguments))
    }

    inline fun <reified T> createEmbedIntent(arguments: Bundle? = null): Intent where T : Fragment, T : FragmentVisibilityChild {
        return createEmbedIntent(T::class.java, arguments)
    }

    /**
     * Builds an intent for [EmbedActivity] that hosts the given fragment class with its arguments.
     */
    fun <T> createEmbedIntent(clazz: Class<T>, arguments: Bundle? = null): Intent where T : Fragment, T : FragmentVisibilityChild {
        // Only the fragment's fully qualified class name goes into the intent, with the bundle
        // under its own key; a null bundle is put as well.
        return Intent(AppUtil.getInstance().context, EmbedActivity::class.java)
            .putExtra("fragClassName", clazz.name)
            .putExtra("arguments", arguments)
    }

    /**
     * The callback is handed straight to TransparentActivity.doOnVisible, which decides when it
     * runs.
     */
    fun doOnTransparentActivityVisible(callback: (BaseKtActivity<ViewBinding>) -> Unit) {
        TransparentActivity.doOnVisible(callback)
    }

    /**
     * True only when the UI context object is a TransparentActivity or a subclass of it.
     */
    fun isTransparentActivity(ui: IUIContext): Boolean {
        return ui is TransparentActivity
    }
}
