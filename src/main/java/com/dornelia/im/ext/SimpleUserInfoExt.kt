package com.dornelia.im.ext

import com.dornelia.base.ext.global.isFemale
import com.dornelia.base.ext.global.isMale
import com.dornelia.im.room.data.tabs.UserTab
import com.dornelia.interact.im.data.resp.SimpleUserInfoResp

fun SimpleUserInfoResp.toTab() =
    UserTab(uId,
        id,
        nickName.orEmpty(),
        headimgUrl.orEmpty(),
        when {
            gender.isMale -> 1
            gender.isFemale -> 2
            else -> 0
        },
        birthday.orEmpty(),
        signature.orEmpty(),
        tag.orEmpty(),
        banned,
        updateTime)
