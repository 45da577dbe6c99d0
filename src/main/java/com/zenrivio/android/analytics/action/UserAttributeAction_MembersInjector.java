/*
 * Sets the single report manager field of a UserAttributeAction. Construction only stores the
 * provider. injectMembers fetches a report manager and passes it to the static
 * injectReportManager, which callers may also use directly with their own value.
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
public final class UserAttributeAction_MembersInjector implements MembersInjector<UserAttributeAction> {
  private final Provider<ReportManager> reportManagerProvider;

  public UserAttributeAction_MembersInjector(Provider<ReportManager> reportManagerProvider) {
    this.reportManagerProvider = reportManagerProvider;
  }

  public static MembersInjector<UserAttributeAction> create(
      Provider<ReportManager> reportManagerProvider) {
    return new UserAttributeAction_MembersInjector(reportManagerProvider);
  }

  @Override
  public void injectMembers(UserAttributeAction instance) {
    // Calls get on every injection, so repeated injection of the same action overwrites the field
    // with the latest value.
    injectReportManager(instance, reportManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.android.analytics.action.UserAttributeAction.reportManager")
  public static void injectReportManager(UserAttributeAction instance,
      ReportManager reportManager) {
    // Direct assignment without a null check; a null report manager is stored and left for the
    // action to handle.
    instance.reportManager = reportManager;
  }
}
