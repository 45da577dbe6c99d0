/*
 * Runs requests described by a RequestBuilder over HttpURLConnection, either on the calling thread
 * through execute or on a background executor through enqueue, which hands the outcome to a
 * ResponseListener. Each request opens a fresh connection, sets the method and headers, and writes
 * a body only for POST. It then reads the status: a 2xx body becomes a success Response, and any
 * other code becomes an error Response. A ResponseInterpretor, if set before a request runs, may
 * consume a success stream itself.
 */
package com.android.mcafee.network.impl.http

import com.android.mcafee.network.Method
import com.android.mcafee.network.NetworkManager
import com.android.mcafee.network.RequestBuilder
import com.android.mcafee.network.Response
import com.android.mcafee.network.ResponseInterpretor
import com.android.mcafee.network.ResponseListener
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject

open class HttpNetworkManagerImpl @Inject constructor():NetworkManager {

    companion object

    /**
     * Shared by every request on this instance; while it is null, readResponseBody always reads
     * the stream itself.
     */
    private var mResponseInterpretor: ResponseInterpretor? = null

    override fun setResponseInterpretor(responseInterpretor: ResponseInterpretor) {
        mResponseInterpretor = responseInterpretor
    }

    override fun enqueue(requestBuilder: RequestBuilder, responseListener:ResponseListener?): Response.HttpResponse {
        BackgroundWorker.getExecutor().submit {
            executeAndNotify(this@HttpNetworkManagerImpl, requestBuilder, responseListener)
        }
        // Returned at once, before the request has run, so it never carries the real status; only
        // the listener sees the outcome.
        return Response.HttpResponse(200, null)
    }

    private fun executeAndNotify(httpNetworkManagerImpl: HttpNetworkManagerImpl, requestBuilder: RequestBuilder, responseListener:ResponseListener?) {
        val response = try {
            httpNetworkManagerImpl.executeRequest(requestBuilder)
        } catch (e: Exception) {
            // Any exception, such as a malformed URL or a failed connection, becomes an error
            // Response with code -1 and the exception text, so the listener is still called.
            Response.Factory.createResponseWithError(-1, e.toString())
        }
        responseListener?.onResponse(response)
    }

    /**
     * Unlike enqueue, exceptions from connecting or I/O reach the caller here.
     */
    override fun execute(requestBuilder: RequestBuilder): Response {
        return executeRequest(requestBuilder)
    }

    private fun executeRequest(requestBuilder: RequestBuilder): Response {
        val connection = getHttpUrlConnection(requestBuilder)
        val isPostRequest = (requestBuilder.method == Method.POST)
        connection.doInput = true
        connection.doOutput = isPostRequest // to write a body to connection, set this to true.
        connection.requestMethod = requestBuilder.method.name
        // Headers go on before the body is written, because obtaining the output stream connects,
        // and request properties cannot be set after that.
        applyRequestHeaders(requestBuilder, connection)
        if (isPostRequest) {
            writeRequestBody(requestBuilder, connection)
        }

        // Reading inputStream on a non-2xx status throws, so the status is checked first and the
        // stream is read only for a success code.
        val response: Response
        try {
            val responseCode = connection.responseCode
            // Any 2xx code counts as success; one without a body, such as 204, reads as empty.
            if (responseCode in 200..299) {
                val dataInputStream = DataInputStream(connection.inputStream)
                val responseBody = try {
                    readResponseBody(dataInputStream)
                } finally {
                    dataInputStream.close()
                }
                response = Response.Factory.createResponse(responseBody)
            } else {
                // For example, a 404 yields an error Response carrying 404 and the server's reason
                // phrase; the error body is not read.
                response = Response.Factory.createResponseWithError(responseCode, connection.responseMessage)
            }
        } finally {
            // Runs whether reading succeeds or throws, so the connection is released on every
            // path.
            connection.disconnect()
        }

        return response
    }

    private fun readResponseBody(du: InputStream):String {
        // If the interpretor returns true, it has taken the stream, and the caller gets an empty
        // string instead of the body.
        val handledByInterceptor = mResponseInterpretor?.handleSuccessResponse(du) ?: false
        if(handledByInterceptor) return ""
        val responseBytes = ByteArrayOutputStream()
        val bufferSize = 1024*8 //8kb
        var bytesReadCount:Int
        val buffer = ByteArray(bufferSize)
        while (true) {
            bytesReadCount = du.read(buffer)
            if (bytesReadCount == -1) {
                break
            }
            // Chunks are collected as bytes and decoded once, so a multi-byte character is never
            // split across two chunks.
            responseBytes.write(buffer, 0, bytesReadCount)
        }

        return String(responseBytes.toByteArray())
    }

    private fun writeRequestBody(requestBuilder: RequestBuilder, connection: HttpURLConnection) {
        val dataOutputStream = DataOutputStream(connection.outputStream)
        // A missing body builder or null content still sends a zero-length body, because doOutput
        // is already on for POST.
        val contentBytes = requestBuilder.getBodyBuilder()?.contentAsByteArray()
        try {
            if(contentBytes != null) {
                dataOutputStream.write(contentBytes)
            } else {
                dataOutputStream.write("".toByteArray())
            }
            dataOutputStream.flush()
        } finally {
            McLog.d("HttpNetworkManager", "Closing output stream from finally")
            dataOutputStream.close()
        }
    }

    private fun applyRequestHeaders(requestBuilder: RequestBuilder, connection: HttpURLConnection?) {
        val headers: Map<String, String?> = requestBuilder.getRequestHeader()
        for ((key, value) in headers) {
            connection?.setRequestProperty(key, value)
        }
    }

    /**
     * Open so that a subclass can supply its own connection.
     */
    protected open fun getHttpUrlConnection(requestBuilder: RequestBuilder): HttpURLConnection {
        val connection = HttpNetworkConnections.openConnection(URL(requestBuilder.url),
                requestBuilder.readTimeoutInMillis, requestBuilder.connectionTimeoutInMillis)

        return connection
    }
}
