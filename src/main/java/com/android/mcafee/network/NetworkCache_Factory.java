/*
 * Supplies NetworkCache objects that need no dependencies: get and newInstance construct a new
 * cache on every call.
 */
package com.android.mcafee.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkCache_Factory implements Factory<NetworkCache> {
  @Override
  public NetworkCache get() {
    return newInstance();
  }

  public static NetworkCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkCache newInstance() {
    return new NetworkCache();
  }

  /**
   * This holder class is loaded only when create first touches it, so the one shared factory is
   * built once, and class initialization makes that build thread-safe.
   */
  private static final class InstanceHolder {
    private static final NetworkCache_Factory INSTANCE = new NetworkCache_Factory();
  }
}
