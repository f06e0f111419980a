/*
 * Binds hall socket push messages, keyed by codes 17, 20, 22, 23 and 24, to the HallDataManager
 * that CacheData holds for roomId. Each handler looks the manager up at call time, so if none is
 * cached the handler does nothing beyond logging. register and unregister are meant to be paired.
 * unregister removes the five code observers, but the status observation stays tied to the
 * LifecycleOwner passed in.
 */
package com.plugin.game.contents.games.managers

import androidx.lifecycle.LifecycleOwner
import com.common.script.utils.DataConversion
import com.plugin.game.contents.games.beans.GameCreate
import com.plugin.game.gamedata.CacheData
import com.dornelia.base.bean.BaseResp
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.interact.socket.ISocketInteract

class HallStateObs(private val roomId: String, private val lifecycle: LifecycleOwner){
    companion object{
        private const val TAG = "HallStateObs"
    }
    // 注册
    fun register(){
        log( "注册大厅的监听服务", TAG)
        // 准备通知
        ISocketInteract.globalSocket.addObserver(17) { str: String ->
            log("收到准备通知！", TAG)
            CacheData.getHallManager(roomId)?.gameChange()
            // Codes 17, 20 and 24 return null from the handler, while 22 and 23 return
            // BaseResp.successResp.
            null
        }
        // 游戏状态变化
        ISocketInteract.globalSocket.addObserver(20) { str: String ->
            toastAndLogDebug("游戏状态发生变化", TAG)
            CacheData.getHallManager(roomId)?.gameChange()
            null
        }
        // 玩家请求交换角色
        ISocketInteract.globalSocket.addObserver(22) { str: String? ->
            toastAndLogDebug("玩家请求交换角色", TAG)
            // true marks an incoming swap request, while code 23 passes false for a refusal.
            CacheData.getHallManager(roomId)?.switchRole(true)
            BaseResp.successResp
        }
        // 玩家拒绝交换角色
        ISocketInteract.globalSocket.addObserver(23) { str: String? ->
            toastAndLogDebug("玩家拒绝交换角色", TAG)
            CacheData.getHallManager(roomId)?.switchRole(false)
            BaseResp.successResp
        }
        // 游戏创建成功
        ISocketInteract.globalSocket.addObserver(24) { str: String? ->
            toastAndLogDebug("游戏已创建", TAG)
            // 收到通知时通知界面进入游戏
            CacheData.getHallManager(roomId)?.iuiIScriptChanges?.enterGame()
            // enterGame has already been called before parsing, so the UI is told to enter the
            // game whatever the payload says. Only a payload whose isResult() is true is stored.
            val gameCreate = DataConversion.conversionData(str, GameCreate::class.java)
            CacheData.getHallManager(roomId)?.gameChange()
            if (gameCreate.isResult()) {
                CacheData.getHallManager(roomId)?.hallScriptInfo?.gameCreate = gameCreate
            }
            null
        }
        // This observer only logs connection status and changes no hall state.
        ISocketInteract.globalSocket.status.observe(lifecycle) {
            log( "长连接状态变化${it.status} ${it.status == 2}", TAG)
        }
    }
    // 解注册
    fun unregister(){
        log("解除大厅的监听", TAG)
        // Observers are removed by code, so these must match the codes used in register.
        ISocketInteract.globalSocket.removeObserver(17)
        ISocketInteract.globalSocket.removeObserver(20)
        ISocketInteract.globalSocket.removeObserver(22)
        ISocketInteract.globalSocket.removeObserver(23)
        ISocketInteract.globalSocket.removeObserver(24)
    }

}
