/*
 * Sets the single report manager field of a ScreenEventAction. The stored provider is consulted
 * once per injectMembers call, and the value goes through the static injectReportManager. That
 * method can also be called alone to assign an already obtained report manager.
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
public final class ScreenEventAction_MembersInjector implements MembersInjector<ScreenEventAction> {
  private final Provider<ReportManager> reportManagerProvider;

  public ScreenEventAction_MembersInjector(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  public static MembersInjector<ScreenEventAction> create(
      Provider<ReportManager> reportManagerProvider) {
    return new ScreenEventAction_MembersInjector(reportManagerProvider);
  }

  @Override
  public void injectMembers(ScreenEventAction instance) {
    // A null instance does not stop the provider call: get runs first, then the field write throws
    // NullPointerException.
    injectReportManager(instance, reportManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.ScreenEventAction.reportManager")
  public static void injectReportManager(ScreenEventAction instance,
      ReportManager reportManager) {
    instance.reportManager = reportManager;
  }
}
