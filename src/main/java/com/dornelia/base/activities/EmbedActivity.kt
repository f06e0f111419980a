/*
 * Hosts one fragment chosen by class name. Bound parameters supply that name and the fragment's
 * arguments, and init creates the fragment by reflection, requires it to implement
 * FragmentVisibilityChild, and adds it to a FrameLayout with a fixed id while hiding any other
 * visible fragment. Because the generic is ViewBinding itself, no binding is inflated and the
 * layout is built in code.
 */
package com.dornelia.base.activities

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dornelia.base.fragment.FragmentVisibilityChild
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.im.base.R

/**
 * 该页面代表没有UI，用于fragment使用startActivity直接启动的入口，进行Fragment的绑定
 */
class EmbedActivity : BaseKtActivity<ViewBinding>() {


    //将fragment的arguments作为activity的拉起参数
    @BundleParams("arguments")
    private var arguments: Bundle? = null

    /**
     * Filled from the launching intent by the parameter binding in the base onCreate; left empty,
     * Class.forName fails.
     */
    @BundleParams("fragClassName")
    private val fragClassName = ""//fragment类名，框架进行反射创建的

    override fun init(savedInstanceState: Bundle?) {
        val contentFrameLayout = FrameLayout(this).apply {
            id = R.id.fl_embed_activity_id
        }
        setContentView(contentFrameLayout)

        // Needs a public no-argument constructor; the next cast throws if the class is not
        // FragmentVisibilityChild.
        val fragment = Class.forName(fragClassName).newInstance() as Fragment
        //必须是FragmentVisibilityChild
        fragment as FragmentVisibilityChild
        fragment.arguments = arguments
        //保证fragment展示，同时隐藏其他可见的fragment，避免数据交错
        val containerId = contentFrameLayout.id
        // The new instance's hash code serves as its tag.
        val tag = fragment.hashCode().toString()
        val transaction = getCurrentFragmentManager().beginTransaction()
        // Any fragment in the manager that is not FragmentVisibilityChild throws here.
        val visibleFragment = getCurrentFragmentManager().fragments.firstOrNull {
            if (it !is FragmentVisibilityChild) {
                throw IllegalStateException("该方法只适合继承FragmentVisibilityChild的Fragment")
            }
            it.isVisibleParent
        }
        if (visibleFragment != null && visibleFragment !== fragment) {
            transaction.hide(visibleFragment)
        }
        // A freshly created fragment is not added yet, so this path adds it.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else if (containerId != 0) {
            transaction.add(containerId, fragment, tag)
        }
        // Commits synchronously, before init returns.
        transaction.commitNow()
    }

    override fun bindData() {
    }
}
