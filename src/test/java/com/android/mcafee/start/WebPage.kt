package com.android.mcafee.start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import org.json.JSONObject
import org.json.JSONTokener
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * The user of the web page that the activation screen shows in its WebView. Robolectric's WebView
 * renders no page, so the page the app loaded (with the app's headers) is fetched here, its form is
 * sent with the fields the user types, and its closing script call reaches the app's bridge.
 */
class WebPage(activity: Activity) {
    private val web = find(activity.window.decorView)!!
    private var url = URL(shadowOf(web).lastLoadedUrl)
    var html = send(url, shadowOf(web).lastAdditionalHttpHeaders, null)
        private set

    /** Sends the page's form with its hidden fields and [fields]. */
    fun submit(vararg fields: Pair<String, String>) {
        val form = Regex("<form method=\"post\" action=\"([^\"]+)\">(.*?)</form>").find(html)!!
        val hidden = Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]*)\">")
            .findAll(form.groupValues[2]).map { it.groupValues[1] to it.groupValues[2] }
        url = URL(url, form.groupValues[1])
        html = send(url, mapOf("Content-Type" to "application/x-www-form-urlencoded"),
            (hidden + fields).joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") })
    }

    /** Runs the page's call of the UnifiedActivation bridge that the app added to its WebView. */
    fun callBridge() {
        val call = Regex("UnifiedActivation\\.(\\w+)\\((.*)\\)</script>").find(html)!!
        val bridge = shadowOf(web).getJavascriptInterface("UnifiedActivation")
        bridge.javaClass.getMethod(call.groupValues[1], String::class.java)
            .invoke(bridge, JSONTokener(call.groupValues[2]).nextValue())
    }

    companion object {
        /** The WebView shown once the app has loaded a page in it. */
        fun find(view: View): WebView? = when {
            view is WebView -> view.takeIf { shadowOf(it).lastLoadedUrl != null }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }

        /** The last code that the stand-in cloud wrote to [outbox] for [address]. */
        fun code(outbox: File, address: String): String =
            outbox.readLines().map { JSONObject(it) }.last { it.getString("to") == address }.getString("code")

        private fun send(url: URL, headers: Map<String, String>, form: String?): String {
            val connection = url.openConnection() as HttpURLConnection
            headers.forEach { (k, v) -> connection.setRequestProperty(k, v) }
            if (form != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(form.toByteArray()) }
            }
            return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
    }
}
