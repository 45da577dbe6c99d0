package com.zenrivio.encryption.algorithm

import com.zenrivio.android.encryption.Constants

/**
 * The Rijndael cipher on a state of 4 rows by up to 8 columns: encryption and decryption of one
 * block up to a number of rounds, with round keys from RijndaelEngine.expandKey. Key and block
 * lengths are 128, 192 or 256 bits; a function returns 0, or a negative value for an unsupported
 * length.
 */
object RijndaelAlg {

    private fun columns(bits: Int): Int = when (bits) {
        128 -> 4
        192 -> 6
        256 -> 8
        else -> -1
    }

    private fun rounds(keyBits: Int, blockBits: Int): Int = when (if (keyBits >= blockBits) keyBits else blockBits) {
        128 -> 10
        192 -> 12
        256 -> 14
        else -> -1
    }

    private fun mul(a: Int, b: Int): Int {
        return if (a != 0 && b != 0) Constants.Alogtable[(Constants.Logtable[a] + Constants.Logtable[b]) % 255] else 0
    }

    private fun keyAddition(a: Array<ByteArray?>, rk: Array<ByteArray?>, bc: Int) {
        for (i in 0..3)
            for (j in 0 until bc)
                a[i]!![j] = (a[i]!![j].toInt() xor rk[i]!![j].toInt()).toByte()
    }

    private fun shiftRow(a: Array<ByteArray?>, d: Int, bc: Int) {
        val tmp = ByteArray(8)
        for (i in 1..3) {
            for (j in 0 until bc)
                tmp[j] = a[i]!![(j + Constants.shifts[(bc - 4) shr 1][i][d]) % bc]
            for (j in 0 until bc)
                a[i]!![j] = tmp[j]
        }
    }

    private fun substitution(a: Array<ByteArray?>, box: ByteArray, bc: Int) {
        for (i in 0..3)
            for (j in 0 until bc)
                a[i]!![j] = box[a[i]!![j].toInt() and 0xFF]
    }

    private fun mixColumn(a: Array<ByteArray?>, bc: Int) {
        val b = Array(4) { IntArray(8) }
        for (j in 0 until bc)
            for (i in 0..3)
                b[i][j] = mul(2, a[i]!![j].toInt() and 0xFF) xor
                        mul(3, a[(i + 1) % 4]!![j].toInt() and 0xFF) xor
                        (a[(i + 2) % 4]!![j].toInt() and 0xFF) xor
                        (a[(i + 3) % 4]!![j].toInt() and 0xFF)
        for (i in 0..3)
            for (j in 0 until bc)
                a[i]!![j] = b[i][j].toByte()
    }

    private fun invMixColumn(a: Array<ByteArray?>, bc: Int) {
        val b = Array(4) { IntArray(8) }
        for (j in 0 until bc)
            for (i in 0..3)
                b[i][j] = mul(0xe, a[i]!![j].toInt() and 0xFF) xor
                        mul(0xb, a[(i + 1) % 4]!![j].toInt() and 0xFF) xor
                        mul(0xd, a[(i + 2) % 4]!![j].toInt() and 0xFF) xor
                        mul(0x9, a[(i + 3) % 4]!![j].toInt() and 0xFF)
        for (i in 0..3)
            for (j in 0 until bc)
                a[i]!![j] = b[i][j].toByte()
    }

    /**
     * Encrypts only the first [rounds] rounds.
     */
    @JvmStatic
    fun rijndaelEncryptRound(a: Array<ByteArray?>, keyBits: Int, blockBits: Int, rk: Array<Array<ByteArray?>?>, rounds: Int): Int {
        val bc = columns(blockBits)
        if (bc < 0) return -2
        val total = rounds(keyBits, blockBits)
        if (total < 0) return -3
        val last = if (rounds > total) total else rounds
        keyAddition(a, rk[0]!!, bc)
        var r = 1
        while (r <= last && r < total) {
            substitution(a, Constants.S, bc)
            shiftRow(a, 0, bc)
            mixColumn(a, bc)
            keyAddition(a, rk[r]!!, bc)
            r++
        }
        if (last == total) {
            substitution(a, Constants.S, bc)
            shiftRow(a, 0, bc)
            keyAddition(a, rk[total]!!, bc)
        }
        return 0
    }

    /**
     * Undoes the rounds after the first [rounds] rounds, so that the state after [rounds] rounds
     * of encryption remains.
     */
    @JvmStatic
    fun rijndaelDecryptRound(a: Array<ByteArray?>, keyBits: Int, blockBits: Int, rk: Array<Array<ByteArray?>?>, rounds: Int): Int {
        val bc = columns(blockBits)
        if (bc < 0) return -2
        val total = rounds(keyBits, blockBits)
        if (total < 0) return -3
        val last = if (rounds > total) total else rounds
        keyAddition(a, rk[total]!!, bc)
        substitution(a, Constants.Si, bc)
        shiftRow(a, 1, bc)
        for (r in total - 1 downTo last + 1) {
            keyAddition(a, rk[r]!!, bc)
            invMixColumn(a, bc)
            substitution(a, Constants.Si, bc)
            shiftRow(a, 1, bc)
        }
        if (last == 0) {
            keyAddition(a, rk[0]!!, bc)
        }
        return 0
    }
}
