package androidx.fragment.app

/**
 * The app's base of BaseKtFragment. It sits in this package to reach Fragment's package-private
 * generateActivityResultKey(), and it keeps the state that the visibility checks read: whether the
 * fragment is shown and hidden by a FragmentManager or paged by a ViewPager adapter (which drives
 * it through setMenuVisibility), and whether it has been resumed since its view was made.
 */
abstract class InternalBasicFragment : Fragment() {

    private var pagedByAdapter = false

    private var firstResumed = false

    /**
     * 是否由FragmentManager的show/hide控制可见性（否则由ViewPager的menuVisibility控制）
     */
    fun isFragmentManager(): Boolean = !pagedByAdapter

    fun isFmHidden(): Boolean = isHidden

    fun isVpVisible(): Boolean = isMenuVisible

    /**
     * 视图创建后是否已经resume过
     */
    fun isFirstResumed(): Boolean = firstResumed

    fun generateActivityResultKey2(): String = generateActivityResultKey()

    override fun setMenuVisibility(menuVisible: Boolean) {
        pagedByAdapter = true
        super.setMenuVisibility(menuVisible)
    }

    override fun onResume() {
        firstResumed = true
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onClearVisibleState()
    }

    /**
     * 视图销毁时清除可见性状态
     */
    protected open fun onClearVisibleState() {
        firstResumed = false
    }
}
