/*
 * Shows system notifications as a chat-style RecyclerView whose row layout is chosen by each
 * bean's contentType: time headers, plain text, a single picture, picture-text with any number of
 * pictures, tips, and a fallback row for anything else. init sets up the list helper, the spacing
 * and the read-state scroll listener, and registers every row type before reInitAndBind clears the
 * list and starts observing system message changes. Incoming messages go through
 * DetailMsgConvertHelper, which shares this activity's adapter and list helper, so converted rows
 * land in the list shown here.
 */
package com.dornelia.im.chat.system

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.interfaces.IHeaderFooterListAdapter
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.adapter.simple.BaseMultiItemAdapter
import com.dornelia.base.ext.obs.observerAllWhenActive
import com.dornelia.base.ext.view.SimplePictureAdapter
import com.dornelia.base.ext.view.loadUrl
import com.dornelia.base.ext.view.setAdapterSpacesItemDecoration
import com.dornelia.base.ui.UILazyDelegate
import com.dornelia.im.chat.detail.DetailMsgConvertHelper
import com.dornelia.im.chat.manager.IMsgManager
import com.dornelia.im.chat.system.data.adapter.SystemMessageBean
import com.dornelia.im.chat.system.data.adapter.SystemPictureTextBean
import com.dornelia.im.chat.system.vm.SystemMsgDetailVM
import com.dornelia.im.databinding.ImActSystemMessageDetailBinding
import com.dornelia.im.databinding.ImAdapterChatMessageDetailTimeBinding
import com.dornelia.im.databinding.ImAdatperSystemMessageDetailPictureTextBinding
import com.dornelia.im.databinding.ImAdatperSystemMessageDetailTipBinding
import com.dornelia.im.databinding.ImAdatperSystemMessageDetailUnsupportedBinding
import com.dornelia.jump.JumpUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class SystemMessageDetailActivity : DefFullBackgroundKtActivity<ImActSystemMessageDetailBinding>() {

    /**
     * The single multi-type adapter shared by the list helper, the convert helper and every row
     * registration below; rows are picked by matching bean.contentType.
     */
    private val adapter = BaseAdapter
        .createMulti<SystemMessageBean<*>>()
    private val chatListUiHelper by UILazyDelegate(this) {
        ChatDetailUiAdapterHelper(
            vb.rvList,
            adapter,
            tvUnRead = vb.tvUnread,
        )
    }

    private val msgConvertHelper by UILazyDelegate(this) {
        DetailMsgConvertHelper(
            uiAdapterHelper = chatListUiHelper,
            adapter = adapter,
        )
    }
    private val vm by UILazyDelegate(this) {
        ViewModelProvider(this)[SystemMsgDetailVM::class.java]
    }

    /**
     * Ensures the read-state update is requested at most once; nothing shown here sets it back to
     * true.
     */
    private var scrollShouldCheckUnread = true

    override fun init(savedInstanceState: Bundle?) {
        chatListUiHelper.init()
        // Converts 15dp to pixels with rounding, e.g. density 2.75 gives 15*2.75+0.5 = 41.75,
        // truncated to 41.
        vb.rvList.setAdapterSpacesItemDecoration(
            (15 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        )
        vb.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if(scrollShouldCheckUnread){
                    //检查全部已读
                    val lastPosition = (vb.rvList.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: -1
                    val findLastVisibleItem = adapter.list.getOrNull(lastPosition)
                    if(findLastVisibleItem != null){
                        // Only the last visible row is checked; readState 0 counts as unread, and
                        // finding one triggers a single updateReadState call.
                        if(findLastVisibleItem.readState == 0.toShort()){
                            vm.updateReadState()
                            scrollShouldCheckUnread = false
                        }
                    }
                }
            }
        })
        //时间组
        addTypeMultipleItem(
            -10
        ) { _: BaseMultiItemAdapter<SystemMessageBean<*>>, _: BaseViewHolder<ImAdapterChatMessageDetailTimeBinding>, vb: ImAdapterChatMessageDetailTimeBinding, bean: SystemMessageBean<Unit?> ->
            val sendTime = bean.sendTime
            val now = Calendar.getInstance()
            val sendCalendar = Calendar.getInstance()
            sendCalendar.timeInMillis = sendTime
            //当天只显示时间，当年省略年份
            val pattern = if (now.get(Calendar.YEAR) == sendCalendar.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == sendCalendar.get(Calendar.DAY_OF_YEAR)) {
                "HH:mm"
            } else if (now.get(Calendar.YEAR) == sendCalendar.get(Calendar.YEAR)) {
                "MM月dd日 HH:mm"
            } else {
                "yyyy年MM月dd日 HH:mm"
            }
            // Formats with the default FORMAT-category locale, building the Date from sendTime in
            // epoch milliseconds.
            vb.tvTime.text = SimpleDateFormat(pattern, Locale.getDefault(Locale.Category.FORMAT)).format(Date(sendTime))
        }

        //文本
        addTypeMultipleItem(
            1
        ) { _: BaseMultiItemAdapter<SystemMessageBean<*>>, holder: BaseViewHolder<ImAdatperSystemMessageDetailPictureTextBinding>, vb: ImAdatperSystemMessageDetailPictureTextBinding, bean: SystemMessageBean<String> ->
            setCommData(holder, vb.llClickMore, bean)
            // Text rows use the same picture-text binding, so both picture views are hidden and
            // the title is fixed text.
            vb.rvPictures.visibility = View.GONE
            vb.rivSinglePicture.visibility = View.GONE
            vb.tvTitle.text = "系统通知"
            vb.tvContent.text = bean.content
        }

        //单张图
        addTypeMultipleItem(
            2
        ) { _: BaseMultiItemAdapter<SystemMessageBean<*>>, holder: BaseViewHolder<ImAdatperSystemMessageDetailPictureTextBinding>, vb: ImAdatperSystemMessageDetailPictureTextBinding, bean: SystemMessageBean<String> ->
            setCommData(holder, null, bean)
            vb.rvPictures.visibility = View.GONE
            vb.rivSinglePicture.loadUrl(bean.content)
            vb.tvTitle.visibility = View.GONE
            vb.tvContent.visibility = View.GONE
        }

        //图文带有N张图片
        addTypeMultipleItem(
            3
        ) { _: BaseMultiItemAdapter<SystemMessageBean<*>>, holder: BaseViewHolder<ImAdatperSystemMessageDetailPictureTextBinding>, vb: ImAdatperSystemMessageDetailPictureTextBinding, bean: SystemMessageBean<SystemPictureTextBean> ->
            setCommData(holder, vb.llClickMore, bean)
            // Zero URLs hide both picture views, exactly one uses the single image view, and two
            // or more switch to the nested grid list.
            when (bean.content.urls.size) {
                0 -> {
                    vb.rvPictures.visibility = View.GONE
                    vb.rivSinglePicture.visibility = View.GONE
                }
                1 -> {
                    vb.rvPictures.visibility = View.GONE
                    vb.rivSinglePicture.visibility = View.VISIBLE
                    vb.rivSinglePicture.loadUrl(bean.content.urls[0])
                }
                else -> {
                    vb.rvPictures.visibility = View.VISIBLE
                    vb.rivSinglePicture.visibility = View.GONE
                    vb.rvPictures.setAdapterSpacesItemDecoration(
                        (10 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                    )
                    // Reuses the nested list's adapter when it is already a BaseListAdapter;
                    // otherwise it creates a SimplePictureAdapter with 5dp corners and attaches
                    // it, so later binds of this holder skip creation.
                    val rvAdapter = vb.rvPictures.adapter.takeIf {
                        it is BaseListAdapter<*, *>
                    } ?: SimplePictureAdapter(
                        cornerRadius = (5 * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    ).also {
                        vb.rvPictures.adapter = it
                    }
                    @Suppress("UNCHECKED_CAST")
                    (rvAdapter as BaseListAdapter<*, String>).notifyDataSetChanged(bean.content.urls)
                }
            }
            vb.tvTitle.text = bean.content.title
            vb.tvContent.text = bean.content.content
        }

        //提示
        addTypeMultipleItem(
            5
        ) { _: BaseMultiItemAdapter<SystemMessageBean<*>>, holder: BaseViewHolder<ImAdatperSystemMessageDetailTipBinding>, vb: ImAdatperSystemMessageDetailTipBinding, bean: SystemMessageBean<String> ->
            setCommData(holder, null, bean)
            // Tip rows show only the content string.
            vb.tvMsg.text = bean.content
        }

        //无效类型
        adapter.addDefaultMultipleItem<ImAdatperSystemMessageDetailUnsupportedBinding>()

        // Runs after all row types are registered, so the first data delivered already finds a
        // matching layout.
        reInitAndBind()
    }

    /**
     * Makes the whole row clickable to jump to the bean's target, and shows llMore only when
     * bean.jumpType is not 0.
     */
    private fun setCommData(
        holder: BaseViewHolder<*>,
        llMore: ViewGroup?, bean: SystemMessageBean<*>
    ) {
        //防快速点击，条目位置有效时才跳转
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            // Per-listener time of the last tap. It is updated on every tap, even ignored ones, so
            // taps 200ms apart (e.g. at 1000, 1200, 1400) fire only the first, since each gap is
            // under 300ms.
            var timestamp = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (holder.itemView.isClickable && currentTimeMillis - timestamp >= 300L) {
                    val bindingAdapter = holder.bindingAdapter
                    // Uses layoutPosition when it is valid, falling back to bindingAdapterPosition
                    // when it is negative.
                    val holderPosition =
                        if (holder.layoutPosition < 0) holder.bindingAdapterPosition else holder.layoutPosition
                    // Subtracts the header count so the index refers to data rows; a negative
                    // result means a header row or a holder with no position, and no jump is made.
                    val position = if (bindingAdapter is IHeaderFooterListAdapter<*>) {
                        holderPosition - bindingAdapter.headerViewCount
                    } else {
                        holderPosition
                    }
                    if (position >= 0) {
                        JumpUtil.jump(this@SystemMessageDetailActivity, bean)
                    }
                }
                timestamp = currentTimeMillis
            }
        })
        // jumpType 0 means no jump target, so the "more" hint is hidden.
        llMore?.visibility =
            if (bean.jumpType == 0) View.GONE else View.VISIBLE
    }

    /**
     * Registers a row type matched by contentType == type, with the binding class taken from the
     * reified VB. The bean is cast unchecked to SystemMessageBean<T>, so T must match the content
     * actually stored for that contentType, or reading content fails with a cast error.
     */
    private inline fun <reified VB : ViewBinding, reified T> addTypeMultipleItem(
        type: Short,
        crossinline onBindListViewHolderCallback: (BaseMultiItemAdapter<SystemMessageBean<*>>, BaseViewHolder<VB>, VB, SystemMessageBean<T>) -> Unit,
    ) {
        adapter.addMultipleItem<VB>(
            { _, _, bean -> bean.contentType == type }
        ) { multiAdapter, holder, vb, bean ->
            @Suppress("UNCHECKED_CAST")
            onBindListViewHolderCallback(multiAdapter, holder, vb, bean as SystemMessageBean<T>)
        }
    }

    /**
     * Left empty; loading starts from reInitAndBind at the end of init.
     */
    override fun bindData() {
    }

    /**
     * Empties the list, then registers for system message changes. When convertMsgs invokes its
     * callback, the whole cycle runs again: the list is cleared and observation is registered once
     * more.
     */
    private fun reInitAndBind() {
        adapter.notifyDataSetChanged(null)
        // If the registration returns null, nothing is observed and the list stays empty;
        // otherwise updates are delivered while this activity is active.
        IMsgManager.registerSystemMsgChangedLiveData(this)?.observerAllWhenActive(this) { _, infos ->
            msgConvertHelper.convertMsgs(infos) {
                reInitAndBind()
            }
        }
    }

}
