/*
 * Lets the user pick images from the device gallery in a four-column grid and returns the chosen
 * paths to the caller. The companion's startResult launches the screen with preselected paths and
 * passes the returned array to a callback. init seeds selectArray from those paths and requests
 * media permissions. Once they are granted, it scans images off the main thread and fills the
 * grid. Each cell toggles membership in selectArray, which the preview button, the send label and
 * setResultImages all read.
 */
package com.dornelia.im.chat.picture

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.utils.ConfigUtil
import com.common.script.utils.ImageLoad
import com.common.script.utils.ToastUtil
import com.dornelia.base.adapter.holder.BaseViewHolder
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.start.StartActivityForResultHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.im.chat.detail.bottom.pictures.MediaFile
import com.dornelia.im.databinding.ImActPictureSelectBinding
import com.dornelia.im.databinding.ImLayoutPhotoItemBinding
import com.dornelia.im.utils.ImageItemDecoration
import com.dornelia.im.utils.ImageScannerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureSelectActivity : DefFullBackgroundKtActivity<ImActPictureSelectBinding>() {
    companion object {
        fun startResult(
            ui: IUIContext,
            intentPaths: Array<String>,
            onSuccessCall: (Array<String>) -> Unit,
        ) {
            StartActivityForResultHelper.startActivityForResult(
                ui.activity,
                Intent(AppUtil.instance.context, PictureSelectActivity::class.java).apply {
                    putExtra("intentPaths", intentPaths)
                },
                {
                    // A cancelled screen or an empty selection carries no selectArray extra, so
                    // onSuccessCall is not invoked in either case.
                    if (it.resultCode == RESULT_OK) {
                        val array = it.data?.getStringArrayExtra("selectArray")
                        if (array != null) {
                            onSuccessCall(array)
                        }
                    }
                }
            )
        }
    }

    /**
     * Uses the same key that startResult puts on the launching Intent; the empty array is the
     * initial value.
     */
    @BundleParams("intentPaths")
    private val intentPaths = arrayOf<String>()

    /**
     * Selected paths in tap order; this order is the order returned to the caller and shown in the
     * preview.
     */
    val selectArray = ArrayList<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun init(savedInstanceState: Bundle?) {
        // Preselected paths are added before any cell binds, so those images show as selected and
        // the send label counts them.
        selectArray.addAll(intentPaths)
        vb.cancel.setOnFastClickListener {
            finish()
        }
        vb.tvLook.setOnFastClickListener {
            if (selectArray.isEmpty()) {
                ToastUtil.toast("未选择图片！")
            } else {
                // When the preview reports back through its callback, the current selection is
                // returned and this screen finishes as well.
                PicturePreviewActivity.startResult(array = selectArray.toTypedArray(), ui = this) {
                    setResultImages()
                }
            }
        }
        vb.tvFinish.setOnClickListener {
            setResultImages()
        }
        // Android 13 (TIRAMISU) and later need the separate image and video read permissions;
        // older versions use READ_EXTERNAL_STORAGE.
        val permissionBox = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionBox(this).apply {
                setMajorPermission(
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO,
                    ), defaultPermanentlyReject()
                )
            }
        } else {
            PermissionBox(this).apply {
                setMajorPermission(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), defaultPermanentlyReject()
                )
            }
        }
        // If any requested permission is rejected, the grid is hidden and the permission notice is
        // shown instead.
        permissionBox.setlLeastOneReject { _, _ ->
            vb.rlvPhoto.visibility = View.GONE
            vb.tvPermission.visibility = View.VISIBLE
        }.startRequest {
            vb.rlvPhoto.visibility = View.VISIBLE
            vb.tvPermission.visibility = View.GONE
            vb.rlvPhoto.addItemDecoration(ImageItemDecoration())
            val layoutManager = GridLayoutManager(this, 4)
            vb.rlvPhoto.layoutManager = layoutManager
            val mediaFileAdapter =
                BaseAdapter.createListVb<ImLayoutPhotoItemBinding, MediaFile> { _, holder, bean ->
                    imageItemHolder(holder, bean)
                }
            vb.rlvPhoto.adapter = mediaFileAdapter
            lifecycleScope.launch {
                // Scanning runs on the IO dispatcher; the adapter is then updated back on
                // lifecycleScope's main-thread context.
                val images = withContext(Dispatchers.IO) {
                    ImageScannerUtil.getNumberPhoto(0)
                }
                mediaFileAdapter.notifyDataSetChanged(images)
            }
        }

        // Shows the count immediately, so with two preselected paths the label starts at 2 over
        // the limit.
        refreshSend()
    }

    fun imageItemHolder(holder: BaseViewHolder<ImLayoutPhotoItemBinding>, bean: MediaFile) {
        holder.vb.apply {
            ImageLoad.loadImage(ivImage, bean.path)
            // The selected state is recomputed from selectArray on every bind because holders are
            // reused for other images while scrolling.
            cbItemSelect.isSelected = selectArray.contains(bean.path)
            ivImage.setOnClickListener {
                // Selects only if not yet selected and the limit isn't reached; otherwise deselects
                val select =
                    !(selectArray.contains(bean.path) || selectArray.size >= ConfigUtil.MAX_IMG_SIZE)
                // Example: with the limit reached, tapping an unselected image gives select false,
                // so remove finds nothing to remove and the count stays at the limit.
                if (select) {
                    selectArray.add(bean.path)
                } else {
                    selectArray.remove(bean.path)
                }
                cbItemSelect.isSelected = select
                refreshSend()
                Log.d(
                    "PictureSelectActivity",
                    "已选择(${selectArray.size}/${ConfigUtil.MAX_IMG_SIZE})"
                )
            }

        }
    }

    private fun refreshSend() {
        vb.tvFinish.text = "发送(${selectArray.size}/${ConfigUtil.MAX_IMG_SIZE})"
    }

    /**
     * Only a non-empty selection sets RESULT_OK; otherwise the screen just finishes with the
     * default cancelled result.
     */
    fun setResultImages() {
        if (selectArray.isNotEmpty()) {
            setResult(RESULT_OK, android.content.Intent().apply {
                putExtra("selectArray", selectArray.toTypedArray())
            })
        }
        finish()
    }

    override fun bindData() {

    }
}
