/*
 * Supplies a GAReferrerManager from GAManagerModule.provideGAReferrerManager, giving it a
 * ModuleStateManager taken from its provider on each get(). The binding is tagged
 * javax.inject.Singleton, but this class holds no cached value. A single shared instance therefore
 * relies on whatever wraps this factory, and calling get() on it directly runs the module method
 * every time.
 */
package com.zenrivio.ga.dagger;

import com.zenrivio.ga.fw.GAReferrerManager;
import com.zenrivio.ga.storage.ModuleStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GAManagerModule_ProvideGAReferrerManagerFactory implements Factory<GAReferrerManager> {
  private final GAManagerModule module;

  private final Provider<ModuleStateManager> moduleStateManagerProvider;

  public GAManagerModule_ProvideGAReferrerManagerFactory(GAManagerModule module,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    this.module = module;
    this.moduleStateManagerProvider = moduleStateManagerProvider;
  }

  @Override
  public GAReferrerManager get() {
    return provideGAReferrerManager(module, moduleStateManagerProvider.get());
  }

  public static GAManagerModule_ProvideGAReferrerManagerFactory create(GAManagerModule module,
      Provider<ModuleStateManager> moduleStateManagerProvider) {
    return new GAManagerModule_ProvideGAReferrerManagerFactory(module, moduleStateManagerProvider);
  }

  public static GAReferrerManager provideGAReferrerManager(GAManagerModule instance,
      ModuleStateManager moduleStateManager) {
    // A null from the module method is rejected with NullPointerException, so callers always
    // receive a non-null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideGAReferrerManager(moduleStateManager));
  }
}
