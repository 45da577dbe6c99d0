/*
 * Supplies the ExternalDependencyProvider binding, qualified with Named and marked Singleton, by
 * combining an AppStateManager, a String and a UserInfoProvider through
 * ISPSDKModule.getISPSDKConfigProvider. get resolves the three providers in parameter order. It
 * then hands the values to the static helper, which calls the module and refuses a null result.
 */
package com.zenrivio.ispsdk.dagger;

import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.ispsdk.provider.ExternalDependencyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ISPSDKModule_GetISPSDKConfigProviderFactory implements Factory<ExternalDependencyProvider> {
  private final ISPSDKModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  // Only the type String is visible here. Which String binding feeds it is decided where this
  // factory is created.
  private final Provider<String> stringProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ISPSDKModule_GetISPSDKConfigProviderFactory(ISPSDKModule module,
      Provider<AppStateManager> appStateManagerProvider, Provider<String> stringProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.stringProvider = stringProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public ExternalDependencyProvider get() {
    // This factory calls the module on every get. Keeping one instance for the Singleton scope is
    // left to whatever wraps the factory.
    return getISPSDKConfigProvider(module, appStateManagerProvider.get(), stringProvider.get(), userInfoProviderProvider.get());
  }

  public static ISPSDKModule_GetISPSDKConfigProviderFactory create(ISPSDKModule module,
      Provider<AppStateManager> appStateManagerProvider, Provider<String> stringProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new ISPSDKModule_GetISPSDKConfigProviderFactory(module, appStateManagerProvider, stringProvider, userInfoProviderProvider);
  }

  public static ExternalDependencyProvider getISPSDKConfigProvider(ISPSDKModule instance,
      AppStateManager appStateManager, String string, UserInfoProvider userInfoProvider) {
    // A null from the module method throws NullPointerException instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.getISPSDKConfigProvider(appStateManager, string, userInfoProvider));
  }
}
