/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.zenrivio.android.network;

public final class NetworkHelper
{
}
