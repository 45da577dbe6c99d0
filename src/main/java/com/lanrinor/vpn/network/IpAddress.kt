package com.lanrinor.vpn.network

import java.math.BigInteger
import java.net.Inet6Address

/**
 * One address range of a [NetworkSpace]: the network address and its prefix length. Ranges order
 * by first address, and for the same first address the wider range comes first.
 */
class IpAddress : Comparable<IpAddress> {
    private val netAddress: BigInteger
    val networkMask: Int
    private val isV4: Boolean

    constructor(cidrBlock: CidrBlock) {
        netAddress = BigInteger.valueOf(cidrBlock.int)
        networkMask = cidrBlock.length
        isV4 = true
    }

    constructor(address: Inet6Address, mask: Int) {
        netAddress = BigInteger(1, address.address)
        networkMask = mask
        isV4 = false
    }

    private val hostBits: Int
        get() = (if (isV4) 32 else 128) - networkMask

    val firstAddress: BigInteger
        get() = netAddress.shiftRight(hostBits).shiftLeft(hostBits)

    val lastAddress: BigInteger
        get() = firstAddress.add(BigInteger.ONE.shiftLeft(hostBits)).subtract(BigInteger.ONE)

    override fun compareTo(other: IpAddress): Int {
        val first = firstAddress.compareTo(other.firstAddress)
        if (first != 0) {
            return first
        }
        return networkMask.compareTo(other.networkMask)
    }

    override fun equals(other: Any?): Boolean =
        other is IpAddress && networkMask == other.networkMask && firstAddress == other.firstAddress

    override fun hashCode(): Int = 31 * firstAddress.hashCode() + networkMask
}
