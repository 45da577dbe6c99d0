/*
 * Supplies the singleton-scoped RealTimeFeatureRequestHandler binding by calling
 * getRealTimeFeatureRequestHandler on a held RealTimeFeatureRequestHandlerModule. The handler
 * needs no other dependency, so the factory keeps only the module, and get() simply forwards to
 * the static method.
 */
package com.android.mcafee.service.dagger;

import com.android.mcafee.service.RealTimeFeatureRequestHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RealTimeFeatureRequestHandlerModule_GetRealTimeFeatureRequestHandlerFactory implements Factory<RealTimeFeatureRequestHandler> {
  private final RealTimeFeatureRequestHandlerModule module;

  public RealTimeFeatureRequestHandlerModule_GetRealTimeFeatureRequestHandlerFactory(
      RealTimeFeatureRequestHandlerModule module) {
    this.module = module;
  }

  @Override
  public RealTimeFeatureRequestHandler get() {
    // Nothing is cached here, so every call asks the module again.
    return getRealTimeFeatureRequestHandler(module);
  }

  public static RealTimeFeatureRequestHandlerModule_GetRealTimeFeatureRequestHandlerFactory create(
      RealTimeFeatureRequestHandlerModule module) {
    return new RealTimeFeatureRequestHandlerModule_GetRealTimeFeatureRequestHandlerFactory(module);
  }

  public static RealTimeFeatureRequestHandler getRealTimeFeatureRequestHandler(
      RealTimeFeatureRequestHandlerModule instance) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRealTimeFeatureRequestHandler());
  }
}
