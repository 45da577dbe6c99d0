/*
 * Handles JSON messages posted from a web page through a JavaScript bridge and acts on each by its
 * "type" field. An exit action is passed to the listener, and external-link and bank OAuth
 * messages open their URL through openWebUrl, which starts a view intent only for http or https. A
 * message that fails to parse, or lacks a required field, is logged and dropped, though eventsInfo
 * already holds it.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import com.zenrivio.android.debug.McLog
import org.json.JSONException
import org.json.JSONObject

class JSInterfaceHandler(context: Context, fastLinkListener: FastLinkListener) {

    var mContext: Context
    var fastLinkListener: FastLinkListener
    /**
     * Every string given to postMessage is appended here in arrival order, including ones that
     * fail to parse; this class never reads or clears it.
     */
    var eventsInfo: ArrayList<String> = arrayListOf()

    interface FastLinkListener {
        fun fastLinkLoadCompleted(fastLinkResponse: String)
    }

    companion object {}

    init {
        this.mContext = context
        this.fastLinkListener = fastLinkListener
    }

    /**
     * Each message must be a JSON object with a "type" string and a "data" object, or
     * JSONException jumps to the catch and no branch runs.
     */
    @JavascriptInterface
    fun postMessage(data: String) {
        McLog.d("FL:MESSAGE", data)

        eventsInfo.add(data)
        try {
            val jsonData = JSONObject(data)
            val fastLinkEventType: String = jsonData.getString("type")
            val jsonFastLinkMessageData: JSONObject =
                jsonData.getJSONObject("data")

            //Handles Fastlink completion
            if (fastLinkEventType == "POST_MESSAGE" &&
                jsonFastLinkMessageData!!.has("action") &&
                jsonFastLinkMessageData.getString("action").equals("exit")) {
                // The listener receives the whole raw message text, not just the data object.
                fastLinkListener.fastLinkLoadCompleted(data)
            }

            //Handles external link
            if(fastLinkEventType == "OPEN_EXTERNAL_URL") {
                val url = jsonFastLinkMessageData.getString("url")

                //Reads the last part after / from the url, if it has .pdf extension we check below and we will not redirect
                val fileName = url.substring(url.lastIndexOf('/') + 1)
                // Example: ".../docs/statement.PDF" gives extension "PDF", which matches ignoring
                // case, so no browser opens; with no dot, lastIndexOf returns -1 and the whole
                // name is used.
                val extention = fileName.substring(fileName.lastIndexOf(".") + 1)
                if (!extention.equals("pdf", ignoreCase = true)) {
                    openWebUrl(url)
                }
            }

            // Handles Oauth authvalidate
            if(fastLinkEventType == "BANK_OAUTH_URL") {
                val url = jsonFastLinkMessageData.getString("url")
                openWebUrl(url)
            }

        } catch (e: JSONException) {
            McLog.d("FL:ERROR", e.message.toString())
        }
    }

    private fun openWebUrl(url: String) {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // A null scheme, as in a relative url, or any scheme other than http or https is logged
        // and dropped.
        if (!"https".equals(scheme, ignoreCase = true) && !"http".equals(scheme, ignoreCase = true)) {
            McLog.d("FL:ERROR", "Unsupported url scheme")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW, uri)
        mContext.startActivity(intent)
    }
}
