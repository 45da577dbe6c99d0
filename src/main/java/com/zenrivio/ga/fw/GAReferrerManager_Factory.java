/*
 * Builds GAReferrerManager through its own constructor, which takes a ModuleStateManager, rather
 * than through a module method. get() asks the provider for a ModuleStateManager and hands it to
 * newInstance. The binding is unscoped, so each get() yields a new manager.
 */
package com.zenrivio.ga.fw;

import com.zenrivio.ga.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GAReferrerManager_Factory implements Factory<GAReferrerManager> {
  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public GAReferrerManager_Factory(Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public GAReferrerManager get() {
    return newInstance(moduleStateManagerProvider.get());
  }

  public static GAReferrerManager_Factory create(
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new GAReferrerManager_Factory(moduleStateManagerProvider);
  }

  /**
   * No null check is needed, since a constructor call never yields null.
   */
  public static GAReferrerManager newInstance(ModuleStateManager moduleStateManager) {
    return new GAReferrerManager(moduleStateManager);
  }
}
