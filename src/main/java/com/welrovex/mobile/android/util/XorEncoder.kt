package com.welrovex.mobile.android.util

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import kotlin.experimental.xor

/**
 * A extremely simple, bad encryption technique.
 */
object XorEncoder {

    // 16-byte XOR key (placeholder values)
    private val key: ByteArray = byteArrayOf(
            0x00, 0x01, 0x02, 0x03,
            0x04, 0x05, 0x06, 0x07,
            0x08, 0x09, 0x0a, 0x0b,
            0x0c, 0x0d, 0x0e, 0x0f)

    /**
     * The output is the data XORed with a per-call key, followed by the 4 random bytes. For
     * example, 10 input bytes give 14.
     */
    private fun xor(bb: ByteArray): ByteArray {
        val rand = ByteArray(4)
        val r = SecureRandom()

        // The IV
        r.nextBytes(rand)

        val buf = ByteArray(bb.size + 4)
        var randomKey: ByteArray

        // Generate the XORd key
        randomKey = ByteArray(key.size)
        for (i in randomKey.indices)
            // Each key byte is mixed with rand[i % 4]. The derived key repeats every 16 data
            // bytes.
            randomKey[i] = ((rand[i % 4] xor key[i]))

        for (i in bb.indices)
            buf[i] = (randomKey[i % randomKey.size] xor bb[i])

        // Append the IV
        System.arraycopy(rand, 0, buf, bb.size, 4)
        return buf
    }

    /**
     * Obfuscate the given byte sequence
     * @param bb byte sequence to encrypt
     * @return string with encoded data or empty string if there is a problem
     */
    fun encodeBase64(bb: ByteArray): String{
        val encoded: ByteArray =  try {
            Base64.encode(xor(bb), Base64.NO_WRAP)
        }catch (_: Throwable){
            // Any Throwable, Errors included, yields "".
            return ""
        }
        // NO_WRAP output is line-break-free ASCII, so UTF-8 decoding is exact.
        return String(encoded, StandardCharsets.UTF_8)
    }
}
