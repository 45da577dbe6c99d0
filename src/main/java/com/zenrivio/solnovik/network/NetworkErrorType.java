/*
 * An empty class that declares no fields or methods.
 */
package com.zenrivio.solnovik.network;

public class NetworkErrorType {
}
