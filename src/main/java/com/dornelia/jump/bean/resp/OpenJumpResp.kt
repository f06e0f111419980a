package com.dornelia.jump.bean.resp

/**
 * The default type -1 matches no route, so jumping with it fails.
 */
open class OpenJumpResp(
    private val jumpValue: String = "",
    private val jumpType: Int = -1
) : IBaseJumpBean {
    override fun getJumpValue(): String = jumpValue

    override fun getJumpType(): Int = jumpType
}
