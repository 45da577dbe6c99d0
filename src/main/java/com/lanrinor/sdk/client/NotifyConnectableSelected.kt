package com.lanrinor.sdk.client

import com.lanrinor.sdk.view.PolarCallback

/**
 * notifyConnectableSelected
 *
 * Tells the callback which connectable the client has selected.
 */
internal fun notifyConnectableSelected(cb: PolarCallback, client: PolarbearVpnClient) =
    cb.onConnectableSelected(client.currentConnectableId!!)
