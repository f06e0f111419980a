/*
 * Manages the in-room settings popup, which offers leave, dissolve, minimize and publish or
 * unpublish actions for one room. The popup and its view binding are built on the first show and
 * reused after that. Each show first reads the room's published flag from the hall manager, and
 * published then recomputes the publish buttons. Publish changes go to the server through
 * updatePublish, and the new state is reported back through the publishStatus callback.
 */
package com.plugin.game.contents.games.pops

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.plugin.game.contents.games.managers.HallDataManager
import com.plugin.game.databinding.ScriptLayoutRoomSettingBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.service.access.interfaces.DataCallBack

/**
 * publishStatus receives the local published flag each time published runs far enough to reach it.
 */
class PreparePopSetting(
    private val roomId: String,
    private val activity: Activity,
    private val publishStatus:(Boolean)->Unit
) {

    private var settingPopView: PopupWindow? = null

    private var settingBinding: ScriptLayoutRoomSettingBinding? = null

    private var isPublished = false;
    private var isPlayerFull=false

    /**
     * Sets the publish buttons from isPublished and the room's player count. Only the host sees
     * them, and they are hidden when the room is full, meaning exactly two users. Example: a host
     * with one user and isPublished false gets Publish visible and Unpublish gone.
     */
    fun published(){
        if (CacheData.getHallManager(roomId)==null) return
        // A script with no series hides both buttons and returns before publishStatus is called.
        if(CacheData.getHallManager(roomId).hallScriptInfo.series==null){
            settingBinding!!.btnPublish.visibility=View.GONE
            settingBinding!!.btnUnPublish.visibility=View.GONE
            return
        }
        publishStatus(isPublished)
        if(settingBinding == null)return
        if (CacheData.getHallManager(roomId)==null) return
        // For a non-host the method returns here, so the publish buttons keep their current
        // visibility.
        if (!CacheData.getHallManager(roomId).isHost)return
        isPlayerFull=false
        if(CacheData.getHallManager(roomId).roomData!=null){
            isPlayerFull=CacheData.getHallManager(roomId).roomData!!.roomUserList.size==2
        }

        settingBinding!!.btnPublish.visibility =
            if (isPlayerFull||isPublished) View.GONE else View.VISIBLE
        settingBinding!!.btnUnPublish.visibility =
            if (isPlayerFull||!isPublished) View.GONE else View.VISIBLE
    }

    /**
     * The popup is created only once, and the host or guest button choice is made only at that
     * moment. Later calls reuse the popup and refresh only the published state.
     */
    fun show(view: View) {
        val hallManager: HallDataManager = CacheData.getHallManager(roomId) ?: return
        if (settingPopView == null) {
            settingPopView = PopupWindow()
            settingBinding = ScriptLayoutRoomSettingBinding.inflate(activity.layoutInflater)
            settingPopView!!.contentView = settingBinding!!.root
            settingPopView!!.isOutsideTouchable = true
            settingPopView!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            settingPopView!!.height = ViewGroup.LayoutParams.MATCH_PARENT

            initSettingClick()
            if (hallManager.isHost) {
                settingBinding!!.btnDissolution.visibility = View.VISIBLE
                settingBinding!!.btnOutGame.visibility = View.GONE
            } else {
                settingBinding!!.btnOutGame.visibility = View.VISIBLE
                settingBinding!!.btnDissolution.visibility = View.GONE
            }
        }
        if (hallManager.roomData!=null){
            isPublished = hallManager.roomData!!.isPublished
        }
        published()
        // A second call while the popup is showing closes it, so show works as a toggle.
        if (settingPopView!!.isShowing) {
            settingPopView!!.dismiss()
            return
        }
        // With MATCH_PARENT width and height the popup covers the whole window, so the offset of
        // 0, 0 places it at the top end corner.
        settingPopView!!.showAtLocation(view, Gravity.TOP or Gravity.END, 0, 0)
    }

    /**
     * Both branches toggle the popup. show already dismisses a popup that is showing, so this
     * method mainly handles the case where the popup has not been created yet.
     */
    fun showHide(view: View){
        if (settingPopView == null || !settingPopView!!.isShowing) {
            show(view)
        } else {
            settingPopView!!.dismiss()
        }
    }

    private fun initSettingClick() {
        // settingBody fills the screen behind the buttons, so a tap outside them closes the popup.
        settingBinding!!.settingBody.setOnClickListener {
            settingPopView!!.dismiss()
        }
        settingBinding!!.btnOutGame.setOnClickListener {
            settingPopView!!.dismiss()
            CacheData.getHallManager(roomId).exitHall()
        }
        // Dissolving the room takes the same exitHall path as leaving it. Which of the two buttons
        // is visible depends only on whether the user is the host.
        settingBinding!!.btnDissolution.setOnClickListener {
            settingPopView!!.dismiss()
            CacheData.getHallManager(roomId).exitHall()
        }
        settingBinding!!.btnMin.setOnClickListener {
            settingPopView!!.dismiss()
            CacheData.getHallManager(roomId).minimizeHall()
        }
        settingBinding!!.btnPublish.setOnClickListener {
            updatePublish(1)
        }
        settingBinding!!.btnUnPublish.setOnClickListener {
            updatePublish(0)
        }
    }

    /**
     * type 1 publishes the room and 0 unpublishes it. The popup closes before the request is sent.
     */
    private fun updatePublish(type: Int){
        settingPopView!!.dismiss()
        ScriptDrameConn.publishRoom(roomId,type,object :DataCallBack<Any>{
            override fun onSuccess(t: Any?) {
                isPublished=type==1
                // gameChange runs only on success, and the call is skipped if the hall manager has
                // disappeared in the meantime.
                CacheData.getHallManager(roomId)?.gameChange()
                published()
            }
            override fun onFailed(code: Int, msg: String) {
                // This error code alone is handled as reaching the requested state: the flag and
                // buttons are updated, but gameChange is not called. Any other failure leaves the
                // state unchanged.
                if(code==20017){
                    isPublished=type==1
                    published()
                }
            }
        })
    }

    /**
     * Does nothing when the popup was never created or is already hidden.
     */
    fun clear(){
        if (settingPopView?.isShowing == true){
            settingPopView!!.dismiss()
        }
    }

}
