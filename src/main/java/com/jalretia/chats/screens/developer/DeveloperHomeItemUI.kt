/*
 * Holds the connection state shown on the developer screen, with getters that turn it into
 * resource ids, lowercase labels and connected flags for the switches. The getters compute their
 * value on each read, so they always follow the current contents of the mutable fields.
 */
package com.jalretia.chats.screens.developer

import com.jalretia.chats.R
import com.jalretia.chats.data.services.ws.WSManager
import com.jalretia.chats.data.services.xmpp.XMPPManager

data class DeveloperHomeItemUI(
    var networkStatus: Boolean = false,
    var xmppConnectionState: XMPPManager.ConnectionState = XMPPManager.ConnectionState.DISCONNECTED,
    var wsConnectionState: WSManager.ConnectionState = WSManager.ConnectionState.DISCONNECTED
) {
    /**
     * Returns a drawable resource id, not a bitmap, for setImageLeft.
     */
    val networkIcon: Int
        get() {
            return if (networkStatus) R.drawable.ic_wifi_outline else R.drawable.ic_wifi_off_outline
        }

    val networkStatusSubtitle: Int
        get() {
            return if (networkStatus) R.string.connected else R.string.disconnected
        }

    val xmppStatusSubtitle: String
        get() {
            // For example, DISCONNECTED becomes "disconnected", so renaming an enum constant
            // changes the visible text.
            return xmppConnectionState.name.lowercase()
        }

    val xmppStatusIsConnected: Boolean
        get() {
            // Any state other than CONNECTED, including in-between states, shows the switch
            // unchecked.
            return xmppConnectionState == XMPPManager.ConnectionState.CONNECTED
        }

    val wsStatusSubtitle: String
        get() {
            return wsConnectionState.name.lowercase()
        }

    val wsStatusIsConnected: Boolean
        get() {
            return wsConnectionState == WSManager.ConnectionState.CONNECTED
        }
}
