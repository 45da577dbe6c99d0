/*
 * Creates IdentityPrivacyDisclosureViewModel objects through the constructor alone. get() reads
 * the application and app state manager providers and passes both to newInstance. No fields are
 * set afterwards, so the factory's result is the same as a direct newInstance call.
 */
package com.android.mcafee.identity.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IdentityPrivacyDisclosureViewModel_Factory implements Factory<IdentityPrivacyDisclosureViewModel> {
  /**
   * Held as providers, so each get() reads them again.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public IdentityPrivacyDisclosureViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public IdentityPrivacyDisclosureViewModel get() {
    // Each call makes a new view model. Values from the providers are passed on with no null
    // checks.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static IdentityPrivacyDisclosureViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new IdentityPrivacyDisclosureViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  public static IdentityPrivacyDisclosureViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new IdentityPrivacyDisclosureViewModel(application, appStateManager);
  }
}
