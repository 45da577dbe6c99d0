/*
 * Supplies the singleton-scoped RealTimeFeatureResolver binding from
 * RealTimeFeatureResolverModule.getRealTimeFeatureResolver, with no other inputs. get() forwards
 * to the static method, which can also be called directly with any module instance.
 */
package com.android.mcafee.service.dagger;

import com.android.mcafee.service.RealTimeFeatureResolver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RealTimeFeatureResolverModule_GetRealTimeFeatureResolverFactory implements Factory<RealTimeFeatureResolver> {
  private final RealTimeFeatureResolverModule module;

  public RealTimeFeatureResolverModule_GetRealTimeFeatureResolverFactory(
      RealTimeFeatureResolverModule module) {
    this.module = module;
  }

  @Override
  public RealTimeFeatureResolver get() {
    // Each call reaches the module again, because the factory stores no result.
    return getRealTimeFeatureResolver(module);
  }

  public static RealTimeFeatureResolverModule_GetRealTimeFeatureResolverFactory create(
      RealTimeFeatureResolverModule module) {
    return new RealTimeFeatureResolverModule_GetRealTimeFeatureResolverFactory(module);
  }

  public static RealTimeFeatureResolver getRealTimeFeatureResolver(
      RealTimeFeatureResolverModule instance) {
    // A null from the module becomes a NullPointerException instead of an injected null.
    return Preconditions.checkNotNullFromProvides(instance.getRealTimeFeatureResolver());
  }
}
