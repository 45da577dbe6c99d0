/*
 * Builds the AnalyticsDatabase by handing the Application to the module's analyticsDatabase
 * method. get fetches the application from its provider and calls the static analyticsDatabase,
 * which refuses a null result. The ScopeMetadata annotation ties this binding to AnalyticsScope,
 * but the factory itself holds no instance, so each direct get call reaches the module.
 */
package com.zenrivio.android.analytics.dagger;

import android.app.Application;

import com.zenrivio.android.analytics.storage.database.AnalyticsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("com.zenrivio.android.analytics.dagger.AnalyticsScope")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_AnalyticsDatabaseFactory implements Factory<AnalyticsDatabase> {
  private final AnalyticsModule analyticsModule;

  private final Provider<Application> applicationProvider;

  public AnalyticsModule_AnalyticsDatabaseFactory(AnalyticsModule analyticsModule,
      Provider<Application> applicationProvider) {
    this.analyticsModule = analyticsModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsDatabase get() {
    // Each call fetches the application anew and makes a new request to the module; this factory
    // keeps no cached database.
    return analyticsDatabase(analyticsModule, applicationProvider.get());
  }

  public static AnalyticsModule_AnalyticsDatabaseFactory create(AnalyticsModule analyticsModule,
      Provider<Application> applicationProvider) {
    return new AnalyticsModule_AnalyticsDatabaseFactory(analyticsModule, applicationProvider);
  }

  public static AnalyticsDatabase analyticsDatabase(AnalyticsModule instance,
      Application application) {
    // A null database from the module fails here with NullPointerException rather than reaching
    // the DAO factory, which takes the database as its input.
    return Preconditions.checkNotNullFromProvides(instance.analyticsDatabase(application));
  }
}
