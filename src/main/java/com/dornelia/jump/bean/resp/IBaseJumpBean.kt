/*
 * Describes a jump by an integer type and a string value, and its default jump hands the bean
 * itself to JumpUtil.
 */
package com.dornelia.jump.bean.resp

import com.dornelia.base.ui.IUIContext
import com.dornelia.jump.JumpUtil

interface IBaseJumpBean
{
    /**
     * 跳转类型
     */
    val jumpType: Int

    /**
     * 跳转内容
     */
    val jumpValue: String

    fun jump(ui: IUIContext?)
    {
        JumpUtil.jump(ui, this)
    }
}
