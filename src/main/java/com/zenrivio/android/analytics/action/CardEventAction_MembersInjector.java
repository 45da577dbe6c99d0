/*
 * Sets the single report manager field of a CardEventAction. The provider is stored at
 * construction and only queried inside injectMembers, which passes the fetched value to the static
 * injectReportManager. Callers holding a report manager already can call that static method
 * directly.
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
public final class CardEventAction_MembersInjector implements MembersInjector<CardEventAction> {
  private final Provider<ReportManager> reportManagerProvider;

  public CardEventAction_MembersInjector(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  public static MembersInjector<CardEventAction> create(
      Provider<ReportManager> reportManagerProvider) {
    return new CardEventAction_MembersInjector(reportManagerProvider);
  }

  @Override
  public void injectMembers(CardEventAction instance) {
    // Each call fetches anew from the provider. Any exception thrown by get leaves the instance's
    // field unchanged.
    injectReportManager(instance, reportManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.CardEventAction.reportManager")
  public static void injectReportManager(CardEventAction instance, ReportManager reportManager) {
    instance.reportManager = reportManager;
  }
}
