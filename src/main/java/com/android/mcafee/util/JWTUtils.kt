package com.android.mcafee.util

import android.util.Base64
import com.zenrivio.android.debug.McLog
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class JWTUtils {

    companion object

    data class DecodedJWTToken(
        val header: String,
        val body: String
    )

    /**
     * Decodes URL-safe Base64 and reads the bytes as UTF-8.
     */
    private fun decodeBase64Segment(strEncoded: String): String {
        val decodedBytes: ByteArray = Base64.decode(
            strEncoded, Base64.URL_SAFE
        )
        return String(decodedBytes, Charset.forName("UTF-8"))
    }
    fun decoded(JWTEncoded: String): DecodedJWTToken {
        //Decode the header and body of the jwt
        var header = ""
        var body  = ""
        try {
            // Logs only the length so that token contents stay out of the logs.
            McLog.e("JWTUtils", "jwt length : ${JWTEncoded.length}")
            val split = JWTEncoded.split(".")
            header =  decodeBase64Segment(split[0])
            // A token without a dot gives a header and an empty body; the signature segment is
            // never decoded.
            if (split.size > 1)
                body =  decodeBase64Segment(split[1])
        } catch (e: UnsupportedEncodingException) {
            //Parts that could not be decoded stay empty
        } catch (e: IllegalArgumentException) {
            //Parts that could not be decoded stay empty
        }
        return DecodedJWTToken(header, body)
    }


}
