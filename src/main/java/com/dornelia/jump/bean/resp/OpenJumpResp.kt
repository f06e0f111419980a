/*
 * An open jump bean that defaults to an empty value and type -1, which matches none of JumpUtil's
 * type arrays.
 */
package com.dornelia.jump.bean.resp

open class OpenJumpResp(
    override val jumpValue: String = "",
    override val jumpType: Int = -1
) : IBaseJumpBean
