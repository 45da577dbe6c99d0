package com.welrovex.mobile.android.util

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.Formatter
import java.util.zip.Deflater

object NuidEncoder {


    /**
     * The same prefix goes before the plaintext and before the encoded result.
     */
    private val prefixBytes: ByteArray = "0740".toByteArray(StandardCharsets.UTF_8)

    private fun compress(input: String): String {
        val baos = ByteArrayOutputStream()
        baos.write(prefixBytes)
        baos.write(input.toByteArray(StandardCharsets.UTF_8))

        val buffer = baos.toByteArray()

        /* Default compression, + ~5 bytes / 16K block + ~6 bytes total overhead */
        val outBuffer = ByteArray(buffer.size + (buffer.size/(16384) + 1)*5 + 6)

        // nowrap=true writes raw deflate with no zlib header or checksum, so the reader must
        // inflate with nowrap as well.
        val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
        deflater.setStrategy(Deflater.DEFAULT_STRATEGY)
        deflater.setInput(buffer)
        deflater.finish()
        deflater.deflate(outBuffer)

        // After the single deflate call, totalOut is the number of bytes written into outBuffer.
        val finalLength = deflater.totalOut
        deflater.end()

        val finalBuffer = ByteArray(finalLength)
        System.arraycopy(outBuffer,0,finalBuffer,0, finalLength)

        return "0740" + XorEncoder.encodeBase64(finalBuffer)
    }

    private fun formatEntries(map: Map<String, String>): String{
        Formatter(StringBuilder()).use { formatter ->
            formatter.format("%04x", map.size)
            for((key, value) in map){
                appendField(formatter, key)
                appendField(formatter, value)
            }
            return formatter.toString()
        }
    }

    private fun appendField(formatter: Formatter, s: String){
        try{
            // The length counts UTF-8 bytes, not chars, so "é" gives "0002".
            formatter.format("%04x", s.toByteArray(StandardCharsets.UTF_8).size)
        } catch (e: UnsupportedEncodingException) {
            return  // can't happen
        }

        formatter.format("%s", s)
    }

    /**
     * Encode a map of identifiers into a NUID string.
     *
     * This encoding scheme is not secure, and it is meant to be difficult to
     * casually read. It should never be used for encrypting meaningful or
     * sensitive data.
     *
     * @param nuids map of identifiers to encode
     * @return encoded NUID string or an empty string in case of failure
     */
    fun encode(nuids: Map<String, String>): String{
        // An empty map returns "", the same as a failure.
        if(nuids.isEmpty()) return ""
        return try{
            compress(formatEntries(nuids))
        }catch (_: IOException){
            ""
        }
    }
}
