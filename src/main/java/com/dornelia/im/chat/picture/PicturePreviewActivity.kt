/*
 * Shows the given picture paths in a full-screen pager with a thumbnail strip below it.
 * startResult opens the screen with the paths as the previewPaths extra and calls onSendCall only
 * when send has set RESULT_OK. Back finishes with no result set. The pager's page callback and the
 * thumbnail taps both lead to showIndex, which keeps the position label in step.
 */
package com.dornelia.im.chat.picture

import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.common.script.kts.activity.DefFullBackgroundKtActivity
import com.common.script.utils.ImageLoad
import com.dornelia.base.adapter.simple.BaseAdapter
import com.dornelia.base.ext.view.setOnFastClickListener
import com.dornelia.base.start.StartActivityForResultHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.base.utils.param.BundleParams
import com.dornelia.im.databinding.ImActPicturePreviewBinding
import com.dornelia.im.databinding.ImLayoutPreviewBigItemBinding
import com.dornelia.im.databinding.ImLayoutPreviewItemBinding

/**
 * 已选图片预览：左右翻页查看，点击发送后回到选择页并由其返回所选图片
 */
class PicturePreviewActivity : DefFullBackgroundKtActivity<ImActPicturePreviewBinding>() {

    companion object {
        fun startResult(ui: IUIContext, array: Array<String>, onSendCall: () -> Unit) {
            StartActivityForResultHelper.startActivityForResult(
                ui.activity,
                Intent(AppUtil.instance.context, PicturePreviewActivity::class.java).apply {
                    putExtra("previewPaths", array)
                }
            ) {
                // Back leaves the default cancelled result, so onSendCall does not run.
                if (it.resultCode == RESULT_OK) onSendCall()
            }
        }
    }

    /**
     * The key matches the extra written in startResult.
     */
    @BundleParams("previewPaths")
    private val previewPaths = arrayOf<String>()

    override fun init(savedInstanceState: Bundle?) {
        vb.ivBack.setOnFastClickListener { finish() }
        // Example: three paths read 发送(3).
        vb.tvSend.text = "发送(${previewPaths.size})"
        vb.tvSend.setOnFastClickListener {
            setResult(RESULT_OK)
            finish()
        }
        vb.ivPreview.adapter = BaseAdapter.createListVb<ImLayoutPreviewBigItemBinding, String>(previewPaths.toList()) { _, holder, path ->
            ImageLoad.loadImage(holder.vb.ivItem, path)
        }
        vb.ivPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        // 底部缩略图，点击切换到对应大图
        vb.rlvPhotos.adapter = BaseAdapter.createListVb<ImLayoutPreviewItemBinding, String>(previewPaths.toList()) { _, holder, path ->
            ImageLoad.loadImage(holder.vb.ivItem, path)
            holder.vb.root.setOnFastClickListener {
                // Setting currentItem moves the pager, whose page callback then updates the label.
                vb.ivPreview.currentItem = holder.bindingAdapterPosition
            }
        }
        // The initial label is set directly: position 0 with three paths shows 1/3.
        showIndex(0)
    }

    private fun showIndex(position: Int) {
        vb.tvPreviewIndex.text = "${position + 1}/${previewPaths.size}"
    }

    override fun bindData() {
    }
}
