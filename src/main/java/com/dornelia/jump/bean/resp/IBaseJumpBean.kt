package com.dornelia.jump.bean.resp

import com.dornelia.base.ui.IUIContext
import com.dornelia.jump.JumpUtil

interface IBaseJumpBean
{
    /**
     * 跳转类型
     */
    fun getJumpType(): Int

    /**
     * 跳转内容
     */
    fun getJumpValue(): String

    // A null ui makes JumpUtil fall back to the current activity.
    fun jump(ui: IUIContext?)
    {
        JumpUtil.jump(ui, this)
    }
}
