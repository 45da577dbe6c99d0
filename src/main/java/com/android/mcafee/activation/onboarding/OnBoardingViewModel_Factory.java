/*
 * Builds OnBoardingViewModel objects in two stages: newInstance calls the constructor with an
 * Application and an AppStateManager, then the user info, feature and ledger dependencies are
 * written into fields. get() runs both stages for every call, so each result is a fully populated
 * new view model. create takes its providers in a different order from the constructor and maps
 * them by type.
 */
package com.android.mcafee.activation.onboarding;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.ledger.LedgerManager;
import com.android.mcafee.providers.UserInfoProvider;
import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<UserInfoProvider> userInfoSource;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<LedgerManager> ledgerManagerProvider;

  public OnBoardingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<UserInfoProvider> userInfoSource,
      Provider<FeatureManager> featureManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.userInfoSource = userInfoSource;
    this.featureManagerProvider = featureManagerProvider;
    this.ledgerManagerProvider = ledgerManagerProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Only two dependencies go through the constructor; the other three are set just after it
    // returns, so the constructor must not use those fields.
    OnBoardingViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // These calls reuse OnBoardingViewModel_MembersInjector's static setters. That gives the same
    // assignments, in the same order, as that injector's injectMembers: user info, feature
    // manager, ledger manager.
    OnBoardingViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoSource.get());
    OnBoardingViewModel_MembersInjector.injectMFeatureManager(instance, featureManagerProvider.get());
    OnBoardingViewModel_MembersInjector.injectMLedgerManager(instance, ledgerManagerProvider.get());
    return instance;
  }

  // The parameter order differs from the constructor: ledger is third and user info last here. For
  // example, create(app, state, ledger, features, user) builds a factory whose constructor
  // received (app, state, user, features, ledger). Callers must follow create's order.
  public static OnBoardingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<LedgerManager> ledgerManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoSource) {
    return new OnBoardingViewModel_Factory(applicationProvider, appStateManagerProvider, userInfoSource, featureManagerProvider, ledgerManagerProvider);
  }

  // Builds only the constructor-injected part; a view model made this way still has null user
  // info, feature and ledger fields until they are injected.
  public static OnBoardingViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new OnBoardingViewModel(application, appStateManager);
  }
}
