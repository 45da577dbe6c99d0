/*
 * Builds a FeatureManager from four dependencies by passing them to
 * FeaturesModule.provideFeatureManager: AppStateManager, Subscription, LedgerManager and
 * UserInfoProvider. Each dependency arrives through its own Provider. get() resolves all four at
 * call time and hands them, with the module, to the static helper, which throws if the module
 * returns null. create() only wraps the five arguments in a new factory.
 */
package com.android.mcafee.features.dagger;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;
import com.android.mcafee.subscription.Subscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is metadata for the graph. get() itself holds no cached FeatureManager and
 * reaches the module on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava",
        "cast"
})
public final class FeaturesModule_ProvideFeatureManagerFactory implements Factory<FeatureManager> {
  private final FeaturesModule module;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<Subscription> subscriptionProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  private final Provider<UserInfoProvider> userInfoProvider;

  // Stores the providers without calling them, so no dependency is built until get() runs.
  public FeaturesModule_ProvideFeatureManagerFactory(FeaturesModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.appStateManagerProvider = appStateManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public FeatureManager get() {
    // Calls the providers in parameter order: app state, subscription, ledger, then user info. If
    // any one throws, the build stops before the module is reached.
    return provideFeatureManager(module, appStateManagerProvider.get(), subscriptionProvider.get(), ledgerManagerProvider.get(), userInfoProvider.get());
  }

  public static FeaturesModule_ProvideFeatureManagerFactory create(FeaturesModule module,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<Subscription> subscriptionProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new FeaturesModule_ProvideFeatureManagerFactory(module, appStateManagerProvider, subscriptionProvider, ledgerManagerProvider, userInfoProvider);
  }

  public static FeatureManager provideFeatureManager(FeaturesModule instance,
      AppStateManager appStateManager, Subscription subscription, LedgerManager ledgerManager,
      UserInfoProvider userInfoProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureManager(appStateManager, subscription, ledgerManager, userInfoProvider));
  }
}
