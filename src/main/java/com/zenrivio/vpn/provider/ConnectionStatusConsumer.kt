/*
 * Observer of status bundles that passes each one to consume, whose body is empty; the companion
 * holds one shared instance.
 */
package com.zenrivio.vpn.provider

import android.os.Bundle
import androidx.lifecycle.Observer

internal class ConnectionStatusConsumer : Observer<Bundle> {

    override fun onChanged(t: Bundle) {
        consume(t)
    }

    fun consume(status: Bundle) {}


    internal companion object {
        internal val noOpInstance = ConnectionStatusConsumer()
    }
}
