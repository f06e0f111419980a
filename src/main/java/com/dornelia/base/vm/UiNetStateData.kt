/*
 * Adds a UiState to NetStateData; the secondary constructor copies an existing instance's fields.
 */
package com.dornelia.base.vm

/**
 *ui状态+网络异常数据状态
 */
class UiNetStateData(val uiState: UiState,netState: NetState,tag:String,info:BaseNetException?)
    : NetStateData(netState, tag, info) {

    constructor(uiState: UiState,nsd:NetStateData) : this(uiState,nsd.netState,nsd.tag,nsd.info)
}
