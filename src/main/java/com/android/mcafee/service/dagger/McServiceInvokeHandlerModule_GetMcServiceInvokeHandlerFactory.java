/*
 * Supplies the singleton-scoped McServiceInvokeHandler binding by passing the Application, an
 * AppStateManager and a RealTimeFeatureRequestHandler to
 * McServiceInvokeHandlerModule.getMcServiceInvokeHandler. get() resolves the three providers, in
 * that order, each time it runs. The static method wraps the module call with a null check. The
 * module instance is held and never replaced, so every handler comes from the same module object.
 */
package com.android.mcafee.service.dagger;

import android.app.Application;

import com.android.mcafee.service.McServiceInvokeHandler;
import com.android.mcafee.service.RealTimeFeatureRequestHandler;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is only declared here. This factory keeps no cached handler, so each repeated get()
 * call makes another module call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class McServiceInvokeHandlerModule_GetMcServiceInvokeHandlerFactory implements Factory<McServiceInvokeHandler> {
  /**
   * The module is held for the factory's life and is the receiver of every module call.
   */
  private final McServiceInvokeHandlerModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider;

  public McServiceInvokeHandlerModule_GetMcServiceInvokeHandlerFactory(
      McServiceInvokeHandlerModule module, Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.realTimeFeatureRequestHandlerProvider = realTimeFeatureRequestHandlerProvider;
  }

  @Override
  public McServiceInvokeHandler get() {
    return getMcServiceInvokeHandler(module, applicationProvider.get(), appStateManagerProvider.get(), realTimeFeatureRequestHandlerProvider.get());
  }

  public static McServiceInvokeHandlerModule_GetMcServiceInvokeHandlerFactory create(
      McServiceInvokeHandlerModule module, Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<RealTimeFeatureRequestHandler> realTimeFeatureRequestHandlerProvider) {
    return new McServiceInvokeHandlerModule_GetMcServiceInvokeHandlerFactory(module, applicationProvider, appStateManagerProvider, realTimeFeatureRequestHandlerProvider);
  }

  public static McServiceInvokeHandler getMcServiceInvokeHandler(
      McServiceInvokeHandlerModule instance, Application application,
      AppStateManager appStateManager,
      RealTimeFeatureRequestHandler realTimeFeatureRequestHandler) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.getMcServiceInvokeHandler(application, appStateManager, realTimeFeatureRequestHandler));
  }
}
