/*
 * Drives another user's page and then the black-list screen against RestStandIn. The test logs in
 * as one seeded phone user and opens MyUserActivity on a second, freshly onboarded user by uid. It
 * toggles the black button three times and checks the label, the toast and the blackState sent to
 * webBlack after each tap. The toggles end on state 1, so the black list should then hold that one
 * user until the quit button and the confirm dialog remove them.
 */
package com.dornelia.mine

import android.content.Intent
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornelia.mine.activities.MyBlackListActivity
import com.dornelia.mine.activities.MyUserActivity
import com.dornelia.script.AppTestRunner
import com.dornelia.script.logIn
import com.dornelia.script.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import standin.RestStandIn

/** Another user's page and the black list, which tell the IM module of profiles and black states. */
@RunWith(AppTestRunner::class)
class MineUserPageTest {

    @Test
    fun anotherUsersPageBlocksAndTheBlackListUnblocks() {
        val rest = RestStandIn.start()
        // A user who has just onboarded (a nickname; no gender, signature, tags, avatar or birthday kept yet).
        val fresh = rest.userOfPhone("13900000033").apply { addProperty("nickName", "新来的") }
        rest.userOfPhone("13900000003").addProperty("gender", "M")
        logIn("13900000003", "测试员")
        val page = Robolectric.buildActivity(MyUserActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MyUserActivity::class.java).putExtra("uId", fresh.get("uid").asLong)).setup().get()
        val black = page.findViewById<TextView>(R.id.tv_black_text)
        // Waiting on both the nickname and the initial label makes the first click act on a page
        // whose profile and black state have loaded.
        waitFor { page.root().withText("新来的") != null && black.text == "拉黑" }
        assertNotNull(page.root().withText("新来的"))
        // Block, unblock, block: the label and the toast follow each stored state.
        for ((state, label, said) in listOf(Triple("1", "取消拉黑", "已拉黑"), Triple("0", "拉黑", "已取消拉黑"), Triple("1", "取消拉黑", "已拉黑"))) {
            black.performClick()
            waitFor { black.text == label }
            assertEquals(label, black.text.toString())
            assertEquals(said, toast())
            // Each pass reads the last recorded webBlack request, so it checks the blackState that
            // its own click sent.
            assertEquals(state, rest.last("/drama-msg-server/msgUserConfig/webBlack")!!.field("blackState"))
        }

        val list = Robolectric.buildActivity(MyBlackListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.recycler_black_list)
        waitFor { list.root().withText("新来的") != null }
        // Three toggles end on state 1, so the list has one row, the fresh user.
        assertEquals(1, rows.adapter!!.itemCount)
        list.findViewById<View>(R.id.tv_black_quit).performClick()
        confirmDialog()
        waitFor { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
        // Removing the last row leaves the list empty and shows smart_black_default instead.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.smart_black_default).visibility)
        assertEquals("0", rest.last("/drama-msg-server/msgUserConfig/webBlack")!!.field("blackState"))
    }
}
