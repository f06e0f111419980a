/*
 * Holds one tag and its color code, with an unselected flag for list selection.
 */
package com.dornelia.interact.mine.bean

import com.dornelia.base.bean.ISelectedListBean

/**
 * 标签应答数据
 */
data class UserTagResp(
    /**
     * 标签 颜色
     */
    val color: Short = 0,
    /**
     * 标签
     */
    val tag: String = ""
):ISelectedListBean{

    /**
     * Color codes run from 1 to 4, so the default color 0 matches none of them.
     */
    companion object{
        //浅蓝
        const val COLOR_LIGHT_BLUE: Short = 1
        //粉红
        const val COLOR_PINK: Short = 2
        //红
        const val COLOR_RED: Short = 3
        //深蓝
        const val COLOR_BLUE: Short = 4
    }
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override var isSelected: Boolean = false
}
