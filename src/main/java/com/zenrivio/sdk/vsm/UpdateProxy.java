package com.zenrivio.sdk.vsm;

/**
 * The proxy type and auth type are separate codes; auth applies only when the type is not NONE.
 */
public interface UpdateProxy {
	/**
	 * Proxy protocol type.
	 */
	public static final int PROXY_TYPE_HTTP	 	  = 1;
	/**
	 * SOCKS proxies have their own auth constant, SOCKS_AUTH_TYPE_NONE, below.
	 */
	public static final int PROXY_TYPE_SOCKS	  = 2;
	
	/**
	 * Gets the type of proxy protocol.
	 * @return the protocol proxy type.
	 */
	public int getProxyType();
	
	/**
	 * Gets the address of proxy.
	 * @return the address of proxy.
	 */
	public String getAddress();

	/**
	 * Gets the port of proxy.
	 * @return the port of proxy.
	 */
	public int getPort();
	
	/**
	 * Authentication type
	 */
	public static final int AUTH_TYPE_NONE    = 0;
	/**
	 * With BASIC auth, the user name and password getters supply the credentials.
	 */
	public static final int AUTH_TYPE_BASIC   = 1;
	
	/**
	 * Gets the authentication type required for proxy connection.
	 * @return the authentication type of proxy connection.
	 */
	public int getAuthType();

	/**
	 * Gets the username for proxy authentication.
	 * @return the username to connect proxy.
	 */
	public String getUserName();

	/**
	 * Gets the password for proxy authentication.
	 * @return the password to connect proxy.
	 */
	public String getPassword();

	/**
	 * SOCKS authentication type
	 */
	public static final int SOCKS_AUTH_TYPE_NONE = 0;
	
}
