/*
 * Gives read-only LiveData for a user's tag list and for a loading state, plus loadTag.
 */
package com.dornelia.interact.mine

import androidx.lifecycle.LiveData
import com.dornelia.base.vm.UiNetStateData
import com.dornelia.interact.mine.bean.UserTagResp

/**
 * 通用 标签 vm
 */
interface IUserCommonTagVM {
    /**
     * 用户自定义，常用标签 列表
     */
    val userCommonTagList: LiveData<List<UserTagResp>>

    /**
     * 默认 加载状态
     */
    val defLoadingState: LiveData<UiNetStateData>


    fun loadTag()
}
