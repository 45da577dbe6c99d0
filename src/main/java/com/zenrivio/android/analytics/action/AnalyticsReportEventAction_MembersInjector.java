/*
 * Fills three fields of an AnalyticsReportEventAction: the external data provider, the report
 * manager and the app state manager. The providers are kept from construction and only queried
 * when injectMembers runs. injectMembers pulls one value from each provider and passes it to the
 * matching static inject method. Those methods can also be called on their own to set a single
 * field from a value the caller already holds.
 */
package com.zenrivio.android.analytics.action;

import com.android.mcafee.storage.AppStateManager;
import com.zenrivio.android.analytics.providers.ExternalDataProvider;
import com.zenrivio.android.analytics.report.ReportManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AnalyticsReportEventAction_MembersInjector implements MembersInjector<AnalyticsReportEventAction> {
  /**
   * Provider references are final and set once, so one injector always feeds the same three
   * sources to every action it fills.
   */
  private final Provider<ExternalDataProvider> externalDataProviderProvider;

  private final Provider<ReportManager> reportManagerProvider;

  private final Provider<AppStateManager> appStateManagerProvider;

  /**
   * Arguments arrive in the same order that injectMembers later uses: external data, report
   * manager, app state.
   */
  public AnalyticsReportEventAction_MembersInjector(
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    this.externalDataProviderProvider = externalDataProviderProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.appStateManagerProvider = appStateManagerProvider;
  }

  public static MembersInjector<AnalyticsReportEventAction> create(
      Provider<ExternalDataProvider> externalDataProviderProvider,
      Provider<ReportManager> reportManagerProvider,
      Provider<AppStateManager> appStateManagerProvider) {
    return new AnalyticsReportEventAction_MembersInjector(externalDataProviderProvider, reportManagerProvider, appStateManagerProvider);
  }

  @Override
  public void injectMembers(AnalyticsReportEventAction instance) {
    // Fields are set one after another in this order, and no field is written before its own
    // provider returns. If a later provider throws, the earlier fields stay set on the instance.
    injectExternalDataProvider(instance, externalDataProviderProvider.get());
    injectReportManager(instance, reportManagerProvider.get());
    injectAppStateManager(instance, appStateManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.AnalyticsReportEventAction.externalDataProvider")
  public static void injectExternalDataProvider(AnalyticsReportEventAction instance,
      ExternalDataProvider externalDataProvider) {
    // Writes the field directly with no null check, so whatever the caller passes, null included,
    // replaces the current value.
    instance.externalDataProvider = externalDataProvider;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.AnalyticsReportEventAction.reportManager")
  public static void injectReportManager(AnalyticsReportEventAction instance,
      ReportManager reportManager) {
    instance.reportManager = reportManager;
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.AnalyticsReportEventAction.appStateManager")
  public static void injectAppStateManager(AnalyticsReportEventAction instance,
      AppStateManager appStateManager) {
    // Like the other inject methods, it overwrites any value already in the field, so injecting
    // twice leaves the values from the latest call.
    instance.appStateManager = appStateManager;
  }
}
