/*
 * Holds an IPv4 network as a dotted address plus prefix length, and turns dotted strings into
 * unsigned values held in a Long. normalise clears the host bits in place, so ip can change after
 * construction.
 */
package com.lanrinor.vpn.network

class CidrBlock(ipField: String, length: Int) {

    var ip: String
        private set

    val length: Int

    init {
        this.ip = ipField
        this.length = length
    }

    fun normalise(): Boolean {
        val address = getInt(ip)
        val network = address and (0xFFFFFFFFL shl 32 - length)
        if (network != address) {
            ip = String.format(
                "%d.%d.%d.%d",
                (network and 0x00FFFFFFL.inv()) shr 24,
                (network and 0x00FF0000L) shr 16,
                (network and 0x0000FF00L) shr 8,
                network and 0x000000FFL
            )
            return true
        }
        return false
    }

    val int: Long
        get() = getInt(ip)


    companion object {
        private fun maskToPrefixLength(subnetMask: String): Int {
            val mask = getInt(subnetMask) + 4294967296L
            var i = 0
            var m = mask
            while (m and 1L == 0L) {
                i++
                m = m shr 1
            }
            return if (m == 0x1FFFFFFFFL shr i) 32 - i else 32
        }

        @JvmStatic
        fun fromMask(ip: String, mask: String): CidrBlock {
            return CidrBlock(ip, maskToPrefixLength(mask))
        }

        @JvmStatic
        fun getInt(ipAddress: String): Long {
            val ipSplit = ipAddress.split(".")
            // The first octet is parsed as a Long so values of 128 and up don't overflow Int.
            return (java.lang.Long.valueOf(ipSplit[0]) shl 24) + 0 + (Integer.valueOf(ipSplit[1]) shl 16) + (Integer.valueOf(ipSplit[2]) shl 8) + Integer.valueOf(
                ipSplit[3]
            )
        }
    }
}
