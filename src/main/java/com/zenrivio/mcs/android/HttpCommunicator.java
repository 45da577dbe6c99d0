/*
 * Runs one HTTP GET, POST or PUT through HttpURLConnection and exchanges the body and response
 * with native callbacks identified by the long handle cb. get, post and put parse and check their
 * arguments, rewrite any non-https scheme to http, and then call performRequest. performRequest
 * picks a SOCKS or HTTP proxy, installs TlsSocketFactory and a hostname check for https, and sets
 * timeouts and headers. The request body's length comes from sizeCallback and its bytes are pulled
 * in chunks from requestCallback. The status and headers go to responseCallback, and the response
 * body is pushed to receivedCallback. The result is 0 on success, a negative code for a failure,
 * or a callback's own nonzero result.
 */
package com.zenrivio.mcs.android;

import android.util.Base64;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.zenrivio.mcs.McsHttpParameter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class HttpCommunicator {
    private static URL withProtocol(String scheme, URL inputURL) {
        URL newURL = null;
        try {
            // getPort is -1 when the URL names no port, so the three-argument constructor leaves
            // the new scheme's default port in effect.
            if (inputURL.getPort() < 0) {
                newURL = new URL(scheme, inputURL.getHost(), inputURL.getFile());
            }
            else {
                newURL = new URL(scheme, inputURL.getHost(), inputURL.getPort(), inputURL.getFile());
            }
        }
        catch (MalformedURLException e) {
        }
        return newURL;
    }

    /**
     * Puts a resolved IPv4 address in place of the host name, keeping scheme, port and file. Any
     * address that is not 4 bytes long, such as a 16-byte IPv6 address, yields null.
     */
    private static URL withIpHost(InetAddress addr, URL inputURL) {
        URL newURL = null;
        byte[] ipAddr = addr.getAddress();
        if (ipAddr.length == 4) {
            // Java bytes are signed, so each one is widened and masked to 0..255; for example the
            // byte -64 becomes (int) -64 & 0xff = 192 rather than "-64".
            String ipHost = String.valueOf(((int)ipAddr[0]) & 0xff) + "." +
                    String.valueOf(((int)ipAddr[1]) & 0xff) + "." +
                    String.valueOf(((int)ipAddr[2]) & 0xff) + "." +
                    String.valueOf(((int)ipAddr[3]) & 0xff);
            try {
                if (inputURL.getPort() < 0) {
                    newURL = new URL(inputURL.getProtocol(), ipHost, inputURL.getFile());
                }
                else {
                    newURL = new URL(inputURL.getProtocol(), ipHost, inputURL.getPort(), inputURL.getFile());
                }
            }
            catch (MalformedURLException e) {
            }
        }
        return newURL;
    }

    /**
     * Return codes come from the checks and catch clauses below: -3 for a null URL, -2 for an
     * unsupported proxy setup, method, body size or body callback result, -4 for a failed host
     * lookup, -10 for a timeout, -5 or -6 for SSL failures, -7 for socket and other I/O errors,
     * and -9 for a failed body read. A nonzero value from responseCallback or receivedCallback is
     * passed back unchanged.
     */
    private static int performRequest(int method, URL url, String contentType,
            String[] headerFields, boolean noKeepAlive, McsHttpParameter httpParam, long cb) {

        if (url == null) {
            return -3;
        }

        // The original name is kept in a final local before the SOCKS branch may swap the URL's
        // host for an IP, so that the anonymous verifier below can read it.
        final String host = url.getHost();
        McsHttpParameter.HttpProxyParameter httpProxy = httpParam.getHttpProxy();
        McsHttpParameter.SocksProxyParameter socksProxy = httpParam.getSocksProxy();

        Proxy proxy = Proxy.NO_PROXY;
        if (socksProxy != null) {
            // A SOCKS proxy combined with an HTTP proxy is rejected the same way as any SOCKS auth
            // type other than 0.
            if ((httpProxy != null) || (socksProxy.getAuthType() != 0)) {
                // Authentication is not supported for SOCKS.
                return -2;
            }
            // With client-side resolution, the name is looked up here and the IPv4 literal is
            // written into the URL. If the lookup returns an IPv6 address, withIpHost gives null
            // and the call ends with -3.
            if (socksProxy.getResolveHostByClient() != false) {
                InetAddress addr = null;
                try {
                    addr = InetAddress.getByName(url.getHost());
                }
                catch (UnknownHostException e) {
                    return -4;
                }
                url = withIpHost(addr, url);
                if (url == null) {
                    return -3;
                }
            }
            proxy = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(socksProxy.getAddr(), socksProxy.getPort()));
        }
        else if (httpProxy != null) {
            // Only auth types 0 and 1 pass; type 1 later adds a Basic Proxy-Authorization header.
            if ((httpProxy.getAuthType() != 0) &&
                    (httpProxy.getAuthType() != 1)) {
                // only "none" / "basic" are supported.
                return -2;
            }
            proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(httpProxy.getAddr(), httpProxy.getPort()));
        }

        HttpURLConnection huc = null;
        try {
            // This is a reference comparison with the constant, which proxy keeps only when
            // neither proxy parameter is set.
            if (proxy == Proxy.NO_PROXY) {
                // The cast holds because get, post and put only pass http or https URLs.
                // instrument wraps the connection for Firebase Performance Monitoring.
                huc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            }
            else {
                huc = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection(proxy));
            }
            // Use a socket factory that enables every supported TLS protocol.
            if (huc instanceof HttpsURLConnection) {
                HttpsURLConnection hc = (HttpsURLConnection) huc;
                // The factory delegates to the platform default, so the cipher suites stay as they
                // are and only the enabled protocol list changes.
                hc.setSSLSocketFactory(new TlsSocketFactory());
                // Check the certificate against the requested host, not the IP the URL may carry for a SOCKS proxy.
                hc.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // The hostname argument is ignored because it may be the IP literal; the
                        // default verifier is given the captured name instead.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
                    }
                });
            }
            // The parameters are in seconds and HttpURLConnection expects milliseconds, so 30
            // becomes 30000. A value of 0 means the connection waits without limit.
            huc.setConnectTimeout(httpParam.getTimeoutConnect() * 1000);
            huc.setReadTimeout(httpParam.getTimeoutReceive() * 1000);

            // set transaction mode.
            int sizeData = 0;
            // An unknown method code returns -2 before connect; the finally block still
            // disconnects the opened connection.
            switch (method) {
            case HTTP_TXN_TYPE_GET:
                huc.setRequestMethod("GET");
                break;
            case HTTP_TXN_TYPE_POST:
            case HTTP_TXN_TYPE_PUT:
                String txnType = (method == HTTP_TXN_TYPE_POST) ? "POST" : "PUT";
                huc.setRequestMethod(txnType);
                if ((contentType != null) && (!contentType.isEmpty())) {
                    // Set content-type header
                    huc.setRequestProperty("Content-Type", contentType);
                }
                // Set Content-Length header
                sizeData = sizeCallback(cb);
                // sizeCallback reports the body length; a negative value aborts. A value of 0
                // still sends "Content-Length: 0", but no body is written.
                if (sizeData < 0) {
                    return -2;
                }
                huc.setRequestProperty("Content-Length", String.valueOf(sizeData));
                // Output is enabled only when there is a body, which matches the write loop below
                // that also runs only for sizeData > 0.
                if (sizeData > 0) {
                    huc.setDoOutput(true);
                }
                break;
            default:
                return -2;
            }

            // This asks the server to close the connection after the response instead of keeping
            // it for reuse.
            if (noKeepAlive) {
                huc.setRequestProperty("Connection", "close");
            }

            // add header fields if any.
            if (headerFields != null) {
                // Each entry has the form "Name: value" and is split at the first ": ", so
                // "Accept: text/plain" sets Accept to "text/plain". Entries without that
                // separator, or starting with it (pos 0), are skipped. setRequestProperty replaces
                // earlier values, so these entries can override Content-Type, Content-Length or
                // Connection set above, and a later duplicate name wins.
                for (String hf : headerFields) {
                    int pos = hf.indexOf(": ");
                    if (pos > 0) {
                        huc.setRequestProperty(hf.substring(0, pos), hf.substring(pos + 2));
                    }
                }
            }

            // Basic proxy credentials are "user:password" in Base64; user "u" with password "p"
            // gives "Basic dTpw". A null password sends only the user name with no colon, and no
            // header is sent when the user name is null. US_ASCII encoding turns non-ASCII
            // characters into '?'.
            if ((httpProxy != null) && (httpProxy.getAuthType() == 1)) {
                if (httpProxy.getUsername() != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(httpProxy.getUsername());
                    if (httpProxy.getPassword() != null) {
                        sb.append(":").append(httpProxy.getPassword());
                    }
                    String credential = "Basic " + Base64.encodeToString(sb.toString().getBytes(StandardCharsets.US_ASCII), Base64.NO_WRAP);
                    huc.setRequestProperty("Proxy-Authorization", credential);
                }
            }

            // connect
            huc.connect();

            // Send content if any.
            byte buf[] = new byte[8192];
            // requestCallback fills buf with up to 8192 bytes and returns how many it wrote.
            // Returning 0 ends the body, and a negative value leaves the loop with n < 0, which
            // returns -2. Write failures return -7, and the stream is closed on every path.
            if (sizeData > 0) {
                int n = 0;
                OutputStream os = huc.getOutputStream();
                try {
                    while ((n = requestCallback(cb, buf, 8192)) > 0) {
                        os.write(buf, 0, n);
                    }
                    if (n != 0) {
                        // unexpected error.
                        return -2;
                    }
                }
                catch (IOException e) {
                    return -7;
                }
                finally {
                    os.close();
                }
            }

            // compose response headers
            ArrayList<String> headers = new ArrayList<String>();
            // Headers are flattened into name, value pairs, with one pair per value. For example,
            // two Set-Cookie values add four entries. The null key, which HttpURLConnection uses
            // for the status line, is left out.
            Map<String, List<String>> m = huc.getHeaderFields();
            if (m != null) {
                for (Map.Entry<String, List<String>> he : m.entrySet()) {
                    List<String> values = he.getValue();
                    for (int i = 0; i < values.size(); ++i) {
                        String k = he.getKey();
                        if (k != null) {
                            headers.add(k);
                            headers.add(values.get(i));
                        }
                    }
                }
            }
            String[] responseHeaders = new String[headers.size()];
            // responseCallback receives the status code and the flat array [name0, value0, name1,
            // value1, ...]; any nonzero result stops the call before the body is read.
            int errorCode = responseCallback(cb, huc.getResponseCode(), headers.toArray(responseHeaders));
            if (errorCode != 0) {
                return errorCode;
            }

            // read response body
            InputStream is = (huc.getResponseCode() >= 400) ? huc.getErrorStream() : huc.getInputStream();
            if (is == null) {
                return 0;
            }
            int len;
            try {
                // read returns -1 at end of stream, so the loop passes only chunks of at least one
                // byte to receivedCallback, and a nonzero reply from it stops the read.
                while ((len = is.read(buf)) > 0) {
                    errorCode = receivedCallback(cb, buf, len);
                    if (errorCode != 0) {
                        return errorCode;
                    }
                }
            }
            catch (IOException e) {
                // A failure while reading the body gives -9, kept apart from the -7 used for
                // connect and write errors.
                return -9;
            }
            finally {
                is.close();
            }
        }
        catch (UnknownHostException e) {
            // A name that fails to resolve during connect gives -4, the same code as the
            // client-side lookup in the SOCKS branch.
            return -4;
        }
        catch (SocketTimeoutException e) {
            // This covers both the connect timeout and the read timeout set above.
            return -10;
        }
        catch (SocketException e) {
            return -7;
        }
        catch (SSLHandshakeException e) {
            // SSLHandshakeException and SSLProtocolException both give -5; as subclasses of
            // SSLException they must be caught before it.
            return -5;
        }
        catch (SSLProtocolException e) {
            return -5;
        }
        catch (SSLException e) {
            // Any other SSL failure gives -6. This clause has to stay below the two subclass
            // clauses, because Java rejects a subclass catch placed after its superclass.
            return -6;
        }
        catch (IOException e) {
            return -7;
        }
        finally {
            if (huc != null) {
                // This runs on every return after openConnection, including the early -2 exits,
                // and releases the connection.
                huc.disconnect();
            }
        }

        return 0;
    }

    // Request method codes.
    private static final int HTTP_TXN_TYPE_GET = 0;
    /**
     * performRequest uses these values as case labels, so they must stay compile-time constants
     * with distinct values.
     */
    private static final int HTTP_TXN_TYPE_POST = 1;
    private static final int HTTP_TXN_TYPE_PUT = 2;

    /**
     * The URL is parsed before cb and httpParam are checked, so a malformed URL returns -3 even
     * when cb is 0. A cb of 0 or a null httpParam gives -2.
     */
    private static int get(String urlString, String[] headerFields, boolean noKeepAlive, McsHttpParameter httpParam, long cb) {
        URL url = null;
        try {
            url = new URL(urlString);
        }
        catch (MalformedURLException e) {
            return -3;
        }

        if ((cb == 0) || (httpParam == null)) {
            return -2;
        }

        if (url.getProtocol().equals("https")) {
            return performRequest(HTTP_TXN_TYPE_GET, url, null, headerFields, noKeepAlive, httpParam, cb);
        }

        // Any other scheme that URL accepted, such as ftp, is rebuilt as http; a null result from
        // withProtocol becomes -3 in performRequest.
        url = withProtocol("http", url);

        return performRequest(HTTP_TXN_TYPE_GET, url, null, headerFields, noKeepAlive, httpParam, cb);
    }

    /**
     * Works the same as get, except that contentType is passed on for the Content-Type header.
     */
    private static int post(String urlString, String contentType, String[] headerFields, boolean noKeepAlive, McsHttpParameter httpParam, long cb) {
        URL url = null;
        try {
            url = new URL(urlString);
        }
        catch (MalformedURLException e) {
            return -3;
        }

        if ((cb == 0) || (httpParam == null)) {
            return -2;
        }

        if (url.getProtocol().equals("https")) {
            return performRequest(HTTP_TXN_TYPE_POST, url, contentType, headerFields, noKeepAlive, httpParam, cb);
        }

        url = withProtocol("http", url);

        return performRequest(HTTP_TXN_TYPE_POST, url, contentType, headerFields, noKeepAlive, httpParam, cb);
    }

    /**
     * Works the same as post, but performRequest sets the request method to PUT.
     */
    private static int put(String urlString, String contentType, String[] headerFields, boolean noKeepAlive, McsHttpParameter httpParam, long cb) {
        URL url = null;
        try {
            url = new URL(urlString);
        }
        catch (MalformedURLException e) {
            return -3;
        }

        if ((cb == 0) || (httpParam == null)) {
            return -2;
        }

        if (url.getProtocol().equals("https")) {
            return performRequest(HTTP_TXN_TYPE_PUT, url, contentType, headerFields, noKeepAlive, httpParam, cb);
        }

        url = withProtocol("http", url);

        return performRequest(HTTP_TXN_TYPE_PUT, url, contentType, headerFields, noKeepAlive, httpParam, cb);
    }

    //###
    //### JNI methods for the native callbacks.
    //###
    private static native int requestCallback(long cb, byte[] data, int size);
    /**
     * requestCallback fills data with up to size bytes and returns the count, 0 at the end or a
     * negative value on failure; receivedCallback is given size bytes of response body and returns
     * 0 to continue.
     */
    private static native int receivedCallback(long cb, byte[] data, int size);
    /**
     * Any nonzero result is returned by performRequest as it is, and the body is not read.
     */
    private static native int responseCallback(long cb, int code, String[] headerFields);
    /**
     * A negative result makes performRequest return -2 before connecting.
     */
    private static native int sizeCallback(long cb);

    //###
    //### Socket factory that additionally enables every supported protocol
    //### among TLSv1, TLSv1.1 and TLSv1.2.
    //###
    private static class TlsSocketFactory extends SSLSocketFactory {
        /**
         * This is the platform default factory; every method forwards to it, and the createSocket
         * overloads then adjust the enabled protocols.
         */
        private SSLSocketFactory delegate;

        public TlsSocketFactory() {
            delegate = (SSLSocketFactory)SSLSocketFactory.getDefault();
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        /**
         * This layered form wraps the already-connected socket s instead of opening a new
         * connection.
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
            Socket socket = delegate.createSocket(s, host, port, autoClose);
            enableTlsProtocols(socket);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            Socket socket = delegate.createSocket(address, port, localAddress, localPort);
            enableTlsProtocols(socket);
            return socket;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            Socket socket = delegate.createSocket(host, port);
            enableTlsProtocols(socket);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) throws IOException, UnknownHostException {
            Socket socket = delegate.createSocket(host, port, localAddress, localPort);
            enableTlsProtocols(socket);
            return socket;
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
            Socket socket = delegate.createSocket(host, port);
            enableTlsProtocols(socket);
            return socket;
        }

        /**
         * Starts from the protocols the socket already enables, removes SSLv3, and adds TLSv1,
         * TLSv1.1 and TLSv1.2 where supported, keeping any others already enabled. For example,
         * supported {SSLv3, TLSv1, TLSv1.1, TLSv1.2} with enabled {SSLv3, TLSv1} gives {TLSv1,
         * TLSv1.1, TLSv1.2}. The HashSet drops duplicates but loses the original order. Sockets
         * that are not SSLSocket are left unchanged.
         */
        private void enableTlsProtocols(Socket socket) {
            if ((socket != null) && (socket instanceof SSLSocket)) {
                SSLSocket s = (SSLSocket) socket;
                List<String> supported = Arrays.asList(s.getSupportedProtocols());
                HashSet<String> enabled = new HashSet<String>();
                enabled.addAll(Arrays.asList(s.getEnabledProtocols()));
                enabled.remove("SSLv3");
                if (supported.contains("TLSv1")) {
                    enabled.add("TLSv1");
                }
                if (supported.contains("TLSv1.1")) {
                    enabled.add("TLSv1.1");
                }
                if (supported.contains("TLSv1.2")) {
                    enabled.add("TLSv1.2");
                }
                String[] enabledArray = new String[enabled.size()];
                s.setEnabledProtocols(enabled.toArray(enabledArray));
            }
        }
    }
}
