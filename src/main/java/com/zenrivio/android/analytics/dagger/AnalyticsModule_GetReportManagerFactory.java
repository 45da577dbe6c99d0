/*
 * Obtains the ReportManager from the module using the Application and the AppStateManager. get
 * reads both providers, application first, then passes them with the module to the static
 * getReportManager, which rejects a null result. The binding is marked with AnalyticsScope through
 * ScopeMetadata. The factory stores no result, so repeated get calls on it repeat the module call.
 */
package com.zenrivio.android.analytics.dagger;

import android.app.Application;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.analytics.report.ReportManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.android.analytics.dagger.AnalyticsScope")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_GetReportManagerFactory implements Factory<ReportManager> {
  /**
   * Held by reference and called on every get; any state the module keeps is shared by all calls.
   */
  private final AnalyticsModule analyticsModule;

  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public AnalyticsModule_GetReportManagerFactory(AnalyticsModule analyticsModule,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    this.analyticsModule = analyticsModule;
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportManager get() {
    // Argument evaluation runs left to right, so the application provider is queried before the
    // app state manager provider; an exception from either stops the module call.
    return getReportManager(analyticsModule, applicationProvider.get(), appStateManagerProvider.get());
  }

  public static AnalyticsModule_GetReportManagerFactory create(AnalyticsModule analyticsModule,
      Provider<Application> applicationProvider, Provider<AppStateManager> appStateManagerProvider) {
    return new AnalyticsModule_GetReportManagerFactory(analyticsModule, applicationProvider, appStateManagerProvider);
  }

  public static ReportManager getReportManager(AnalyticsModule instance, Application application,
      AppStateManager appStateManager) {
    // checkNotNullFromProvides turns a null report manager from the module into a
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getReportManager(application, appStateManager));
  }
}
