package com.lanrinor.vpn.network

import java.net.Inet6Address
import java.util.PriorityQueue
import java.util.TreeSet

class NetworkSpace {
    // Sorted set of the added ranges.
    private val addresses = TreeSet<IpAddress>()

    /**
     * Walks the ranges in ascending order and leaves no range that overlaps an earlier kept one;
     * an empty set gives an empty result.
     */
    private fun aggregate(): Set<IpAddress> {
        val bfQueue = PriorityQueue(addresses)

        val processed = TreeSet<IpAddress>()

        var head = bfQueue.poll()
        if (head != null) {
            while (head != null) {
                val next = bfQueue.poll()
                if (next == null || head.lastAddress.compareTo(next.firstAddress) == -1) {
                    // No dependencies, process entry as independent range.
                    processed.add(head)
                    head = next
                    continue
                }
                if ((head.firstAddress != next.firstAddress) ||
                    (head.networkMask < next.networkMask)
                ) {
                    // The next range overlaps the current one, drop it.
                    continue
                }
                // Same first address and the next range is at least as wide: it replaces the current one.
                head = next
            }
        }
        return processed
    }

    fun addIPv4(cidrBlock: CidrBlock) {
        addresses.add(IpAddress(cidrBlock))
    }

    fun addIPv6(address: Inet6Address, mask: Int) {
        addresses.add(IpAddress(address, mask))
    }

    fun clear() {
        addresses.clear()
    }

    /**
     * This is worked out again on every read, so later adds and clears show up.
     */
    val positiveIPList: Set<IpAddress>
        get() = aggregate()
}
