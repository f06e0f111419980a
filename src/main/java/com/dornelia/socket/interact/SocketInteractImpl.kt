/*
 * Exposes SocketProxy as the global socket required by ISocketInteract.
 */
package com.dornelia.socket.interact

import com.dornelia.interact.socket.ISocket
import com.dornelia.interact.socket.ISocketInteract
import com.dornelia.socket.SocketProxy

class SocketInteractImpl: ISocketInteract {

    override val globalSocket: ISocket
        get() = SocketProxy

}
