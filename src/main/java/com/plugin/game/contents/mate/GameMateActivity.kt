/*
 * Runs the matchmaking wait screen. onCreate sends a match request with the condition passed to
 * startMating. The page then learns that a room exists from socket push 24, from the presenter's
 * onMatePlayer, or from a room query after a reconnect. A Handler on the main looper drives three
 * timed loops keyed by message what: the wait counter (1), the timeout stop (3) and the countdown
 * into the hall (4). The flags isMating, mateSuccess and matingStatus are shared by all these
 * paths. They decide whether ticks continue, whether onDestroy sends a cancel request, and whether
 * a reconnect restarts matching.
 */
package com.plugin.game.contents.mate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.common.script.bases.BaseActivity
import com.common.script.utils.DataConversion
import com.common.script.utils.ImageLoad
import com.common.script.utils.NetUtil
import com.common.script.utils.ResUtil
import com.common.script.utils.ToastUtil
import com.plugin.game.R
import com.plugin.game.beans.PlayersBean
import com.plugin.game.contents.games.beans.GameCreate
import com.plugin.game.contents.games.util.StartHallUtil
import com.plugin.game.contents.mate.interfaces.IMate
import com.plugin.game.databinding.ScriptActivityMateJustBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.dornelia.base.ext.global.log
import com.dornelia.base.ext.global.toast
import com.dornelia.base.ext.global.toastAndLogDebug
import com.dornelia.base.vm.createDefLoadingFun
import com.dornelia.base.vm.netLaunch
import com.dornelia.interact.game.bean.QueryRoomData
import com.dornelia.interact.login.ILoginInteract
import com.dornelia.interact.socket.ISocketInteract
import com.service.access.interfaces.DataCallBack
import com.simple.log.SLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameMateActivity : BaseActivity<ScriptActivityMateJustBinding>(), IMate {
    companion object {

        private const val TAG = "GameMateActivity"

        private const val WAITING = "......"
        private const val SUCCESS = "匹配成功"
        /**
         * Upper bound for the wait counter. Message 1 advances it about once a second, so matching
         * times out after roughly ten minutes.
         */
        private const val MAX_WAIT_TIME = 600


        /**
         * The type travels as the "condition" extra, which onCreate reads back and which is later
         * sent to the server by startMating and onDestroy.
         */
        fun startMating(context: Context, type: String?) {
            val intent = Intent(context, GameMateActivity::class.java)
            intent.putExtra("condition", type)
            context.startActivity(intent)
        }
    }

    private lateinit var matePresenter: MatePresenter

    private var condition: String? = null

    /**
     * Set as soon as any push 24 arrives, even one reporting failure. While it stays false,
     * onDestroy sends message 11 with the condition and drops the push observer.
     */
    private var mateSuccess = false

    private var time = 0
    private var waitIndex = 0
    /**
     * Starts true, before the start request has answered, so the first wait ticks run at once.
     */
    private var isMating = true

    /**
     * Holds the last socket status seen. It is -1 until the first value arrives, so that first
     * delivery is only recorded and not taken as a reconnect.
     */
    private var matingStatus = -1

    private val handler = Handler {
        when (it.what) {
            1 -> {
                // Shows time before incrementing it, so the label reads 0, 1, 2 and so on. When
                // the label shows 599, time becomes 600 and the timeout branch is taken.
                viewBinding!!.hasWait.text = ResUtil.getString(R.string.mate_has_wait_time, time)
                time++
                if (time >= MAX_WAIT_TIME) {
                    ToastUtil.toast("暂未匹配到符合条件的对象")
                    // No further message 1 is posted here, so the counter freezes. Message 3
                    // follows 1.5 s later.
                    it.target.sendEmptyMessageDelayed(3, 1500)
                } else if (isMating) {
                    it.target.sendEmptyMessageDelayed(1, 1000)
                }
            }

            3 -> {
                // The page only closes if the server confirms the stop; on failure it stays open
                // with the counter stopped.
                stopMatch { success ->
                    if (success) {
                        exitMatingPage()
                    }
                }
            }

            4 -> {
                // Trace from waitIndex 0: five runs show (1) to (5), each posting the next after 1
                // s. On the sixth run waitIndex is 5 > 4, so the hall opens about five seconds
                // after the first message 4.
                if (waitIndex > 4) {
                    viewBinding!!.waitEnter.text = "正在进入游戏(√)"
                    StartHallUtil.startHall(
                        this@GameMateActivity,
                        8,
                        true,
                        { finish() },
                        {}
                    )
                } else {
                    waitIndex++
                    viewBinding!!.waitEnter.text = "正在进入游戏(${waitIndex})"
                    it.target.sendEmptyMessageDelayed(4, 1000)
                }
            }
        }
        false
    }

    private fun addMateListener() {
        // Drops any earlier listener for push 24 before adding this one.
        ISocketInteract.globalSocket.removeObserver(24)
        ISocketInteract.globalSocket.addObserver(24) {
            it.log(TAG)
            // Set before the result is checked, so a failed push also suppresses the cancel
            // request in onDestroy.
            mateSuccess = true

            val create = DataConversion.conversionData(
                it, GameCreate::class.java
            )

            if (create.isResult) {
                // The hall that the countdown opens registers its own observer for push 24.
                ISocketInteract.globalSocket.removeObserver(24)
                "游戏已创建".toastAndLogDebug(TAG)
                isMating = false
                handler.removeMessages(1)
                handler.removeMessages(2)

                val mId = ILoginInteract.uId

                // 对方玩家
                val userInfo = create.roomData.opts.players.firstOrNull { info ->
                    info.uid != mId
                }

                // View updates and the cache write are posted to the main dispatcher. Message 4
                // enters the hall only on its sixth run, which leaves time for the cached
                // GameCreate to be stored under the room id.
                lifecycleScope.launch(Dispatchers.Main) {
                    userInfo?.let { player ->
                        ImageLoad.loadImage(viewBinding!!.waitPlayer, player.headerImg)
                    }
                    viewBinding!!.ivMating.setImageResource(R.drawable.game_ic_qy_mate_success)
                    viewBinding!!.cancel.visibility = View.GONE
                    viewBinding!!.waitEnter.visibility = View.VISIBLE
                    CacheData.setHallManager(create.roomData.id).hallScriptInfo.gameCreate = create

                }

                waitIndex = 0
                handler.sendEmptyMessage(4)

            } else {
                SLog.d(TAG, "匹配失败")
                "匹配失败".toast()
                // A failed creation ends matching on the server and leaves the page through the
                // same room check as cancel.
                stopMatch { success ->
                    if (success) {
                        exitMatingPage()
                    }
                }
            }
            null
        }

        this.apply {
            // Observer is tied to this activity's lifecycle.
            ISocketInteract.globalSocket.status.observe(this) {
                "长连接状态变化${it.status} ${it.status == 2}".log(TAG)
                // Status 2 while still mating, after an earlier status was seen, is treated as a
                // reconnect. The room query then decides whether a match was missed during the
                // outage.
                if (isMating && matingStatus != -1 && it.status == 2) {
                    checkHasJoinRoom {
                        "玩家在断线期间未加入房间, 需要先解散匹配，重新发起匹配"
                            .log(TAG)
                        // The success flag is ignored here: a new match request is sent even if
                        // ending the old one failed.
                        stopMatch {
                            startMating()
                        }
                    }
                } else {
                    if (isMating &&  it.status == 0) {
                    }
                }
                matingStatus = it.status
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //不留空白
        setPaddingStatusBar(false)
        setPaddingNavigationBar(false)

        // May be null when the extra was absent.
        condition = intent.getStringExtra("condition")
        matePresenter = MatePresenter(this)

        ImageLoad.loadImage(viewBinding!!.currentPlayer, ILoginInteract.avatar)

        initCurrent()
        initWait()
        addMateListener()
        viewBinding!!.hasWait.text = ResUtil.getString(R.string.mate_has_wait_time, 0)

        viewBinding!!.cancel.setOnClickListener {
            if (!isMating) return@setOnClickListener
            "停止匹配".log(TAG)
            stopMatch { success ->
                if (success) {
                    exitMatingPage()
                }
            }
        }
        // Starts the wait counter immediately; it re-posts itself each second while isMating
        // holds.
        handler.sendEmptyMessage(1)
        handler.sendEmptyMessage(2)
        viewBinding!!.waitPlayer.setImageResource(R.drawable.script_ic_mating_wait)
        startMating()

    }


    private fun initCurrent() {
        val translate = AnimationUtils.loadAnimation(this, R.anim.mating_current_player);
        viewBinding!!.linearCurrent.startAnimation(translate)
    }


    private fun initWait() {
        val translate = AnimationUtils.loadAnimation(this, R.anim.mating_wait_player);
        viewBinding!!.linearWait.startAnimation(translate)
    }


    fun startMating() {
        ScriptDrameConn.gameStartMatch(condition, object : DataCallBack<Any?> {
            override fun onSuccess(t: Any?) {
                isMating = true
                "发起匹配成功，等待玩家匹配中...".log(TAG)
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(TAG, "发起匹配失败")
                "发起匹配失败".toast()
                isMating = false
                finish()
            }
        })
    }

    /**
     * Purely local: it stops ticks and animations but sends nothing to the server, unlike
     * stopMatch.
     */
    private fun stopMating() {
        isMating = false
        handler.removeMessages(1)
        handler.removeMessages(2)
        viewBinding!!.linearCurrent.clearAnimation()
        viewBinding!!.linearWait.clearAnimation()
    }

    override fun onWait(time: Int) {
    }

    /**
     * Presenter path to a match: freezes the waiting UI, shows the opponent and starts the same
     * five-step countdown as push 24.
     */
    override fun onMatePlayer(playersBean: PlayersBean) {

        //对方
        stopMating()

        ImageLoad.loadImage(
            viewBinding!!.waitPlayer, playersBean.headimg
        )
        viewBinding!!.cancel.visibility = View.GONE
        waitIndex = 0
        handler.sendEmptyMessage(4)
    }

    override fun onResume() {
        super.onResume()
        viewBinding?.lottie?.playAnimation()
    }

    override fun onPause() {
        super.onPause()
        viewBinding?.lottie?.pauseAnimation()
    }

    override fun onDestroy() {
        // Only pages that never received push 24 tell the server to cancel on destroy.
        if (!mateSuccess) {
            lifecycleScope.netLaunch("匹配", createDefLoadingFun()) {
                IMateApiService.sendMsg(11, condition!!)
            }
            ISocketInteract.globalSocket.removeObserver(24)

        }
        super.onDestroy()
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returns false without calling super for the back key, so the default back handling
        // started in onKeyDown does not run; leaving goes through cancel, timeout or the hall.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun stopMatch(
        endMating: (isSuccess: Boolean) -> Unit
    ) {

        // Offline, the callback is never invoked and the timer messages are left running, so the
        // caller's continuation does not happen.
        if (!NetUtil.isNetConnect()) {
            SLog.d(TAG, "网络异常，请稍后再试")
            "网络异常，请稍后再试".toast()
            return
        }
        handler.removeMessages(1)
        handler.removeMessages(2)

        ScriptDrameConn.gameEndMatch(object : DataCallBack<Any?> {
            override fun onSuccess(t: Any?) {
                endMating(true)
            }

            override fun onFailed(code: Int, msg: String?) {
                SLog.d(TAG, "终止匹配失败,请稍后再试")
                "终止匹配失败,请稍后再试".toast()
                endMating(false)
            }
        })
    }

    /**
     * Order matters: the observer and ticks are stopped first. The page then finishes only if the
     * query shows no room; a found room switches to the entry countdown instead.
     */
    fun exitMatingPage() {
        ISocketInteract.globalSocket.removeObserver(24)
        stopMating()
        checkHasJoinRoom {
            finish()
        }
    }

    private  fun checkHasJoinRoom(
        notJoin: () -> Unit
    ) {
        ScriptDrameConn.queryRoomData(object : DataCallBack<QueryRoomData> {
            // A successful query that returns a room means the player has already joined it; one
            // without a room counts as not joined.
            override fun onSuccess(t: QueryRoomData?) {
                if (t == null) {
                    notJoin()
                    return
                }
                "玩家已经匹配成功了，只是由于推送数据尚未收到".log(TAG)
                // Mirrors the push 24 success path: the UI and countdown are updated, but no
                // GameCreate is cached here.
                isMating = false
                handler.removeMessages(1)
                handler.removeMessages(2)

                val mId = ILoginInteract.uId

                // 对方玩家
                val userInfo = t.roomUserList.firstOrNull { user ->
                    user.getuId() != mId
                }

                lifecycleScope.launch(Dispatchers.Main) {
                    userInfo?.let { player ->
                        ImageLoad.loadImage(viewBinding!!.waitPlayer, player.headImgUrl)
                    }
                    viewBinding!!.ivMating.setImageResource(R.drawable.game_ic_qy_mate_success)
                    viewBinding!!.cancel.visibility = View.GONE
                    viewBinding!!.waitEnter.visibility = View.VISIBLE
                }
                waitIndex = 0
                handler.sendEmptyMessage(4)
            }

            override fun onFailed(code: Int, msg: String?) {
                notJoin()
            }
        })
    }

}
