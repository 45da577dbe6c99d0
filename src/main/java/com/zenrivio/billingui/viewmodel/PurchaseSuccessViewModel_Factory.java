/*
 * Creates PurchaseSuccessViewModel objects from an Application provider and a UserInfoProvider
 * provider. get() fetches both values and passes them through newInstance to the constructor, so
 * each call returns a new view model.
 */
package com.zenrivio.billingui.viewmodel;

import android.app.Application;

import com.android.mcafee.providers.UserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseSuccessViewModel_Factory implements Factory<PurchaseSuccessViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public PurchaseSuccessViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  /**
   * The Application is fetched before the user info provider, and both are fetched again on every
   * call.
   */
  @Override
  public PurchaseSuccessViewModel get() {
    return newInstance(applicationProvider.get(), userInfoProviderProvider.get());
  }

  /**
   * Returns a new factory wrapping the two providers, in the same order the constructor takes
   * them.
   */
  public static PurchaseSuccessViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    return new PurchaseSuccessViewModel_Factory(applicationProvider, userInfoProviderProvider);
  }

  /**
   * Builds straight from existing values. Null arguments are passed on unchecked.
   */
  public static PurchaseSuccessViewModel newInstance(Application application,
      UserInfoProvider userInfoProvider) {
    return new PurchaseSuccessViewModel(application, userInfoProvider);
  }
}
