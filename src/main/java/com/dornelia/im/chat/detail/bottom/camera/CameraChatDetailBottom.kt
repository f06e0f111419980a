/*
 * Camera entry of the chat detail bottom bar: it shows no panel of its own. Each time it is about
 * to show, it asks for the camera permission and has the system camera write a JPEG into the app's
 * external DCIM folder. On return it sends that file as a picture to targetUId and scrolls the
 * chat list to its end.
 */
package com.dornelia.im.chat.detail.bottom.camera

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.common.script.utils.ChatDetailUiAdapterHelper
import com.dornelia.base.ext.global.baseAuthorProviderSt
import com.dornelia.base.ext.global.log
import com.dornelia.base.permission.PermissionBox
import com.dornelia.base.start.StartActivityForResultHelper
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil
import com.dornelia.im.R
import com.dornelia.im.chat.detail.bottom.AbsChatDetailBottom
import java.io.File

class CameraChatDetailBottom(
    ui: IUIContext,
    private val targetUId: Long,
    private val chatListUiHelper: ChatDetailUiAdapterHelper,
) : AbsChatDetailBottom(ui) {

    override val title = "拍照"
    override val resId = R.drawable.im_ic_msg_detail_bottom_camera
    override val isCheckRule = true

    override fun getView(): Nothing? = null

    override fun onBeforeShow(isFirstShow: Boolean) {
        PermissionBox(this).apply {
            setMajorPermission(
                *arrayOf(Manifest.permission.CAMERA),
                permanentlyReject = defaultPermanentlyReject()
            )
        }.startRequest {
            // The name is built from the current milliseconds, so each capture gets a new file,
            // for example 123456789.jpg.
            val file = File(
                AppUtil.getInstance().context.getExternalFilesDir(Environment.DIRECTORY_DCIM),
                System.currentTimeMillis().toString() + ".jpg"
            )
            val intent = Intent().apply {
                action = MediaStore.ACTION_IMAGE_CAPTURE
                addCategory(Intent.CATEGORY_DEFAULT)
                // getUriForFile throws unless the authority names a FileProvider whose configured
                // paths include this external DCIM folder.
                val uri = FileProvider.getUriForFile(
                    AppUtil.getInstance().context,
                    baseAuthorProviderSt,
                    file
                )
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            StartActivityForResultHelper.startActivityForResult(activity, intent) {
                // Success is judged only by whether the camera wrote the file, not by a result
                // code; only then is the picture sent and the list scrolled.
                if (file.exists()) {
                    vm.sendPicture(targetUId, listOf(file.absolutePath))
                    chatListUiHelper.scrollToLast(false)
                } else {
                    "拍照失败".log()
                }
            }
        }
    }

    override fun onHided() {
    }
}
