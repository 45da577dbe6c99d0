/*
 * Builds PDCQuickTourInfoViewModel objects for Dagger. It keeps providers for Application,
 * AppStateManager and PDCManager, and get() resolves them and passes the three values through
 * newInstance into the constructor. No fields are set after construction, and create wraps three
 * providers in a new factory.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PDCQuickTourInfoViewModel_Factory implements Factory<PDCQuickTourInfoViewModel> {
  // These references are final and assigned once, so a factory always draws from the same three
  // providers.
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  public PDCQuickTourInfoViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
  }

  @Override
  public PDCQuickTourInfoViewModel get() {
    // A new view model on each call, with the provider lookups done in constructor parameter
    // order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get());
  }

  public static PDCQuickTourInfoViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider) {
    return new PDCQuickTourInfoViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider);
  }

  // Usable with ready objects, bypassing the providers; note the parameter order is application,
  // state manager, then PDCManager.
  public static PDCQuickTourInfoViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager) {
    return new PDCQuickTourInfoViewModel(application, appStateManager, pdcManager);
  }
}
