package com.dornelia.interact.socket

/**
 * Socket 通信 解耦类

I 开头的类，用于解耦多组件通讯
方法论：通过接口来访问对方

socket 组件 与 msg、user 等业务组件分离
 */
interface ISocketInteract {

    /**
     * Resolved by reflection on first access. The named class needs a public no-arg constructor.
     */
    companion object : ISocketInteract by Class.forName("com.dornelia.socket.interact.SocketInteractImpl")
            .newInstance() as ISocketInteract


    /**
     * 获取全局socket方法
     */
    val globalSocket: ISocket
}
