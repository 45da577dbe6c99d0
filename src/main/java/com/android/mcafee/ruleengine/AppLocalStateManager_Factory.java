/*
 * Builds AppLocalStateManager objects with its no-argument constructor. get() and newInstance()
 * make a new one on every call, while create() returns one shared factory.
 */
package com.android.mcafee.ruleengine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppLocalStateManager_Factory implements Factory<AppLocalStateManager> {
  @Override
  public AppLocalStateManager get() {
    return newInstance();
  }

  public static AppLocalStateManager_Factory create() {
    return SingletonHolder2.INSTANCE;
  }

  public static AppLocalStateManager newInstance() {
    return new AppLocalStateManager();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the shared factory
   * is made lazily and only once.
   */
  private static final class SingletonHolder2 {
    private static final AppLocalStateManager_Factory INSTANCE = new AppLocalStateManager_Factory();
  }
}
