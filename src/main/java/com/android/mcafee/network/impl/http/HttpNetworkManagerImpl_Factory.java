/*
 * Builds HttpNetworkManagerImpl through its no-argument constructor. get and newInstance return a
 * new object on each call, while create always hands back the same shared factory.
 */
package com.android.mcafee.network.impl.http;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HttpNetworkManagerImpl_Factory implements Factory<HttpNetworkManagerImpl> {
  @Override
  public HttpNetworkManagerImpl get() {
    return newInstance();
  }

  public static HttpNetworkManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpNetworkManagerImpl newInstance() {
    return new HttpNetworkManagerImpl();
  }

  /**
   * This class is loaded on the first create call, so the shared factory is built once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final HttpNetworkManagerImpl_Factory INSTANCE = new HttpNetworkManagerImpl_Factory();
  }
}
