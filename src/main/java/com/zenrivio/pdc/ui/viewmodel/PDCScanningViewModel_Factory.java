/*
 * Supplies PDCScanningViewModel objects for Dagger. It keeps providers for Application,
 * AppStateManager, PDCManager, PDCScheduleHandler and FeatureManager. get() resolves all five and
 * passes them through newInstance into the constructor, in that order. No field injection follows
 * construction, and create builds a factory from the same five providers.
 */
package com.zenrivio.pdc.ui.viewmodel;

import android.app.Application;

import com.android.mcafee.features.FeatureManager;
import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.sdk.pdc.PDCManager;
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler;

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
public final class PDCScanningViewModel_Factory implements Factory<PDCScanningViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  private final Provider<PDCManager> pdcManagerProvider;

  // The PDCScheduleHandler and FeatureManager providers are held only by this factory among those
  // here.
  private final Provider<PDCScheduleHandler> pdcScheduleHandlerProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PDCScanningViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
    this.pdcManagerProvider = pdcManagerProvider;
    this.pdcScheduleHandlerProvider = pdcScheduleHandlerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PDCScanningViewModel get() {
    // The five lookups happen on every call, so each new view model receives whatever the bindings
    // return at that moment; this factory holds no cache of its own.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get(), pdcManagerProvider.get(), pdcScheduleHandlerProvider.get(), featureManagerProvider.get());
  }

  public static PDCScanningViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider,
      Provider<PDCManager> pdcManagerProvider,
      Provider<PDCScheduleHandler> pdcScheduleHandlerProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PDCScanningViewModel_Factory(applicationProvider, appStateManagerProvider, pdcManagerProvider, pdcScheduleHandlerProvider, featureManagerProvider);
  }

  // Constructs the view model directly from ready objects, for callers that already hold all five
  // dependencies.
  public static PDCScanningViewModel newInstance(Application application,
      AppStateManager appStateManager, PDCManager pdcManager, PDCScheduleHandler pdcScheduleHandler,
      FeatureManager featureManager) {
    return new PDCScanningViewModel(application, appStateManager, pdcManager, pdcScheduleHandler, featureManager);
  }
}
