/*
 * Parcelable holder for a WireGuard configuration: one InterfaceProxy plus a list of PeerProxy
 * entries that can cross a Parcel and later be turned into a Config. writeToParcel and the private
 * Parcel constructor must use the same field order, interface first, then peers. resolve converts
 * each part and builds the Config, letting any BadConfigException escape to the caller.
 */
package com.lanrinor.sdk.model

import android.os.Parcel
import android.os.Parcelable
import com.wireguard.config.BadConfigException
import com.wireguard.config.Config
import com.wireguard.config.Peer

class ConfigProxy : Parcelable {
    val peers: MutableList<PeerProxy> = ArrayList()
    val `interface`: InterfaceProxy

    constructor() {
        `interface` = InterfaceProxy()
    }

    /**
     * Reads back in the order writeToParcel wrote. The !! throws if the interface entry is null,
     * and each restored peer is then bound to this new instance.
     */
    private constructor(`in`: Parcel) {
        `interface` = `in`.readParcelable(InterfaceProxy::class.java.classLoader)!!
        `in`.readTypedList(peers, PeerProxy.CREATOR)
        for (peer in peers)
            peer.bind(this)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Throws(BadConfigException::class)
    fun resolve(): Config {
        // Peers are resolved first, in list order; if one throws, the exception escapes before the
        // interface is resolved.
        val resolvedPeers = ArrayList<Peer>()
        for (peer in peers) {
            resolvedPeers.add(peer.resolve())
        }
        return Config.Builder().setInterface(`interface`.resolve()).addPeers(resolvedPeers).build()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(`interface`, flags)
        dest.writeTypedList(peers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigProxy> = ConfigProxyCreator()
    }

    private class ConfigProxyCreator : Parcelable.Creator<ConfigProxy> {
        override fun createFromParcel(`in`: Parcel): ConfigProxy {
            return ConfigProxy(`in`)
        }

        override fun newArray(size: Int): Array<ConfigProxy?> {
            return arrayOfNulls(size)
        }
    }
}
