/*
 * Turns an AnalyticsDatabase into an AnalyticsDao by calling the module's analyticsDao method. get
 * pulls a database from its provider and hands it with the module to the static analyticsDao,
 * which rejects a null result. The ScopeMetadata annotation carries no scope value, and the
 * factory keeps no cached DAO, so each get call asks the module again.
 */
package com.zenrivio.android.analytics.dagger;

import com.zenrivio.android.analytics.storage.database.AnalyticsDao;
import com.zenrivio.android.analytics.storage.database.AnalyticsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsModule_AnalyticsDaoFactory implements Factory<AnalyticsDao> {
  private final AnalyticsModule analyticsModule;

  private final Provider<AnalyticsDatabase> analyticsDatabaseProvider;

  public AnalyticsModule_AnalyticsDaoFactory(AnalyticsModule analyticsModule,
      Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    this.analyticsModule = analyticsModule;
    this.analyticsDatabaseProvider = analyticsDatabaseProvider;
  }

  @Override
  public AnalyticsDao get() {
    // The database is requested from its provider on every call, before the module is asked for
    // the DAO.
    return analyticsDao(analyticsModule, analyticsDatabaseProvider.get());
  }

  public static AnalyticsModule_AnalyticsDaoFactory create(AnalyticsModule analyticsModule,
      Provider<AnalyticsDatabase> analyticsDatabaseProvider) {
    return new AnalyticsModule_AnalyticsDaoFactory(analyticsModule, analyticsDatabaseProvider);
  }

  public static AnalyticsDao analyticsDao(AnalyticsModule instance,
      AnalyticsDatabase analyticsDatabase) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of this method never receive a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.analyticsDao(analyticsDatabase));
  }
}
