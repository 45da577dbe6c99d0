/*
 * Builds DWSPhoneNumberViewModel objects for dependency injection in two steps. First, newInstance
 * runs the constructor with the Application, AppStateManager and FeatureManager. Then get sets the
 * userInfoProvider field through DWSPhoneNumberViewModel_MembersInjector. Four providers are
 * stored, and all four are queried on every get call.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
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
public final class DWSPhoneNumberViewModel_Factory implements Factory<DWSPhoneNumberViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Feeds a field, not a constructor argument, so its value arrives after the view model exists.
   */
  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public DWSPhoneNumberViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  /**
   * Resolves the constructor values first, then the field value, producing a new view model each
   * call.
   */
  @Override
  public DWSPhoneNumberViewModel get() {
    DWSPhoneNumberViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get(), featureManagerProvider.get());
    // Runs after the constructor returns, so userInfoProvider is still unset while the view
    // model's constructor executes.
    DWSPhoneNumberViewModel_MembersInjector.injectUserInfoProvider(instance, userInfoProviderProvider.get());
    return instance;
  }

  /**
   * Unlike BreachDetailViewModel_Factory, this create keeps its parameters in the constructor's
   * order.
   */
  public static DWSPhoneNumberViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<FeatureManager> featureManagerProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new DWSPhoneNumberViewModel_Factory(applicationProvider, appStateManagerProvider, featureManagerProvider, userInfoProviderProvider);
  }

  /**
   * Leaves userInfoProvider unassigned; only get sets it.
   */
  public static DWSPhoneNumberViewModel newInstance(Application application,
      AppStateManager appStateManager, FeatureManager featureManager) {
    return new DWSPhoneNumberViewModel(application, appStateManager, featureManager);
  }
}
