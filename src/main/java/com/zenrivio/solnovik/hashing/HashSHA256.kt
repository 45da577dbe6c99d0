/*
 * Produces a salted SHA-256 digest of a string as lowercase hex, with the salt prepended and the
 * combined text encoded as UTF-8.
 */
package com.zenrivio.solnovik.hashing

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class HashSHA256 {
    /**Get hash value for any string*/
    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun getHashValue(salt: String, input: String): String {
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
        val content = salt + input
        messageDigest.update(content.toByteArray(Charset.forName("UTF-8")))
        val digest: ByteArray = messageDigest.digest()
        val hashValue = StringBuffer()

        for (byte in digest) {
            // Masking with 0xff undoes sign extension, and the padding keeps two digits per byte:
            // byte -1 gives "ff" and byte 5 gives "05", so the output is always 64 characters.
            val hex: String = Integer.toHexString(0xff and byte.toInt())
            if (hex.length == 1) hashValue.append('0')
            hashValue.append(hex)
        }

        return hashValue.toString()
    }
}
