package com.zenrivio.mcs;

/** \brief MCS HTTP Parameters.
 */
public class McsHttpParameter {
    /**
     * These HTTP proxy auth types are plain ints. Nothing here checks that authType is one of
     * these values.
     */
    public static final int HTTPPROXY_AUTHTYPE_NONE = 0;
    public static final int HTTPPROXY_AUTHTYPE_BASIC = 1;
    public static final int HTTPPROXY_AUTHTYPE_DIGEST = 2;

    /**
     * These SOCKS values reuse 0-2 but mean different things from the HTTP ones. Check which proxy
     * kind an authType belongs to before reading it.
     */
    public static final int SOCKSPROXY_AUTHTYPE_NONE = 0;
    public static final int SOCKSPROXY_AUTHTYPE_GSSAPI = 1;
    public static final int SOCKSPROXY_AUTHTYPE_USERNAME_PASSWORD = 2;


    private HttpProxyParameter httpProxy;
    private SocksProxyParameter socksProxy;
    private int timeoutConnect;
    private int timeoutReceive;
    private int timeoutSend;

    /** \brief Http proxy parameter.
     */
    public static class HttpProxyParameter
    {
        private String addr;
        private int port;
        private int authType;
        private String username;
        private String password;
        /** \brief Class constructor.
         *
         * @param addr Address.
         * @param port Port.
         * @param authType Authorization type.
         * @param username User name.
         * @param password Password.
         * @throws McsException
         */
        public HttpProxyParameter(String addr,
                                  int port,
                                  int authType,
                                  String username,
                                  String password) throws McsException
        {
            // The check lets through only letters, digits, '-', '_' and '.', so IPv6 literals and
            // names with a port are rejected. A null address throws NullPointerException, not
            // McsException.
            if (!isValidHostname(addr))
            {
                throw new McsException(0, McsErrors.INVALID_PARAM, "Invalid proxy address");
            }
            this.addr = addr;
            this.port = port;
            this.authType = authType;
            this.username = username;
            this.password = password;
        }

        /** \brief Get the address.
         *
         * @return String value of the address.
         */
        public String getAddr()
        {
            return addr;
        }

        /** \brief Get the authorization type.
         *
         * @return Value of the auth-type.
         */
        public int getAuthType()
        {
            return authType;
        }

        /**
         * Get the proxy password.
         * @return  The proxy password
         */
        public String getPassword()
        {
            return password;
        }

        /**
         * Get the port the proxy listens to.
         * @return  Port of the proxy.
         */
        public int getPort()
        {
            return port;
        }

        /**
         * Get the username to authenticate at the proxy.
         *
         * @return  The proxy username
         */
        public String getUsername()
        {
            return username;
        }
    };

    /** \brief Socks proxy parameter.
     */
    public static class SocksProxyParameter
    {
        private String addr;
        private int port;
        private int authType;
        private String username;
        private String password;
        private boolean resolveHostByClient;

        /** \brief Class constructor.
         *
         * @param addr Address.
         * @param port Port.
         * @param authType Authorization type.
         * @param username User name.
         * @param password Password.
         * @param resolveHostByClient If true, the host will be resolved by the client
         * @throws McsException
         */
        public SocksProxyParameter(String addr,
                                   int port,
                                   int authType,
                                   String username,
                                   String password,
                                   boolean resolveHostByClient) throws McsException
        {
            if (!isValidHostname(addr))
            {
                throw new McsException(0, McsErrors.INVALID_PARAM, "Invalid proxy address");
            }
            this.addr = addr;
            this.port = port;
            this.authType = authType;
            this.username = username;
            this.password = password;
            this.resolveHostByClient = resolveHostByClient;
        }

        /** \brief Get the address.
         *
         * @return String value of the address.
         */
        public String getAddr()
        {
            return addr;
        }

        /** \brief Get the authorization type.
         *
         * @return Value of the auth-type.
         */
        public int getAuthType()
        {
            return authType;
        }

        /**
         * Get the proxy password.
         * @return  The proxy password
         */
        public String getPassword()
        {
            return password;
        }

        /**
         * Get the port the proxy listens to.
         * @return  Port of the proxy.
         */
        public int getPort()
        {
            return port;
        }

        /**
         * Get if host resolve is performed by client.
         *
         * @return true, if host resolve is performed by client, else resolved by proxy server.
         */
        public boolean getResolveHostByClient()
        {
            return resolveHostByClient;
        }

        /**
         * Get the username to authenticate at the proxy.
         * @return  The proxy username
         */
        public String getUsername()
        {
            return username;
        }
    };

    /** \brief Constructor.
     *
     * @param timeoutConnect Connection timeout value.
     * @param timeoutReceive Receive timeout value.
     * @param timeoutSend Send timeout value.
     * @param httpProxy HttpProxyParameters object reference (if HTTP_PROXY used).
     * @param socksProxy SocksProxyParameters object reference (if SOCKS_PROXY used).
     */
    public McsHttpParameter(int timeoutConnect,
                            int timeoutReceive,
                            int timeoutSend,
                            HttpProxyParameter httpProxy,
                            SocksProxyParameter socksProxy)
    {
        this.timeoutConnect = timeoutConnect;
        this.timeoutReceive = timeoutReceive;
        this.timeoutSend = timeoutSend;
        this.httpProxy = httpProxy;
        this.socksProxy = socksProxy;
    }

    /**
     * The anchored pattern needs at least one allowed character, so "" fails while "..." or "-"
     * pass. The pattern is compiled again on each call.
     */
    private static boolean isHostnameChars(String hostname)
    {
        return hostname.matches("^[-_.a-zA-Z0-9]+$");
    }

    /**
     * Package-private so that both proxy classes can share one address rule. An example that
     * passes is "proxy-1.example", and "proxy:8080" fails because of the colon.
     */
    static boolean isValidHostname(String hostname)
    {
        return isHostnameChars(hostname);
    }

    public HttpProxyParameter getHttpProxy()
    {
        return httpProxy;
    }

    public SocksProxyParameter getSocksProxy()
    {
        return socksProxy;
    }

    public int getTimeoutConnect()
    {
        return timeoutConnect;
    }

    public int getTimeoutReceive()
    {
        return timeoutReceive;
    }

    public int getTimeoutSend()
    {
        return timeoutSend;
    }

}
