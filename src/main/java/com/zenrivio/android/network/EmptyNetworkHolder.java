/*
 * A final class with no members, carrying no state or behavior.
 */
package com.zenrivio.android.network;

public final class EmptyNetworkHolder
{
}
