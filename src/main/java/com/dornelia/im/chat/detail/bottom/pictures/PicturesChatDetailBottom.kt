/*
 * Shows a chat detail bottom panel that offers recent device photos for sending. The first time
 * the panel is shown, the isShowing setter requests media read permission before the panel can
 * appear. onBeforeShow then sets up the RecyclerView once, asks ImageScannerUtil for 8 photos on
 * the IO dispatcher and hands them to the adapter on the main thread. Tapping a thumbnail toggles
 * its MediaFile selection, and the send button sends the selected paths. Paths returned by the
 * full picker also go through uploadImg, which sends them, clears the selections and refreshes the
 * send count.
 */
package com.dornelia.im.chat.detail.bottom.pictures

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.common.script.utils.ChatDetailUiAdapterHelper
import com.common.script.utils.ConfigUtil
import com.common.script.utils.ImageLoad
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseListAdapter
import com.dornelia.base.bean.getAllSelectData
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.ViewBindingHelper
import com.dornelia.base.utils.vc.ContextProxy
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsViewBindingChatDetailBottom
import com.dornelia.im.chat.picture.PictureSelectActivity
import com.dornelia.im.databinding.ImLayoutPhotoItemBinding
import com.dornelia.im.databinding.ImViewPicturesChatDetailBottomBinding
import com.dornelia.im.utils.ImageItemDecoration
import com.dornelia.im.utils.ImageScannerUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PicturesChatDetailBottom(
    ui: IUIContext,
    private val targetUId: Long,
    private val chatListUiHelper: ChatDetailUiAdapterHelper
) : AbsViewBindingChatDetailBottom<ImViewPicturesChatDetailBottomBinding>(ui) {

    override fun onHided() {

    }


    override val title: String
        get() = "相册"

    override val resId: Int = R.drawable.im_ic_msg_detail_bottom_picture

    override val isCheckRule: Boolean
        get() = true


    /**
     * initPhotos runs only on the first show, so the decoration and click listeners are attached
     * once; running it again would stack another ImageItemDecoration.
     */
    override fun onBeforeShow(isFirstShow: Boolean) {
        if (isFirstShow) {
            initPhotos()
        }
    }

    override var isShowing: Boolean
        get() = super.isShowing
        set(value) {
            // Only the first show goes through the permission request; later shows and every hide
            // set the base value directly.
            if (value && isFirstShow) {
                //检查权限
                val box = PermissionBox(this)
                // From Android 13 (TIRAMISU) storage access is split into per-media permissions,
                // so images and video are requested there; older versions request
                // READ_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    box.setMajorPermission(
                        *arrayOf(
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_VIDEO
                        ),
                        permanentlyReject = box.defaultPermanentlyReject()
                    )
                } else {
                    box.setMajorPermission(
                        *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        permanentlyReject = box.defaultPermanentlyReject()
                    )
                }
                // If a requested permission is rejected the panel hides itself; the base isShowing
                // is set only in the startRequest callback.
                box.setlLeastOneReject { _, _ ->
                    hideThis()
                }.startRequest {
                    super.isShowing = value
                }
            } else {
                super.isShowing = value
            }
        }

    var adapter = object :
        BaseListAdapter<ImLayoutPhotoItemBinding, MediaFile>() {
        override fun onCreateListViewHolder(parent: ViewGroup): BaseViewHolder<ImLayoutPhotoItemBinding> {
            val context = parent.context
            // Unwraps a ContextProxy so item layouts are inflated with the real context.
            val inflater = LayoutInflater.from(
                if (context is ContextProxy) context.realContext else context
            )
            val viewBinding =
                ViewBindingHelper.getViewBindingInstanceByClass<ImLayoutPhotoItemBinding>(
                    ImLayoutPhotoItemBinding::class.java,
                    inflater,
                    parent,
                    false
                )
            return BaseViewHolder(viewBinding)
        }

        override fun onBindListViewHolder(
            holder: BaseViewHolder<ImLayoutPhotoItemBinding>,
            bean: MediaFile
        ) {
            imageItemHolder(holder, bean)
        }
    }

    private fun initPhotos() {
        vb.rlvPhoto.addItemDecoration(ImageItemDecoration())
        vb.rlvPhoto.adapter = adapter
        // Scanning runs on IO; the adapter update switches to Main.immediate, which runs it
        // without reposting when already on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val photos = ImageScannerUtil.getNumberPhoto(8)
            withContext(Dispatchers.Main.immediate) {
                adapter.notifyDataSetChanged(photos)
            }
        }
        vb.tvOpenPhotos.setOnFastClickListener {
            // Opens the full picker preset with the currently selected paths; the paths it returns
            // are sent straight through uploadImg.
            PictureSelectActivity.startResult(
                this@PicturesChatDetailBottom,
                adapter.list.getAllSelectData().map { it.path }.toTypedArray()
            ) { imgs ->
                uploadImg(imgs.toList())
            }
        }
        vb.cbAuto.setOnFastClickListener {
            it.isSelected = !it.isSelected
        }
        vb.tvSend.setOnFastClickListener {
            val sendings = adapter.list.getAllSelectData()
            if (sendings.isNotEmpty()) {
                uploadImg(sendings.map { it.path })
            }
        }
    }

    /**
     *  发送信息
     */
    internal fun uploadImg(images: List<String>?) {
        // A null or empty list does nothing: nothing is sent and no selection is cleared.
        if (!images.isNullOrEmpty()) {
            vm.sendPicture(targetUId, images)
            chatListUiHelper.scrollToLast(false)
            // Each selected item is toggled back off and its row redrawn, so no thumbnail stays
            // checked after a send.
            adapter.list.forEachIndexed { index, mediaFile ->
                if (mediaFile.isSelected) {
                    mediaFile.inverterSelected()
                    adapter.notifyListItemChanged(index)
                }
            }
            refreshUI()
        }
    }

    private fun imageItemHolder(
        holder: BaseViewHolder<ImLayoutPhotoItemBinding>,
        bean: MediaFile
    ) {
        ImageLoad.loadImage(holder.vb.ivImage, bean.path)
        holder.vb.cbItemSelect.isSelected = bean.isSelected
        // Deselecting is always allowed; selecting is allowed only while fewer than 9 items are
        // selected, so with 9 checked a tap on an unchecked one does nothing. The checkbox view is
        // updated directly instead of through an adapter notify.
        holder.vb.ivImage.setOnFastClickListener {
            if (bean.isSelected) {
                bean.inverterSelected()
                holder.vb.cbItemSelect.isSelected = bean.isSelected
                refreshUI()
            } else {
                if (adapter.list.getAllSelectData().size < 9) {
                    bean.inverterSelected()
                    holder.vb.cbItemSelect.isSelected = bean.isSelected
                    refreshUI()
                }
            }
        }
    }

    /**
     * The label shows the selected count over ConfigUtil.MAX_IMG_SIZE; it must be called after
     * every selection change, since nothing else updates it.
     */
    internal fun refreshUI() {
        vb.tvSend.text =
            "发送(${adapter.list.getAllSelectData().size}/${ConfigUtil.MAX_IMG_SIZE})"
    }
}
