// Stand-in for the WireGuard tunnel library's BadConfigException: the registry does not serve the
// library.
package com.wireguard.config;

public class BadConfigException extends Exception {
    public BadConfigException(String message) {
        super(message);
    }
}
