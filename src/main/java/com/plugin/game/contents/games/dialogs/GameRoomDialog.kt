/*
 * Shows a game's room panel in a dialog, with its content hosted by an AssistPager inside
 * roomBody. onCreate sizes the panel and wires both close views, and show refreshes the title and
 * the pager's tabs on every display.
 */
package com.plugin.game.contents.games.dialogs

import android.os.Bundle
import android.text.TextUtils

import com.common.script.dialogs.DialogBase
import com.common.script.utils.ApplicationUtil
import com.common.script.utils.ResUtil
import com.common.script.utils.ViewUtils
import com.plugin.game.R
import com.plugin.game.databinding.GameLayoutOptionRoomBinding
import com.plugin.game.gamedata.CacheData
import com.plugin.game.services.AssistPager
import com.dornelia.base.ui.IUIContext
import com.dornelia.base.utils.AppUtil

/**
 *  <p>作用: 房间
 *   <p>
 */
class GameRoomDialog(private val context: IUIContext, private val gameId: String) :
    DialogBase(context.context ?: AppUtil.getInstance().context) {

    private val binding by lazy {
        GameLayoutOptionRoomBinding.inflate(layoutInflater)
    }

    // 房间模式
    private val assistPager by lazy {
        // Built on first use, which is the first initTabPage call, after show has created the
        // dialog and inflated binding.
        AssistPager(binding.roomBody, gameId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowSetting()
        setContentView(binding.root)
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

        val layoutParams = binding.roomBody.layoutParams
        val width: Int = ViewUtils.getScreenWidth(ApplicationUtil.getInstance().context)
        layoutParams.width = width;
        // The panel keeps an 860:480 height-to-width ratio at full screen width; on a
        // 1080-pixel-wide screen the height is 1080 * 860 / 480 = 1935.
        layoutParams.height = width * 860 / 480;
        binding.roomBody.layoutParams = layoutParams


        binding.out.setOnClickListener {
            dismiss()
        }
        binding.ic.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        initTabPage()
    }

    fun initTabPage() {
        // run also works on a null receiver, so a missing manager, info, page or tab name falls
        // back to the default room string, as does an empty one.
        binding.title.text = CacheData.getManager(gameId)?.info?.customPage?.tabName.run {
            if (TextUtils.isEmpty(this)) ResUtil.getString(R.string.game_content_room) else this
        }
        assistPager.initTabPage()
    }


}
