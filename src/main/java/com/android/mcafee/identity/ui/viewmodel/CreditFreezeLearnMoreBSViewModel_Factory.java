/*
 * Creates CreditFreezeLearnMoreBSViewModel objects for dependency injection by holding providers
 * for the Application and the AppStateManager. The get method resolves both and routes them
 * through newInstance to the constructor.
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
public final class CreditFreezeLearnMoreBSViewModel_Factory implements Factory<CreditFreezeLearnMoreBSViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public CreditFreezeLearnMoreBSViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  /**
   * The Application provider is queried first, then AppStateManager. The result is a new view
   * model per call, since the factory stores nothing but the providers.
   */
  @Override
  public CreditFreezeLearnMoreBSViewModel get() {
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static CreditFreezeLearnMoreBSViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new CreditFreezeLearnMoreBSViewModel_Factory(applicationProvider, appStateManagerProvider);
  }

  /**
   * Lets code with ready values build the view model without going through providers.
   */
  public static CreditFreezeLearnMoreBSViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new CreditFreezeLearnMoreBSViewModel(application, appStateManager);
  }
}
