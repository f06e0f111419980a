/*
 * Feeds a caller-built list of Fragment instances to a ViewPager2 through FragmentStateAdapter.
 * Every constructor funnels into the FragmentManager-plus-Lifecycle one, which copies the varargs
 * into the backing list. fragList swaps that list's contents and makes the pager rebind. Item ids
 * come from each fragment's identity hash, and containsItem recomputes the same value to match
 * them.
 */
package com.dornelia.base.adapter.simple

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dornelia.base.ui.IUIContext

/**
 * # BaseFragmentPager2Adapter
 * - fragments Pager2的fragment数据适配器
 */
class BaseFragmentPager2Adapter : FragmentStateAdapter {

    private val fragments: MutableList<Fragment>

    var fragList: List<Fragment>
        get() = fragments
        set(value) {
            // The same list object is cleared and refilled rather than replaced, so the item
            // methods keep reading it. The full notify then makes the pager recheck every item id.
            fragments.clear()
            fragments.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * 使用 AppCompatActivity 初始化 Adapter
     */
    constructor(act: AppCompatActivity, vararg frags: Fragment) : this(
        act.supportFragmentManager,
        act.lifecycle,
        *frags
    )

    /**
     * 使用 Fragment 初始化 Adapter
     */
    constructor(frag: Fragment, vararg frags: Fragment) : this(
        frag.childFragmentManager,
        frag.lifecycle,
        *frags
    )

    /**
     * 使用 FragmentManager 和 Lifecycle 初始化 Adapter
     */
    constructor(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        vararg frags: Fragment
    ) : super(fm, lifecycle) {
        this.fragments = frags.toMutableList()
    }

    /**
     * 使用 ui context 初始化 Adapter
     */
    constructor(ui: IUIContext, vararg frags: Fragment) : this(
        ui.currentFragmentManager,
        ui.lifecycle,
        *frags
    )

    /**
     * 获取项数
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * 创建 Fragment
     */
    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance itself, not a new fragment, so a position always maps to
        // the fragment passed in.
        return fragments[position]
    }

    /**
     * 获取项 id
     */
    override fun getItemId(position: Int): Long {
        // The id belongs to the instance, not the position, so a fragment moved within fragList
        // keeps its id. containsItem below must use the same formula.
        return System.identityHashCode(fragments[position]).toLong()
    }

    /**
     * 是否包含项
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }
}
