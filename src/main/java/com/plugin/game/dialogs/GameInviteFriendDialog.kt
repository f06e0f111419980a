/*
 * Shows a dialog for inviting users into the game room given by roomId: it first loads a default
 * user list, and when the input holds a keyword it searches page by page through ScriptDrameConn.
 * Results go to GameInviteFriendAdapter. The adapter's invite callback is passed on to the
 * constructor's invite lambda. searchStatus, rewritten after each edit, makes searchData choose
 * between a keyword search and the default list. Pull-to-refresh and load-more move pageNum and
 * only run when the trimmed input is not empty. Each successful load first adds the room's
 * already-invited uids from CacheData to the adapter.
 */
package com.plugin.game.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.common.script.dialogs.DialogBase
import com.plugin.game.adapters.GameInviteFriendAdapter
import com.plugin.game.beans.GameSearchUserListResp
import com.plugin.game.beans.req.GameSearchUserReq
import com.plugin.game.databinding.GameDialogInviteFriendBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.net.ScriptDrameConn
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 邀请游戏好友
 */
class GameInviteFriendDialog(context: Context, private val roomId: String, private val invite: (Long) -> Unit) :
    DialogBase(context) {
    /**
     * Set in onCreate; every later access uses !!, so anything that touches views must run after
     * onCreate.
     */
    private var dialogBinding: GameDialogInviteFriendBinding? = null
    /**
     * True when the trimmed input was empty after the last edit; a successful default load sets it
     * back to false.
     */
    private var searchStatus = false
    private val sendInviteUidList: ArrayList<Long> = ArrayList()
    private val adapter: GameInviteFriendAdapter = GameInviteFriendAdapter(invite = {
        invite(it)
    })
    /**
     * Page sent by inRoomSearchUser: 1 replaces the list, higher pages append; a failed load-more
     * steps it back.
     */
    private var pageNum = 1
    private val pageSize = 10

    companion object {
        private const val TAG = "GameInviteFriendDialog"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        dialogBinding = GameDialogInviteFriendBinding.inflate(layoutInflater)
        // An empty listener still makes this view consume its own taps.
        dialogBinding!!.layoutSearch.setOnClickListener { }
        dialogBinding!!.inviteDialog.setOnClickListener {
            dismiss()
        }
        setContentView(dialogBinding!!.root)
        setCanceledOnTouchOutside(true)
        dialogBinding!!.recyclerView.adapter = adapter
        val tvSearch: View = dialogBinding!!.tvSearch
        // Ignores clicks that come within 300 ms of the previous one
        tvSearch.setOnClickListener(object : View.OnClickListener {
            var timestamp = 0L

            override fun onClick(v: View) {
                val currentTimeMillis = System.currentTimeMillis()
                if (tvSearch.isClickable && currentTimeMillis - timestamp >= 300L) {
                    searchData()
                }
                // Stored even for ignored taps, so taps at 0, 200 and 400 ms run the search only
                // once, because 400 - 200 is under 300.
                timestamp = currentTimeMillis
            }
        })
        dialogBinding!!.editInput.setOnEditorActionListener { v: TextView?, actionId: Int, ignoredEvent: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_SEARCH) {
                searchData()
                // Returning true consumes the action so the editor does no default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        dialogBinding!!.editInput.setOnKeyListener { _: View?, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event!!.action == KeyEvent.ACTION_DOWN) {
                searchData()
                return@setOnKeyListener true
            }
            false
        }
        dialogBinding!!.srfView.setOnRefreshListener { refreshlayout: RefreshLayout ->
            val inputValue = dialogBinding!!.editInput.text.toString().trim { it <= ' ' }
            // With a blank keyword, refresh only stops the spinner; the default list is not
            // reloaded here.
            if (!inputValue.isNullOrEmpty()) {
                pageNum = 1
                inRoomSearchUser()
            } else {
                dialogBinding!!.srfView.finishRefresh()
            }
        }
        dialogBinding!!.srfView.setOnLoadMoreListener { refreshlayout: RefreshLayout ->
            val inputValue = dialogBinding!!.editInput.text.toString().trim { it <= ' ' }
            if (!inputValue.isNullOrEmpty()) {
                // Advanced before the request; onFailed undoes this if the page fails.
                pageNum += 1
                inRoomSearchUser()
            } else {
                dialogBinding!!.srfView.finishLoadMore()
            }
        }
        // Fills the list before the user types anything.
        inRoomSearchUserDefault()
        dialogBinding!!.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Empty or whitespace-only input sets this to true.
                searchStatus =
                    TextUtils.isEmpty(dialogBinding!!.editInput.text.toString().trim { it <= ' ' })
            }
        })
    }


    /**
     * Example: typing "abc" leaves searchStatus false, so page 1 of the keyword search runs.
     * Clearing the text sets it true, so the default list loads. While searchStatus is still false
     * and the input is empty, nothing runs.
     */
    fun searchData() {
        hideSoftInput(context, dialogBinding!!.tvSearch)
        pageNum = 1
        /*搜索用户*/if (!searchStatus) {
            val searchDataValue =
                TextUtils.isEmpty(dialogBinding!!.editInput.text.toString().trim { it <= ' ' })
            if (!searchDataValue) {
                inRoomSearchUser()
            }
        }
        /*默认*/if (searchStatus) {
            val searchDataValue =
                TextUtils.isEmpty(dialogBinding!!.editInput.text.toString().trim { it <= ' ' })
            if (searchDataValue) {
                inRoomSearchUserDefault()
            }
        }
    }

    private fun inRoomSearchUser() {
        val gameSearchUserReq = GameSearchUserReq()
        gameSearchUserReq.keyword = dialogBinding!!.editInput.text.toString()
        gameSearchUserReq.pageNum = pageNum
        gameSearchUserReq.pageSize = pageSize
        ScriptDrameConn.inRoomSearchUser(gameSearchUserReq, object :
            com.service.access.interfaces.DataCallBack<List<GameSearchUserListResp>?> {
            override fun onSuccess(response: List<GameSearchUserListResp>?) {
                val userList = response ?: arrayListOf()
                if (pageNum == 1) {
                    // Page 1 replaces the whole list and ends the refresh animation.
                    adapter.invitedUidList.addAll(CacheData.getHallManager(roomId)?.getHasInviteUids() ?: ArrayList(0))
                    adapter.notifyDataSetChanged(userList)
                    dialogBinding!!.srfView.finishRefresh()
                } else {
                    adapter.invitedUidList.addAll(CacheData.getHallManager(roomId)?.getHasInviteUids() ?: ArrayList(0))
                    // Later pages are inserted after the current last item, at index listSize().
                    adapter.notifyListItemRangeInserted(userList, adapter.listSize(), userList.size)
                    dialogBinding!!.srfView.finishLoadMore()
                }

                Log.d(TAG, "onSuccess: $userList")
            }

            override fun onFailed(code: Int, msg: String) {
                if (pageNum == 1) {
                    // Page 1 keeps pageNum at 1 and only ends the refresh as failed.
                    dialogBinding!!.srfView.finishRefresh(false)
                } else {
                    pageNum -= 1
                    dialogBinding!!.srfView.finishLoadMore(false)
                }
            }
        })
    }

    private fun inRoomSearchUserDefault() {
        ScriptDrameConn.inRoomSearchUserDefault(object :
            com.service.access.interfaces.DataCallBack<List<GameSearchUserListResp>?> {
            override fun onSuccess(response: List<GameSearchUserListResp>?) {
                val userList = response ?: arrayListOf()
                // Clears searchStatus even though the input may still be empty.
                searchStatus = false  // 把状态强制修复下
                adapter.invitedUidList.addAll(CacheData.getHallManager(roomId)?.getHasInviteUids() ?: ArrayList(0))
                adapter.notifyDataSetChanged(userList)
            }

            // Failures are ignored; the list shown stays as it was.
            override fun onFailed(code: Int, msg: String) {
            }
        })
    }


    /**
     * Uses the view's window token to close the keyboard; a null view does nothing.
     */
    fun hideSoftInput(context: Context, view: View?) {
        if (view != null) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
