// Stand-in for the WireGuard tunnel library's Statistics: the registry does not serve the library.
// The stand-in backends never produce statistics; the app only passes the type around.
package com.wireguard.android.backend;

public class Statistics {
}
