package com.dornelia.im.ext

import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.im.room.data.tabs.UserTab
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

fun SimpleUserInfoResp.toTab() =
    UserTab(uId,
        id,
        nickName,
        headimgUrl,
        when {
            gender.isMale -> 1
            gender.isFemale -> 2
            else -> 0
        },
        birthday,
        signature,
        tag,
        banned,
        updateTime)
