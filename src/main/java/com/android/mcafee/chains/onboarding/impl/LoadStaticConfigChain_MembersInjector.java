/*
 * Fills the ConfigManager field of a LoadStaticConfigChain. One provider is captured at
 * construction and read each time injectMembers is called. The value it returns goes straight into
 * the chain through a public static setter.
 */
package com.android.mcafee.chains.onboarding.impl;

import com.android.mcafee.providers.ConfigManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoadStaticConfigChain_MembersInjector implements MembersInjector<LoadStaticConfigChain> {
  private final Provider<ConfigManager> configManagerProvider;

  public LoadStaticConfigChain_MembersInjector(Provider<ConfigManager> configManagerProvider) {
    this.configManagerProvider = configManagerProvider;
  }

  public static MembersInjector<LoadStaticConfigChain> create(
      Provider<ConfigManager> configManagerProvider) {
    return new LoadStaticConfigChain_MembersInjector(configManagerProvider);
  }

  /**
   * A single field, one get() per call; calling this twice on the same chain leaves the second
   * result in place.
   */
  @Override
  public void injectMembers(LoadStaticConfigChain instance) {
    injectMConfigManager(instance, configManagerProvider.get());
  }

  /**
   * The signature string names the field being written. Direct assignment from this class requires
   * that field to be visible within the package.
   */
  @InjectedFieldSignature("com.android.mcafee.chains.onboarding.impl.LoadStaticConfigChain.mConfigManager")
  public static void injectMConfigManager(LoadStaticConfigChain instance,
      ConfigManager mConfigManager) {
    instance.mConfigManager = mConfigManager;
  }
}
