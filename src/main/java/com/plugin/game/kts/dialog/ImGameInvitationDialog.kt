/*
 * Builds nested pagers: one outer page for each series type, each holding a two-page pager for my
 * scripts and hot scripts, and each of those holding its own refreshable list. All the lists share
 * one selected script, so picking a script in any list clears the mark in the others. The invite
 * button passes the selection to StartHallUtil.createOrSelectHall. When that reports a room id,
 * the dialog hands the script and the id to onCreateSuccessCallback and closes. syncTab keeps each
 * tab group and its pager in step.
 */
package com.plugin.game.kts.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.script.kts.ext.loadUrlDefaultScriptImg
import com.dornelia.base.dialog.BaseViewBindingDialog
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.page.MyPage
import com.dornelia.base.ui.IUIContext
import com.dornelia.interact.game.bean.resp.ImGameInvitationScriptRoomBean
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.databinding.GameAdapterImGameInvitationScriptItemBinding
import com.plugin.game.databinding.GameDialogImGameInvitationBinding
import com.plugin.game.databinding.GameFragImGameInvitationScriptBinding
import com.plugin.game.databinding.GameFragImGameInvitationScriptItemBinding
import com.plugin.game.kts.bean.resp.ImGameInvitationScriptResp
import com.plugin.game.kts.vm.ImGameInvitationVM

/**
 * 聊天里邀请对方玩游戏：按系列分类（双人组队、长文、冒险）和“我的/热门”选一个剧本，
 * 创建（或切换到）它的房间，再把房间回调给聊天去发邀请
 */
class ImGameInvitationDialog(
    ui: IUIContext,
    private val onCreateSuccessCallback: (ImGameInvitationScriptRoomBean) -> Unit
) : BaseViewBindingDialog<GameDialogImGameInvitationBinding>(ui) {

    /**
     * An index into this array is the position of an outer page.
     */
    private val seriesTypes = intArrayOf(
        ImGameInvitationScriptResp.SERIES_TYPE_DOUBLE,
        ImGameInvitationScriptResp.SERIES_TYPE_TALES,
        ImGameInvitationScriptResp.SERIES_TYPE_ADVENTURE
    )

    /**
     * The one selection shared by every list; it is null until the user taps a script.
     */
    private var selected: ImGameInvitationScriptResp? = null
    /**
     * Holds every list adapter created so far, so that a tap can redraw all of them.
     */
    private val lists = ArrayList<ScriptListAdapter>()

    override fun onCreate() {
        vb.vpScriptPager.adapter = PagesAdapter(seriesTypes.size) { parent, position ->
            val page = GameFragImGameInvitationScriptBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Page 0 lists my scripts, page 1 the hot ones.
            page.vpMyOrHotPager.adapter = PagesAdapter(2) { p, myOrHot ->
                scriptList(p, seriesTypes[position], myOrHot == 0)
            }
            syncTab(page.mrgMyOrHotTab, page.vpMyOrHotPager)
            page.root
        }
        syncTab(vb.mrgScriptTab, vb.vpScriptPager)
        vb.tvInvitation.setOnFastClickListener {
            // Copied to a local variable so that the null check still holds inside the callback.
            val script = selected
            if (script == null) {
                "请选择一个剧本".toast()
                return@setOnFastClickListener
            }
            val context = activity ?: return@setOnFastClickListener
            StartHallUtil.createOrSelectHall(context, script.dsId, 0, 0, { roomId ->
                onCreateSuccessCallback(
                    ImGameInvitationScriptRoomBean(
                        script.authorName, script.dsId, script.seriesBrief, script.seriesCoverUrl,
                        script.seriesName, script.seriesType, roomId
                    )
                )
                // The dialog is dismissed only inside the success callback.
                dismiss()
            }, false)
        }
    }

    private fun syncTab(tab: com.dornelia.base.widget.MyRadioGroup, pager: ViewPager2) {
        // A negative position, meaning no tab is checked, leaves the pager where it is.
        tab.setOnItemCheckChangedListener { _, position -> if (position >= 0) pager.currentItem = position }
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The tab is set only when it differs, so a tab change that has already moved the
                // pager does not set the tab a second time.
                if (tab.checkedPosition != position) tab.setCheckedPosition(position)
            }
        })
    }

    private fun scriptList(parent: ViewGroup, seriesType: Int, isMyScript: Boolean): android.view.View {
        val item = GameFragImGameInvitationScriptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The key joins the series type and isMyScript, for example "<type>,true" for a my-scripts
        // list. Each of the six lists therefore keeps its own ViewModel in this dialog, and a
        // rebuilt page gets the same ViewModel back.
        val vm = ViewModelProvider(this)["$seriesType,$isMyScript", ImGameInvitationVM::class.java]
        // Each list has its own page counter. Refresh resets it, load-more advances it, and the
        // observer below reads it to choose between replacing and appending.
        val page = MyPage()
        val adapter = ScriptListAdapter()
        lists.add(adapter)
        item.rvItemList.adapter = adapter
        item.srlRefresh.setOnRefreshListener { vm.loadScriptData(seriesType, isMyScript, page.reset()) }
        item.srlRefresh.setOnLoadMoreListener { vm.loadScriptData(seriesType, isMyScript, page.nextPage()) }
        observeThis(vm.scriptList) {
            // A first-page result replaces the data, and any later page is appended.
            if (page.isFirstPage) adapter.data.clear()
            adapter.data.addAll(it)
            adapter.notifyDataSetChanged()
            item.srlRefresh.finishRefresh()
            item.srlRefresh.finishLoadMore()
        }
        // reInit starts the first load as soon as the page is created.
        vm.loadScriptData(seriesType, isMyScript, page.reInit())
        return item.root
    }

    private inner class ScriptListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val data = ArrayList<ImGameInvitationScriptResp>()

        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val b = GameAdapterImGameInvitationScriptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(b.root) {}.also { it.itemView.tag = b }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val b = holder.itemView.tag as GameAdapterImGameInvitationScriptItemBinding
            val bean = data[position]
            b.rivScript.loadUrlDefaultScriptImg(bean.seriesCoverUrl)
            b.tvScriptName.text = bean.seriesName
            // The comparison is by identity, so only the exact object that was tapped is marked.
            b.ivSelected.isSelected = bean === selected
            holder.itemView.setOnFastClickListener {
                selected = bean
                // Every list redraws, so the old mark disappears in whichever list it was in.
                lists.forEach { it.notifyDataSetChanged() }
            }
        }
    }

    private class PagesAdapter(
        private val count: Int,
        private val createPage: (ViewGroup, Int) -> android.view.View
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        /**
         * The position doubles as the view type, so onCreateViewHolder knows which page to build.
         * Each page is built whole when its holder is created, so onBindViewHolder has nothing to
         * do.
         */
        override fun getItemViewType(position: Int) = position
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = createPage(parent, viewType)
            // The pages fill the pager, as ViewPager2 requires of its pages.
            page.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return object : RecyclerView.ViewHolder(page) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
