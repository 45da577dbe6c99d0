/*
 * Supplies a VSMSDKConfig to the dependency graph. It pulls a ResourceUtils and an
 * ExternalDependencyProvider from their providers and hands both to the module's getVSMSdkConfig.
 * The binding has no scope or qualifier, so every get() runs the module method again with whatever
 * the providers return at that moment. The constructor and create only store the module and
 * providers, and nothing is fetched until get(). The static getVSMSdkConfig can also be called
 * directly with ready-made arguments.
 */
package com.zenrivio.vsm.dagger;

import com.zenrivio.sdk.vsm.builder.VSMSDKConfig;
import com.zenrivio.vsm.fw.utils.ResourceUtils;
import com.zenrivio.vsm.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VSMManagerModule_GetVSMSdkConfigFactory implements Factory<VSMSDKConfig> {
  private final VSMManagerModule module;

  private final Provider<ResourceUtils> resourceUtilsProvider;

  private final Provider<ExternalDependencyProvider> externalDependencyProvider;

  public VSMManagerModule_GetVSMSdkConfigFactory(VSMManagerModule module,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    this.module = module;
    this.resourceUtilsProvider = resourceUtilsProvider;
    this.externalDependencyProvider = externalDependencyProvider;
  }

  @Override
  public VSMSDKConfig get() {
    // On each call, both providers are asked in argument order: resource utilities first, then the
    // external dependency provider.
    return getVSMSdkConfig(module, resourceUtilsProvider.get(), externalDependencyProvider.get());
  }

  public static VSMManagerModule_GetVSMSdkConfigFactory create(VSMManagerModule module,
      Provider<ResourceUtils> resourceUtilsProvider,
      Provider<ExternalDependencyProvider> externalDependencyProvider) {
    return new VSMManagerModule_GetVSMSdkConfigFactory(module, resourceUtilsProvider, externalDependencyProvider);
  }

  public static VSMSDKConfig getVSMSdkConfig(VSMManagerModule instance, ResourceUtils resourceUtils,
      ExternalDependencyProvider externalDependencyProvider) {
    // A null result from the module method throws a NullPointerException here, so null never
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.getVSMSdkConfig(resourceUtils, externalDependencyProvider));
  }
}
