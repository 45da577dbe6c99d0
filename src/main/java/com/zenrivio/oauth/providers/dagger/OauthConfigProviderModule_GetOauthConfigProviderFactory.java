/*
 * Supplies the OauthConfigProvider binding by calling
 * OauthConfigProviderModule.getOauthConfigProvider with a ConfigManager. get() resolves the
 * ConfigManager Provider and hands it to the static helper, which also checks the result for null.
 * The Singleton scope metadata means a component that caches this binding reuses the first result.
 */
package com.zenrivio.oauth.providers.dagger;

import com.android.mcafee.providers.ConfigManager;
import com.zenrivio.oauth.providers.OauthConfigProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OauthConfigProviderModule_GetOauthConfigProviderFactory implements Factory<OauthConfigProvider> {
  private final OauthConfigProviderModule module;

  private final Provider<ConfigManager> configManager;

  public OauthConfigProviderModule_GetOauthConfigProviderFactory(
      final OauthConfigProviderModule module,
      final Provider<ConfigManager> configManager) {
    this.module = module;
    this.configManager = configManager;
  }

  @Override
  public OauthConfigProvider get() {
    return getOauthConfigProvider(module, configManager.get());
  }

  public static OauthConfigProviderModule_GetOauthConfigProviderFactory create(
      final OauthConfigProviderModule module,
      final Provider<ConfigManager> configManager) {
    return new OauthConfigProviderModule_GetOauthConfigProviderFactory(module, configManager);
  }

  public static OauthConfigProvider getOauthConfigProvider(OauthConfigProviderModule module,
      ConfigManager configManager) {
    // A null from the module method makes checkNotNullFromProvides throw, so callers never receive
    // a null config provider.
    return Preconditions.checkNotNullFromProvides(module.getOauthConfigProvider(configManager));
  }
}
