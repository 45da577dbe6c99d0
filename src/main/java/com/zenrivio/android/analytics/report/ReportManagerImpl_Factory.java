/*
 * Dagger-generated factory that builds a ReportManagerImpl from an Application and an
 * AppStateManager, each supplied through its own provider. create() only stores the two providers.
 * get() asks each provider for a value, application first, and forwards both to newInstance.
 * newInstance is the only place the constructor is called, so either entry point yields an
 * identically wired object.
 */
package com.zenrivio.android.analytics.report;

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
public final class ReportManagerImpl_Factory implements Factory<ReportManagerImpl> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  public ReportManagerImpl_Factory(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  @Override
  public ReportManagerImpl get() {
    // Each call constructs a new ReportManagerImpl; the factory keeps no cached instance between
    // calls.
    return newInstance(applicationProvider.get(), appStateManagerProvider.get());
  }

  public static ReportManagerImpl_Factory create(Provider<Application> applicationProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new ReportManagerImpl_Factory(applicationProvider, appStateManagerProvider);
  }

  public static ReportManagerImpl newInstance(Application application,
      AppStateManager appStateManager) {
    return new ReportManagerImpl(application, appStateManager);
  }
}
