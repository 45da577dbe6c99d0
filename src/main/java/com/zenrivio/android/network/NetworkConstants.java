package com.zenrivio.android.network;

/**
 * Constants for Network management and Proxy settings.
 */
public final class NetworkConstants
{
    /**
     * Name of the Storage module for Network management and Proxy settings.
     */
    public static final String STORAGE_NAME = "global.network";

    /**
     * The host name of proxy server.
     * <p>
     * Value type: String
     */
    public static final String PROPERTY_PROXY_HOST = "proxy_host";
    /**
     * The password for proxy server.
     * <p>
     * Value type: String
     */
    public static final String PROPERTY_PROXY_PASSWORD = "proxy_pwd";
    /**
     * The port number of proxy server.
     * <p>
     * Value type: Integer
     */
    public static final String PROPERTY_PROXY_PORT = "proxy_port";
    /**
     * The proxy type, as a name of {@link java.net.Proxy.Type}.
     * <p>
     * Value type: String
     */
    public static final String PROPERTY_PROXY_TYPE = "proxy_type";
    /**
     * The login name for proxy server.
     * <p>
     * Value type: String
     */
    public static final String PROPERTY_PROXY_USER = "proxy_user";
    /**
     * The socket connection timeout value, in milliseconds.
     * <p>
     * Value type: Integer
     */
    public static final String PROPERTY_CONNECTION_TIMEOUT = "conn_timeout";
    /**
     * The socket read timeout value, in milliseconds.
     * <p>
     * Value type: Integer
     */
    public static final String PROPERTY_SOCKET_TIMEOUT = "so_timeout";
}
