/*
 * Sets the single report manager field of a CachedEventAction. The provider passed to create or
 * the constructor is kept, and each injectMembers call fetches a report manager from it and hands
 * it to the static injectReportManager. That static method can also assign a report manager the
 * caller already holds.
 */
package com.zenrivio.android.analytics.action;

import com.zenrivio.android.analytics.report.ReportManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CachedEventAction_MembersInjector implements MembersInjector<CachedEventAction> {
  private final Provider<ReportManager> reportManagerProvider;

  public CachedEventAction_MembersInjector(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  public static MembersInjector<CachedEventAction> create(
      Provider<ReportManager> reportManagerProvider) {
    return new CachedEventAction_MembersInjector(reportManagerProvider);
  }

  @Override
  public void injectMembers(CachedEventAction instance) {
    // One get per call, so injecting two actions asks the provider twice. A null instance still
    // triggers the get before the assignment throws NullPointerException.
    injectReportManager(instance, reportManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.CachedEventAction.reportManager")
  public static void injectReportManager(CachedEventAction instance,
      ReportManager reportManager) {
    instance.reportManager = reportManager;
  }
}
