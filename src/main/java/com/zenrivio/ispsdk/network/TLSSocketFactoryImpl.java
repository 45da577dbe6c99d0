/*
 * An SSLSocketFactory that hands every socket request to a default TLS factory, then limits each
 * returned SSLSocket to TLSv1.1 and TLSv1.2. All six createSocket overloads go through
 * applyTlsProtocols. The cipher suite queries go straight to the delegate unchanged. The delegate
 * is built once in the constructor, which throws if the platform cannot provide a TLS context or
 * initialize it.
 */
package com.zenrivio.ispsdk.network;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TLSSocketFactoryImpl extends SSLSocketFactory {
    /**
     * Assigned only in the constructor and read by every override, so it is set before any socket
     * is made.
     */
    private SSLSocketFactory delegate;

    /**
     * @see SSLSocketFactory#createSocket()
     */
    @Override
    public Socket createSocket() throws IOException {
        return applyTlsProtocols(delegate.createSocket());
    }

    /**
     * @see SSLSocketFactory#createSocket(Socket, String, int, boolean)
     */
    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b)
            throws IOException {
        // This overload layers TLS over an existing socket; its result is limited to the same
        // protocol list.
        return applyTlsProtocols(delegate.createSocket(socket, s, i, b));
    }

    /**
     * @see SSLSocketFactory#createSocket(String, int)
     */
    @Override
    public Socket createSocket(String s, int i) throws IOException,
            UnknownHostException {
        return applyTlsProtocols(delegate.createSocket(s, i));
    }

    /**
     * @see SSLSocketFactory#createSocket(String, int, InetAddress, int)
     */
    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i2)
            throws IOException, UnknownHostException {
        return applyTlsProtocols(delegate.createSocket(s, i, inetAddress, i2));
    }

    /**
     * @see SSLSocketFactory#createSocket(InetAddress, int)
     */
    @Override
    public Socket createSocket(InetAddress inetAddress, int i)
            throws IOException {
        return applyTlsProtocols(delegate.createSocket(inetAddress, i));
    }

    /**
     * @see SSLSocketFactory#createSocket(InetAddress, int, InetAddress, int)
     */
    @Override
    public Socket createSocket(InetAddress inetAddress, int i,
                               InetAddress inetAddress2, int i2) throws IOException {
        return applyTlsProtocols(delegate.createSocket(inetAddress, i,
                inetAddress2, i2));
    }

    public TLSSocketFactoryImpl() throws KeyManagementException,
            NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null key managers, trust managers and random source make init fall back to the platform
        // defaults, so certificate checking uses the default trust store.
        context.init(null, null, null);
        delegate = context.getSocketFactory();
    }

    private Socket applyTlsProtocols(Socket s) {
        // Results that are plain Sockets pass through untouched; only SSLSocket instances get
        // their enabled protocols replaced.
        if (s != null && s instanceof SSLSocket) {
            ((SSLSocket) s).setEnabledProtocols(new String[]{"TLSv1.1",
                    "TLSv1.2"});
        }
        return s;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
}
