/*
 * Names the two supported VPN protocols; humanReadable turns a constant such as OPENVPN into a
 * title-cased label like Openvpn.
 */
package com.lanrinor.sdk.model

import java.util.Locale

enum class VpnProtocol {
    WIREGUARD,
    OPENVPN;

    /**
     * Human-readable format of your protocol.
     */
    fun humanReadable(): String {
        val s = toString().lowercase()
        return if (s.isNotEmpty()) s.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } else s
    }
}
