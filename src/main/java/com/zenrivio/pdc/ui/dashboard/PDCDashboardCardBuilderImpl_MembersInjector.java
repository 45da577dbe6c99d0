/*
 * Fills the mPDCManager field of PDCDashboardCardBuilderImpl from a Provider of PDCManager.
 * injectMembers takes a value from the provider and passes it to the static setter
 * injectMPDCManager, which writes the field directly. Because of that direct write, the field must
 * stay non-private and visible from this package.
 */
package com.zenrivio.pdc.ui.dashboard;

import com.zenrivio.sdk.pdc.PDCManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PDCDashboardCardBuilderImpl_MembersInjector implements MembersInjector<PDCDashboardCardBuilderImpl> {
  private final Provider<PDCManager> pdcManagerProvider;

  public PDCDashboardCardBuilderImpl_MembersInjector(Provider<PDCManager> pdcManagerProvider) {
    this.pdcManagerProvider = pdcManagerProvider;
  }

  public static MembersInjector<PDCDashboardCardBuilderImpl> create(
      Provider<PDCManager> pdcManagerProvider) {
    return new PDCDashboardCardBuilderImpl_MembersInjector(pdcManagerProvider);
  }

  @Override
  public void injectMembers(PDCDashboardCardBuilderImpl instance) {
    // get is called again on every injection. Whether each builder shares one PDCManager or
    // receives a new one depends on the provider's scope, not on this class.
    injectMPDCManager(instance, pdcManagerProvider.get());
  }

  @InjectedFieldSignature("com.zenrivio.pdc.ui.dashboard.PDCDashboardCardBuilderImpl.mPDCManager")
  public static void injectMPDCManager(PDCDashboardCardBuilderImpl instance,
      PDCManager mPDCManager) {
    instance.mPDCManager = mPDCManager;
  }
}
