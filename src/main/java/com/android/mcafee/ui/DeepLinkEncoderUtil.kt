package com.android.mcafee.ui

import android.util.Base64
import androidx.compose.runtime.internal.StabilityInferred
import java.nio.charset.Charset

/**
 * Utility for encoding and decoding deep links with Base64.
 */
@StabilityInferred(parameters = 0)
object DeepLinkEncoderUtil {
    /**
     * Decodes a Base64-encoded deep link string back to its original form.
     * @param deepLinkEncoded The Base64-encoded deep link string.
     * @return The original deep link string.
     */
    fun decode(deepLinkEncoded: String): String = String(Base64.decode(deepLinkEncoded.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), Charset.forName("UTF-8"))

    /**
     * Encodes a deep link string in Base64.
     * @param deepLinkWithArgs The deep link string to encode.
     * @return The Base64-encoded deep link string.
     */
    fun encode(deepLinkWithArgs: String): String = Base64.encodeToString(deepLinkWithArgs.toByteArray(charset("UTF-8")), Base64.NO_WRAP)
}
