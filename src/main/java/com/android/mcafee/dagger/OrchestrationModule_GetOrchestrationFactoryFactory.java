/*
 * Builds the OrchestrationFactory by passing the Application and AppStateManager, each resolved
 * from its provider, into OrchestrationModule.getOrchestrationFactory. The binding is recorded as
 * singleton-scoped, but this class keeps no instance. Each get call resolves both providers and
 * asks the module again, so single-instance behaviour depends on whatever wraps this factory.
 */
package com.android.mcafee.dagger;

import android.app.Application;

import com.android.mcafee.orchestration.OrchestrationFactory;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrchestrationModule_GetOrchestrationFactoryFactory implements Factory<OrchestrationFactory> {
  private final OrchestrationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public OrchestrationModule_GetOrchestrationFactoryFactory(OrchestrationModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  // The application provider is read before the app state manager, matching the argument order of
  // the module method.
  @Override
  public OrchestrationFactory get() {
    return getOrchestrationFactory(module, applicationProvider.get(), appStateManagerProvider.get());
  }

  public static OrchestrationModule_GetOrchestrationFactoryFactory create(OrchestrationModule module,
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new OrchestrationModule_GetOrchestrationFactoryFactory(module, applicationProvider, appStateManagerProvider);
  }

  // Throws if the module returns null, so callers never receive a null OrchestrationFactory from
  // this path.
  public static OrchestrationFactory getOrchestrationFactory(OrchestrationModule instance,
      Application application, AppStateManager appStateManager) {
    return Preconditions.checkNotNullFromProvides(instance.getOrchestrationFactory(application, appStateManager));
  }
}
