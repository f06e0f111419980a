package com.dornelia.script.kts.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dornelia.base.utils.ActivityStackManager
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.activities.BaseKtActivity
import com.dornelia.interact.app.IAppInteract
import com.dornelia.interact.app.IHomeCallbackVM
import com.dornelia.interact.game.IGameInteract
import com.dornelia.interact.im.IIMInteract
import com.dornelia.interact.mine.IMineInteract
import com.dornelia.script.R
import com.dornelia.script.databinding.ViewBottomItemBinding
import com.dornelia.script.kts.home.vm.HomeCallbackVM

/**
 * Home with four tabs at the IAppInteract.TAB_* positions. Each tab's page comes from its module
 * through the interact interfaces and is created the first time the tab is shown.
 */
class HomeKtActivity : BaseKtActivity<ViewBinding>() {

    companion object {
        private const val KEY_TAB = "tabPosition"

        private val TAB_NAMES = arrayOf("首页", "找朋友", "消息", "我的")

        private val TAB_ICONS = intArrayOf(
            R.drawable.app_ic_home_home,
            R.drawable.app_ic_home_find,
            R.drawable.app_ic_home_msg,
            R.drawable.app_ic_home_mine
        )

        /**
         * Brings home to the front; IAppInteract.TAB_UNCHANGED keeps the tab that is showing. Without a
         * home to go back to, the task is cleared (as the login clears it), so nothing of the login stays under home.
         */
        fun start(tabPosition: Int) {
            val context = AppUtil.getInstance().context
            context.startActivity(
                Intent(context, HomeKtActivity::class.java)
                    .putExtra(KEY_TAB, tabPosition)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .addFlags(if (ActivityStackManager.hasHomeActivity()) 0 else Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    private val tabItems = arrayListOf<ViewBottomItemBinding>()
    private var currentTab = IAppInteract.TAB_UNCHANGED

    private val homeCallbackVM: HomeCallbackVM by lazy {
        IAppInteract.getHomeCallbackVM(this) as HomeCallbackVM
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_home_kt)
        val bottom = findViewById<LinearLayout>(R.id.hbvBottom)
        TAB_NAMES.forEachIndexed { position, name ->
            val item = ViewBottomItemBinding.inflate(layoutInflater, bottom, true)
            item.root.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            item.ivIcon.setImageResource(TAB_ICONS[position])
            item.tvName.text = name
            item.root.setOnClickListener { selectTab(position) }
            tabItems.add(item)
        }
        selectTab(intent.getIntExtra(KEY_TAB, IAppInteract.TAB_HOME).takeIf { it != IAppInteract.TAB_UNCHANGED } ?: IAppInteract.TAB_HOME)
    }

    override fun bindData() {
        IIMInteract.registerUnreadCountCallback(this) { count ->
            tabItems[IAppInteract.TAB_MSG].tvUnread.apply {
                visibility = if (count > 0) View.VISIBLE else View.GONE
                text = if (count > 99) "99+" else count.toString()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val tab = intent?.getIntExtra(KEY_TAB, IAppInteract.TAB_UNCHANGED) ?: IAppInteract.TAB_UNCHANGED
        if (tab != IAppInteract.TAB_UNCHANGED) {
            selectTab(tab)
        }
    }

    private fun selectTab(position: Int) {
        if (position == currentTab) {
            // A click on the tab that is showing goes to its page, at the IHomeCallbackVM position.
            when (position) {
                IAppInteract.TAB_HOME -> IHomeCallbackVM.HOME_POSITION_GAME
                IAppInteract.TAB_MSG -> IHomeCallbackVM.HOME_POSITION_MSG
                IAppInteract.TAB_MINE -> IHomeCallbackVM.HOME_POSITION_MINE
                else -> null
            }?.let { homeCallbackVM.onReClickTab.value = it }
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag(currentTab.toString())?.let { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(position.toString())
        if (shown != null) {
            transaction.show(shown)
        } else {
            transaction.add(R.id.flSwitchFrag, createTabFragment(position), position.toString())
        }
        transaction.commitNowAllowingStateLoss()
        currentTab = position
        tabItems.forEachIndexed { index, item ->
            item.root.isSelected = index == position
            item.ivFlower.visibility = if (index == position) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun createTabFragment(position: Int): Fragment {
        return when (position) {
            IAppInteract.TAB_FIND_FRIEND -> IMineInteract.getFindFriendFragment()
            IAppInteract.TAB_MSG -> IIMInteract.getImFragment()
            IAppInteract.TAB_MINE -> IMineInteract.getMineFragment()
            else -> IGameInteract.getHomeGameFragment()
        }
    }
}
