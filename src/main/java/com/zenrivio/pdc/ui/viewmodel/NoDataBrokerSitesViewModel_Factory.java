/*
 * Builds NoDataBrokerSitesViewModel instances for Dagger. The view model's constructor takes the
 * Application and AppStateManager, while its PDCManager is set afterwards as a field through the
 * static setter in NoDataBrokerSitesViewModel_MembersInjector. Each get call makes a new view
 * model and then completes its injection before returning it.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoDataBrokerSitesViewModel_Factory implements Factory<NoDataBrokerSitesViewModel> {
  /**
   * Three providers: two feed the constructor and one feeds field injection.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  public NoDataBrokerSitesViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
  }

  @Override
  public NoDataBrokerSitesViewModel get() {
    // Construction must come first because the field setter needs an instance; code in the
    // constructor therefore runs before mPDCManager is assigned.
    NoDataBrokerSitesViewModel instance = newInstance(applicationProvider.get(), appStateManagerProvider.get());
    // Uses the injector's static setter directly rather than building an injector object.
    NoDataBrokerSitesViewModel_MembersInjector.injectMPDCManager(instance, pdcManagerProvider.get());
    return instance;
  }

  public static NoDataBrokerSitesViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider, Provider<PDCManager> pdcManagerProvider) {
    return new NoDataBrokerSitesViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider);
  }

  /**
   * Only constructs the view model; a caller using this alone gets an instance whose mPDCManager
   * is not yet injected.
   */
  public static NoDataBrokerSitesViewModel newInstance(Application application,
      AppStateManager appStateManager) {
    return new NoDataBrokerSitesViewModel(application, appStateManager);
  }
}
