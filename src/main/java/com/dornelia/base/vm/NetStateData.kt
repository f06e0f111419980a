package com.dornelia.base.vm

/**
 * 网络加载的状态
 */
open class NetStateData(val netState:NetState,
                        val tag:String,
                        val info: BaseNetException?)
