/*
 * Opens an HttpURLConnection for a URL, passed through FirebasePerfUrlConnection.instrument, and
 * applies the read and connect timeouts only when they are positive, so the default of -1, or 0,
 * keeps the connection's own values.
 */
package com.android.mcafee.network.impl.http

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

object HttpNetworkConnections {

    fun openConnection(url: URL, readTimeoutInMillis:Long=-1, connectionTimeoutInMillis:Long=-1): HttpURLConnection {
        val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection
        if (readTimeoutInMillis > 0) {
            connection.readTimeout = readTimeoutInMillis.toInt()
        }
        if (connectionTimeoutInMillis > 0) {
            connection.connectTimeout = connectionTimeoutInMillis.toInt()
        }

        return connection as HttpURLConnection
    }
}
