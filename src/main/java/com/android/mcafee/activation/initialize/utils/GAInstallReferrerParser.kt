/*
 * Parses an install-referrer query string into its UTM parameters and exposes the utm_content JSON
 * as a flat key/value map. Construction normalizes the query once: the text is URL-decoded and
 * split into pairs. The utm_content JSON may gain a flow or code-related entry before the pairs
 * are stored in queryParams, which all UTM getters read. The same utm_content is then unpacked
 * into utmContentMap. getUpdatedUrlQueryParameters works apart from that stored map: it re-parses
 * the raw referrer, merges caller entries into utm_content and re-encodes the result through
 * buildQuery.
 */
package com.android.mcafee.activation.initialize.utils

import androidx.compose.runtime.internal.StabilityInferred
import com.zenrivio.android.debug.McLog
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class GAInstallReferrerParser (private val mInstallReferrer: String) {
    /**
     * Normalized pairs from the referrer, set once in init and read by every UTM getter.
     */
    private val queryParams: Map<String, String>
    /**
     * Declared before init, so it already exists when the init block fills it.
     */
    val utmContentMap = mutableMapOf<String, String>()

    private fun getQueryParam(key: String): String? {
        return queryParams[key]
    }

    private fun parseQuery(query: String): MutableMap<String, String> {
        val map = HashMap<String, String>()
        // The whole query is decoded here and each value again below, matching buildQuery's double
        // encoding: 'k%3Da%2Bb' becomes 'k=a+b', then the value 'a b'.
        val urlDecodedQuery = URLDecoder.decode(query, "UTF-8")
        val urlCodedPairs = urlDecodedQuery.split("&")
        for (urlCodedPair in urlCodedPairs) {
            val urlCodedParts = urlCodedPair.split("=")
            // Only pieces with exactly one '=' are kept, so 'flag' or 'a=b=c' is dropped; a
            // repeated key keeps its last value.
            if (urlCodedParts.size == 2) {
                val key = urlCodedParts[0]
                val value = URLDecoder.decode(urlCodedParts[1], "UTF-8")
                map[key] = value
            }
        }
        return map
    }

    // Adds a missing flow when a code is given, and makes sure a code flow carries code and enccode entries.
    private fun normalizeQuery(aQuery: String): Map<String, String> {
        // With no parameters, every getter returns null.
        if (aQuery.isEmpty()) {
            return emptyMap()
        }
        val map = parseQuery(aQuery)
        val utmContent = map[UTM_CONTENT]

        utmContent?.let {
            // utm_content must be a JSON object, otherwise JSONObject throws and construction
            // fails.
            val json = JSONObject(utmContent)
            val code: String = json.optString(CODE, "")
            val encryptedCode: String = json.optString(ENCRYPTED_CODE, "")

            McLog.d(TAG, "code = $code")
            McLog.d(TAG, "enccode = $encryptedCode")

            val flow: String = json.optString(FLOW, "")
            // Each branch returns, so at most one entry is added: with flow 'code' and neither
            // code nor enccode present, only enccode is added.
            if (flow.isEmpty() && code.isNotEmpty()) {
                McLog.d(TAG, "Adding flow = code")
                json.put(FLOW, FLOW_AS_CODE)
                val modifiedValue = json.toString()
                map[UTM_CONTENT] = modifiedValue
                return map
            }
            if (FLOW_AS_CODE.equals(flow, ignoreCase = true) && encryptedCode.isEmpty()) {
                // optString gives "" for a missing key too, so this writes an explicit empty
                // enccode.
                json.put(ENCRYPTED_CODE, "")
                val modifiedValue = json.toString()
                map[UTM_CONTENT] = modifiedValue
                return map
            }
            if (FLOW_AS_CODE.equals(flow, ignoreCase = true) && code.isEmpty()) {
                json.put(CODE, "")
                val modifiedValue = json.toString()
                map[UTM_CONTENT] = modifiedValue
                return map
            }
        }

        return map
    }
    private fun buildQuery(map: Map<String, String>): String {
        val pairs = mutableListOf<String>()
        for (entry in map) {
            // Values are encoded per pair and the joined string is encoded again at the end; pair
            // order follows HashMap iteration, not the original referrer.
            pairs.add("${entry.key}=${URLEncoder.encode(entry.value, "UTF-8")}")
        }
        var query = ""
        var start = false
        for (pair in pairs) {
            if (start) {
                query += "&"
            }
            query += pair
            start = true
        }
        return URLEncoder.encode(query, "UTF-8")
    }


    fun getUpdatedUrlQueryParameters(updatedUtmContentMap: Map<String, String>): String {

        // An empty referrer is returned as it is rather than encoded.
        if (mInstallReferrer.isEmpty()) {
            return mInstallReferrer
        }
        // Re-parses the raw referrer, so entries added by normalization in init are not carried
        // into the result.
        val map = parseQuery(mInstallReferrer)
        val utmContent = map[UTM_CONTENT]

        // Caller entries overwrite same-named JSON keys; without utm_content the updates are
        // ignored but the query is still rebuilt and re-encoded.
        utmContent?.let {
            val json = JSONObject(utmContent)
            for (entry in updatedUtmContentMap) {
                json.put(entry.key, entry.value)
            }
            val modifiedValue = json.toString()
            map[UTM_CONTENT] = modifiedValue
        }
        return buildQuery(map)
    }

    val isOrganicInstall: Boolean
        get() = ORGANIC.equals(utmMedium, ignoreCase = true)

    val utmContent: String?
        get() = getQueryParam(UTM_CONTENT)

    val utmCampaign: String?
        get() = getQueryParam(UTM_CAMPAIGN)

    val utmMedium: String?
        get() = getQueryParam(UTM_MEDIUM)

    val utmSource: String?
        get() = getQueryParam(UTM_SOURCE)

    init {
        // Must come before the lookup below, since getQueryParam reads queryParams.
        queryParams = normalizeQuery(mInstallReferrer)

        val utmContentJson = getQueryParam(UTM_CONTENT)

        utmContentJson?.let {
            val json = JSONObject(utmContentJson)
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = json.getString(key)
                utmContentMap[key] = value
            }
        }
    }

    companion object {
        val TAG: String = GAInstallReferrerParser::class.java.simpleName
        const val UTM_SOURCE = "utm_source"
        const val UTM_CAMPAIGN = "utm_campaign"
        const val UTM_MEDIUM = "utm_medium"
        const val UTM_CONTENT = "utm_content"
        const val AFFID = "affid"
        const val CODE = "code"
        const val ENCRYPTED_CODE = "enccode"
        const val ORGANIC = "organic"
        const val FLOW = "flow"
        const val FLOW_AS_CODE = "code"
    }
}
