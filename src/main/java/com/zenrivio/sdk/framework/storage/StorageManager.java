/*
 * Declares an empty interface with no members, so implementers owe no methods.
 */
package com.zenrivio.sdk.framework.storage;

public interface StorageManager {
}
