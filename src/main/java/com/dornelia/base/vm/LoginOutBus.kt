package com.dornelia.base.vm

import androidx.lifecycle.MutableLiveData

/**
 * 登出的vm事件
 */
val vmCallLoginOut = MutableLiveData<Unit>()
