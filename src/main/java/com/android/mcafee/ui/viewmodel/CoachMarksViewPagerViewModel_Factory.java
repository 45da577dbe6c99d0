/*
 * Supplies CoachMarksViewPagerViewModel objects to Dagger. get reads an Application, an
 * AppStateManager and a ProductSettings from three providers and hands them, in that order, to
 * newInstance, which calls the view model's constructor. create is a static shortcut that wraps
 * the three providers in a new factory. newInstance can be used on its own when the dependencies
 * are already at hand.
 */
package com.android.mcafee.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.productsettings.ProductSettings;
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
public final class CoachMarksViewPagerViewModel_Factory implements Factory<CoachMarksViewPagerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<ProductSettings> productSettingsProvider;

  public CoachMarksViewPagerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.productSettingsProvider = productSettingsProvider;
  }

  @Override
  public CoachMarksViewPagerViewModel get() {
    // The providers are read on every call rather than once when the factory is built, so each
    // view model comes from fresh lookups. newInstance takes its arguments by position, so they
    // must stay in the constructor's order.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), productSettingsProvider.get());
  }

  public static CoachMarksViewPagerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<ProductSettings> productSettingsProvider) {
    return new CoachMarksViewPagerViewModel_Factory(applicationProvider, appStateManagerProvider, productSettingsProvider);
  }

  public static CoachMarksViewPagerViewModel newInstance(Application application,
      AppStateManager appStateManager, ProductSettings productSettings) {
    return new CoachMarksViewPagerViewModel(application, appStateManager, productSettings);
  }
}
