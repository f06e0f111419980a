package androidx.appcompat.app

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.LayoutInflaterCompat
import com.dornelia.base.utils.AppUtil

/**
 * The app's theme for views inflated with the Application context (floating windows, global popups):
 * the Application gets the default theme, and its LayoutInflater a factory that builds the AppCompat
 * widgets. It sits in this package to call AppCompatViewInflater's package-private createView.
 */
object ApplicationInflaterHelper {

    @JvmStatic
    fun installFactory(themeStyleId: Int) {
        val app = AppUtil.instance.context
        app.setTheme(themeStyleId)
        val inflater = LayoutInflater.from(app)
        if (inflater.factory2 != null) return
        val viewInflater = AppCompatViewInflater()
        LayoutInflaterCompat.setFactory2(inflater, object : LayoutInflater.Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                viewInflater.createView(parent, name, context, attrs, false, true, true, false)

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                onCreateView(null, name, context, attrs)
        })
    }
}
